package com.obsavio.iwater.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class UtilsMiscellaneous {

    /**
     * A dimension attribute of the context's theme in pixels, e.g. actionBarSize; 0 if unset.
     */
    public static int getThemeAttributeDimensionSize(Context context, int attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int size = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return size;
    }
}
