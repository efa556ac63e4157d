/*
 * Application subclass that stores itself in a static field as soon as its base context is
 * attached, so getContext works even before onCreate. onCreate then initializes Utils.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;

import com.meltavio.sdk.v3.utils.Utils;
import com.supersdk.application.SuperApplication;

public class GameApplication extends SuperApplication {


    private static final String TAG = "GameApplication";
    public static Context sApplicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplicationContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"***********onCreate***********");
        Utils.init(this);
    }

    public static Context getContext() {
        return sApplicationContext;
    }
}
