/*
 * Loads typefaces from the app's assets by file name and memoizes them in a static table, so a
 * font fetched through get is read from assets once per process. The constants are asset file
 * names used as keys.
 */
package com.obsavio.iwater.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.obsavio.iwater.app.KIOTApplication;

import java.util.Hashtable;

public class FontCache {
    public static final String DEFAULT_ROBOTO_LIGHT = "MuseoSans_0.otf";
    public static final String DEFAULT_ROBOTO_REGULAR = "Roboto-Regular.ttf";
    public static final String Zeppelin_VN = "ZeppelinVN.ttf";
    public static final String Zeppelin_VN_SEMI = "ZeppelinVN Semi.ttf";
    public static final String Zeppelin_VN_BOLD = "ZeppelinVN Bold.ttf";
    public static final String Zeppelin_VN_ITALIC = "ZeppelinVN Italic.ttf";
    public static final String Zeppelin_VN_SEMI_ITALIC = "ZeppelinVN Semi Italic.ttf";
    public static final String Zeppelin_VN_ITALIC_BOLD = "ZeppelinVN Bold Italic.ttf";
    public static final String OSWALD_LIGHT = "oswald_light.ttf";
    public static final String DIN_PRO_CONDENSED_MEDIUM = "DIN Pro Condensed Medium.otf";


    /**
     * Entries are added only by get; a failed load is never stored.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    /**
     * Preloads the regular Roboto face into the cache.
     */
    public static void init(Context context) {

        get(DEFAULT_ROBOTO_REGULAR, context);

    }

    /**
     * Returns null when the asset cannot be loaded; failures are not cached, so every later call
     * retries the load.
     */
    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }

    /**
     * Reads the cache but never writes it: a font not already loaded through get is created from
     * assets on every call, and a load failure throws instead of returning null.
     */
    public static Typeface getFont(String name) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            tf = Typeface.createFromAsset(KIOTApplication.getAppContext().getAssets(), name);
        }
        return tf;
    }
}
