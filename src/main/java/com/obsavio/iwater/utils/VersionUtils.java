package com.obsavio.iwater.utils;

import android.os.Build;

public class VersionUtils {

    /**
     * API 24 (N) or later, where Configuration.setLocale is used.
     */
    public static boolean isAfter24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
