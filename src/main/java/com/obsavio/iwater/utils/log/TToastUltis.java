/*
 * Shows short or long toasts whose text always starts with TAG. Overloads that take a resource id
 * turn it into a string first. Overloads without a Context use the application context from
 * KIOTApplication, which must be available when they are called.
 */
package com.obsavio.iwater.utils.log;

import android.content.Context;
import android.widget.Toast;

import com.obsavio.iwater.app.KIOTApplication;

public class TToastUltis {

    /**
     * Prefix put before every toast text, so showShort("Saved") shows "KIOT: Saved".
     */
    private static String TAG = "KIOT: ";

    public static void showShort(int id) {
        Toast.makeText(KIOTApplication.getAppContext(), TAG + KIOTApplication.getAppContext().getString(id), Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resourceId) {
        Toast.makeText(context, TAG + context.getString(resourceId), Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String text) {
        Toast.makeText(context, TAG + text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        Toast.makeText(KIOTApplication.getAppContext(), TAG + text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int resourceId) {
        Toast.makeText(context, TAG + context.getString(resourceId), Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, TAG + text, Toast.LENGTH_LONG).show();
    }
}
