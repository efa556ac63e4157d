package com.caldavel.gmsupersdk.util;

import java.util.Locale;

public class LanguageUtil {

    /** The device's language is Korean. */
    public static boolean isKO() {
        return "ko".equals(Locale.getDefault().getLanguage());
    }
}
