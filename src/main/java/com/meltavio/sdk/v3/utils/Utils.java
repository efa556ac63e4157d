package com.meltavio.sdk.v3.utils;

import android.app.Application;

public class Utils {
    private static Application application;

    /** Keeps the application for the SDK. */
    public static void init(Application app) {
        application = app;
    }
}
