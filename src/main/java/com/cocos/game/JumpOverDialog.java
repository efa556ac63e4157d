/*
 * Top-anchored dialog with a skip button that tells the script the video step is over, by calling
 * gjsf.all('video', false), and then closes. Its theme, layout and button are found by resource
 * name at runtime. customEvent creates it once; setListener must be called after show, because the
 * layout is only inflated during the first show.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class JumpOverDialog extends Dialog {
    private Context context;
    private int layoutResID;
    public JumpOverDialog(Context context) {
        // If no "super_dialog" style exists, getIdentifier returns 0 and Dialog falls back to the
        // default dialog theme.
        super(context, context.getResources().getIdentifier( "super_dialog", "style", context.getPackageName()));
        this.context = context;
        // Resolved once here and inflated in onCreate; it stays 0 if the layout name is missing.
        this.layoutResID  = getIdentifier("dialog_jump_over" ,"layout");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);

        setContentView(layoutResID);

        //获取屏幕尺寸
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();

        //获取Dialog布局参数（也就是window的参数）
        WindowManager.LayoutParams params = getWindow().getAttributes();

        //设置Dialog的显示位置
        params.y = 100;
        // With TOP gravity, y is a pixel offset down from the top edge.
        params.x = 400;

        getWindow().setAttributes(params);
        // Touches outside do not close the dialog; only the skip button or an explicit dismiss
        // does.
        setCanceledOnTouchOutside(false);
    }
    public void setListener() {
        // findViewById returns null until the content view exists, so calling this before show
        // throws NullPointerException.
        findViewById(getIdentifier("tv_jumoover", "id")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsFunction="gjsf.all('video',false)";
                        CocosJavascriptJavaBridge.evalString(jsFunction);
                        JumpOverDialog.this.dismiss();
                    }
                });

            }
        });
    }

    public void dialogLismiss(){
        dismiss();
    }


    /**
     * Looks the name up in this app's package and returns 0 when nothing matches.
     */
    public int getIdentifier(String name ,String type){
        return context.getResources().getIdentifier(name,type, context.getPackageName());
    }
}
