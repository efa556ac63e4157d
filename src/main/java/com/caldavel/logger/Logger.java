/*
 * Writes error messages to Android's log, all under the tag GMSuperSDK.
 */
package com.caldavel.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "GMSuperSDK";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
