package com.obsavio.iwater.utils;

import android.content.Context;

public class LayoutUtil {
    private static float sDensity;

    /**
     * Called once from the application, before any view asks for a conversion.
     */
    public static void init(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * sDensity;
    }
}
