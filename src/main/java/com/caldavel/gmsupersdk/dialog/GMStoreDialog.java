/*
 * Builds the store dialog and owns its tab controllers. The constructor creates one tab per
 * controller in list order, wires the close and top-up buttons, scales the tree and shows the
 * first controller's tab, which makes it load its data. showTab forwards an id to every
 * controller's select. From onStart to onStop, tick calls every controller's countDownTime once a
 * second on the main thread and then reposts itself.
 */
package com.caldavel.gmsupersdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldavel.gmsupersdk.Controller.BaseController;
import com.caldavel.gmsupersdk.Controller.TTLFL128Controller;
import com.caldavel.gmsupersdk.Controller.WJDCController;
import com.caldavel.gmsupersdk.base.IGmTopupListen;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The GM store: a column of tabs beside the content frame, a close button and a top-up button.
 * While it shows, a one-second timer calls each tab's countDownTime.
 */
public class GMStoreDialog extends Dialog {
    /**
     * The order sets both the tab column's order and which tab opens first.
     */
    private final List<BaseController<?>> controllers = new ArrayList<>();
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (BaseController<?> controller : controllers) {
                controller.countDownTime();
            }
            // Reposts itself, so ticking continues until onStop removes it.
            timer.postDelayed(this, 1000);
        }
    };

    public GMStoreDialog(Activity activity, final IGmTopupListen listen) {
        super(activity, MResource.getIdByName(activity, "style", "gm_mydialog"));
        View view = LayoutInflater.from(activity).inflate(MResource.getIdByName(activity, "layout", "gm_store_dialog"), null, false);
        LinearLayout tabs = view.findViewById(MResource.getIdByName(activity, "id", "gm_store_tabs"));
        FrameLayout content = view.findViewById(MResource.getIdByName(activity, "id", "gm_store_content"));
        // addTab runs before each controller is built, so the tab view exists when the
        // controller's constructor labels it.
        controllers.add(new WJDCController(activity, this, content, addTab(tabs)));
        controllers.add(new TTLFL128Controller(activity, this, content, addTab(tabs)));
        view.findViewById(MResource.getIdByName(activity, "id", "gm_store_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(MResource.getIdByName(activity, "id", "gm_store_topup")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.onTopupClick();
            }
        });
        // The controllers already scaled their own pages, so UIUtils skips those and scales the
        // rest. The root, inflated with no parent, has no layout params, so only its padding
        // changes.
        UIUtils.getInstance().register(view);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Runs in the constructor, so the first tab starts its request before the dialog is shown.
        showTab(controllers.get(0).getId());
    }

    private ImageView addTab(LinearLayout tabs) {
        View tab = LayoutInflater.from(getContext()).inflate(MResource.getIdByName(getContext(), "layout", "gm_store_tab"), tabs, false);
        tabs.addView(tab);
        return tab.findViewById(MResource.getIdByName(getContext(), "id", "gm_store_tab_icon"));
    }

    /** Shows the tab whose id is given and hides the others. */
    public void showTab(int id) {
        for (BaseController<?> controller : controllers) {
            controller.select(id);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first tick comes one second after the dialog starts, not at once.
        timer.postDelayed(tick, 1000);
    }

    @Override
    protected void onStop() {
        // Removed before super, so no tick runs on a stopped dialog.
        timer.removeCallbacks(tick);
        super.onStop();
    }
}
