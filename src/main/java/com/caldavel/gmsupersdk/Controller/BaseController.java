/*
 * Base of each GM store tab. The constructor labels the tab, wires its click to the dialog's
 * showTab, and inflates the tab's page into the shared content frame, hidden.
 * GMStoreDialog.showTab calls select on every controller. The one whose id matches becomes
 * selected and visible and reloads through refreshData, and the rest hide. Subclasses override
 * refreshData and countDownTime.
 */
package com.caldavel.gmsupersdk.Controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;
import com.caldavel.gmsupersdk.view.StrokeTextView;

/**
 * A tab of the GM store: its tab in the store's column (the icon and, beside it, the name), and its
 * view in the store's content frame, shown while the tab is selected.
 */
public abstract class BaseController<T> {
    protected Context context;
    protected View view;
    protected GMStoreDialog gmStoreDialog;
    protected ImageView tab;
    /**
     * Compared with the index passed to select, so each controller in one dialog needs its own
     * value.
     */
    protected int id;

    public BaseController(Context context, ImageView tab, final GMStoreDialog gmStoreDialog, FrameLayout content,
                          String layoutName, final int id, String name, T data) {
        this.context = context;
        this.tab = tab;
        this.gmStoreDialog = gmStoreDialog;
        this.id = id;
        // The icon's parent is the tab view, which must also hold the gm_store_tab_name text.
        View tabView = (View) tab.getParent();
        ((TextView) tabView.findViewById(MResource.getIdByName(context, "id", "gm_store_tab_name"))).setText(name);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gmStoreDialog.showTab(id);
            }
        });
        // Inflated against content so it gets the frame's layout params, then added by hand below.
        view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", layoutName), content, false);
        // Scaled before it is added. The dialog's later register of its whole tree skips this
        // view, since UIUtils scales each view once.
        UIUtils.getInstance().register(view);
        view.setVisibility(View.GONE);
        content.addView(view);
    }

    public int getId() {
        return id;
    }

    /** The store's tab index changed to index. */
    public void select(int index) {
        refreshTab(index);
    }

    protected void refreshTab(int index) {
        boolean selected = index == id;
        tab.setSelected(selected);
        view.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Runs on each selection, not only the first, so a tab reloads every time it is opened.
        if (selected) {
            refreshData();
        }
    }

    protected void refreshData() {
    }

    /** Called every second while the store shows. */
    public void countDownTime() {
    }

    protected void RefreshButton(StrokeTextView button, boolean enabled, String stringName) {
        button.setEnabled(enabled);
        // A disabled button shows at half opacity, and an empty or null stringName keeps the
        // current text.
        button.setAlpha(enabled ? 1f : 0.5f);
        if (!TextUtils.isEmpty(stringName)) {
            button.setText(MResource.getIdByName(context, "string", stringName));
        }
    }
}
