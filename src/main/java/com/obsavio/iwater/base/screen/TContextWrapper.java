package com.obsavio.iwater.base.screen;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.obsavio.iwater.utils.VersionUtils;

import java.util.Locale;

/**
 * Base context of every screen, whose resources use the language the user chose in the app
 * rather than the phone's.
 */
public class TContextWrapper extends ContextWrapper {

    public TContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        if (VersionUtils.isAfter24()) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        // Set on the resources themselves, as LanguageUtil does: resources made for one language are
        // shared and may have been switched since by LanguageUtil.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return new TContextWrapper(context);
    }
}
