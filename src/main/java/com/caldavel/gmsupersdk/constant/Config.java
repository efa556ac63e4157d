/*
 * Loads gm_font1.ttf to gm_font4.ttf from the assets' fonts folder on first request and caches
 * each in the singleton's array. For example, getFont3 fills and returns fonts[2].
 */
package com.caldavel.gmsupersdk.constant;

import android.content.Context;
import android.graphics.Typeface;

/** The store's typefaces, each loaded once from the fonts in assets. */
public class Config {
    private static final Config instance = new Config();
    private final Typeface[] fonts = new Typeface[4];

    public static Config getInstance() {
        return instance;
    }

    public Typeface getFont1(Context context) {
        return font(context, 1);
    }

    public Typeface getFont2(Context context) {
        return font(context, 2);
    }

    public Typeface getFont3(Context context) {
        return font(context, 3);
    }

    public Typeface getFont4(Context context) {
        return font(context, 4);
    }

    /**
     * Synchronized so two first calls for one number load the file once. The context is used only
     * on that first call.
     */
    private synchronized Typeface font(Context context, int number) {
        if (fonts[number - 1] == null) {
            fonts[number - 1] = Typeface.createFromAsset(context.getAssets(), "fonts/gm_font" + number + ".ttf");
        }
        return fonts[number - 1];
    }
}
