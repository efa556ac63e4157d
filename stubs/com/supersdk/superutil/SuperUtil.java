// Stand-in for the SuperSDK's device utility: the device's identifier is its Android id.
package com.supersdk.superutil;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

public class SuperUtil {

    public static String getSuperDeviceInfo(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : Build.MODEL;
    }
}
