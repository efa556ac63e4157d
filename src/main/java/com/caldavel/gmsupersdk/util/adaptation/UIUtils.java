/*
 * register takes the fit factor from the display metrics, and scale walks the view tree
 * depth-first. A weak set remembers scaled views, so a view registered twice, such as a
 * controller's page and then the dialog holding it, is scaled once. The walk still descends into
 * children, so children added later get scaled. Views the system frees drop out of the set.
 */
package com.caldavel.gmsupersdk.util.adaptation;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The SDK's layouts give their sizes in px for a 1280x720 design. register scales a view tree's
 * fixed sizes, margins, paddings and text sizes by the factor that fits that design on this screen,
 * each view once.
 */
public class UIUtils {
    private static final float DESIGN_WIDTH = 1280f;
    private static final float DESIGN_HEIGHT = 720f;
    private static final UIUtils instance = new UIUtils();
    private final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static UIUtils getInstance() {
        return instance;
    }

    public void register(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // The smaller ratio keeps the whole design on screen. For example, 2400x1080 gives
        // min(1.875, 1.5) = 1.5, so a 100 px width becomes 150.
        scale(view, Math.min(metrics.widthPixels / DESIGN_WIDTH, metrics.heightPixels / DESIGN_HEIGHT));
    }

    private void scale(View view, float scale) {
        if (scaled.add(view)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Only fixed sizes scale. 0, MATCH_PARENT and WRAP_CONTENT are all non-positive
                // and stay as they are.
                if (params.width > 0) {
                    params.width = Math.round(params.width * scale);
                }
                if (params.height > 0) {
                    params.height = Math.round(params.height * scale);
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    margins.setMargins(Math.round(margins.leftMargin * scale), Math.round(margins.topMargin * scale),
                            Math.round(margins.rightMargin * scale), Math.round(margins.bottomMargin * scale));
                }
            }
            view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                    Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // getTextSize is in px, so the result is set in px: 24 px text at 1.5 becomes 36
                // px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
            }
        }
        // Outside the if, so the children of an already scaled group are still visited.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }
}
