package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that Android launches. The engine's own activity belongs to the engine, which is not
 * part of this program: this one starts the game bridge.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsFunction.shared().init(this);
    }

    @Override
    public void onBackPressed() {
        JsFunction.onBackPressed();
    }
}
