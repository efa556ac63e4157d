/*
 * Wraps a full-screen Dialog that shows one message from a layout resource. The constructor
 * creates the dialog with a custom style, stretches its window to match the parent, wires the
 * views in initUI and then sets the content view. The close icon only dismisses the dialog. The
 * action button dismisses it and then forwards the click to the optional listener.
 */
package com.caldavel.gmsupersdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;

/**
 *
 * 提示信息弹窗
 */
public class TipsDialog {

    private Dialog propDialog;
    private View view;
    private Context context;
    private Activity activity;
    private String message;
    private View.OnClickListener onClickListener;

    /**
     * The context must be an Activity, because the cast throws otherwise. The dialog starts out
     * cancelable.
     */
    public TipsDialog(Context context,String message,View.OnClickListener onClickListener) {
        this.context=context;
        this.activity=(Activity)context;
        this.message=message;
        this.onClickListener=onClickListener;
        propDialog=new Dialog(context,MResource.getIdByName(context, "style", "gm_mydialog"));
        propDialog.setCancelable(true);
        view= LayoutInflater.from(context).inflate(MResource.getIdByName(context,"layout","gm_tips_dialog"),null,false);
        Window window=propDialog.getWindow();
        // Both window dimensions are set to MATCH_PARENT so the dialog's background layout covers
        // the whole screen.
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // initUI must run after the layout is inflated, because it looks up its children in that
        // view.
        initUI();
        UIUtils.getInstance().register(view);
        propDialog.setContentView(view);

    }


    public void initUI(){
        ImageView close= view.findViewById(MResource.getIdByName(this.context,"id","prop_close"));
        TextView title= view.findViewById(MResource.getIdByName(this.context,"id","title"));
        TextView txt= view.findViewById(MResource.getIdByName(this.context,"id","text2"));
        TextView button= view.findViewById(MResource.getIdByName(this.context,"id","button"));
        txt.setText(message);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    propDialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and the listener receives the
                // button view. With a null listener the button just closes the dialog.
                propDialog.dismiss();
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public void show() {
        // This guard keeps a second call from showing a dialog that is already visible.
        if(!propDialog.isShowing()) {
            propDialog.show();
        }
    }

    public void dismiss() {
        if(propDialog!=null) {
            propDialog.dismiss();
        }
    }

    /**
     * This overrides the cancelable default that the constructor sets.
     */
    public void setCancelable(boolean flag) {
        propDialog.setCancelable(flag);
    }

    public boolean isShow(){
       return propDialog.isShowing();
    }
}
