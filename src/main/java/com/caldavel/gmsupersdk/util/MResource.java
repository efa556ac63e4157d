package com.caldavel.gmsupersdk.util;

import android.content.Context;

/** Looks resources up by name, so that the SDK's code needs no R class. */
public class MResource {

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
