/*
 * Switches and reads the app's UI language. The chosen language code is stored under KEY_LANGUAGE
 * in shared preferences, and the device language is the default when nothing is stored.
 * changeLanguageType updates the default Locale and the current activity's resource configuration,
 * saves the code and recreates the activity. currentLocal and currentResources read the stored
 * code back.
 */
package com.obsavio.iwater.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import java.util.Locale;

public class LanguageUtil {
    public static void changeLanguageType(String language) {

        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();

        Resources resources = KIOTApplication.getInstance().getActivity().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        String currentLanguage = preferencesHelper.getSharedPreferences().getString("KEY_LANGUAGE", Locale.getDefault().getLanguage());

        // Returns early only when the request matches both the stored code and the live
        // configuration. Example: stored "en", configuration "en", request "en" returns early; a
        // request for "vi" goes on.
        if (language.equals(currentLanguage) && currentLanguage.equals(config.locale.getLanguage())) {
            return;
        }
        Locale locale;
        locale = new Locale(language);
        Locale.setDefault(locale);
        // Both branches set the locale on the same configuration and push it with
        // updateConfiguration; only the way the locale is set differs.
        if (VersionUtils.isAfter24()) {
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);
        } else {
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }
        preferencesHelper.getSharedPreferences().edit().putString("KEY_LANGUAGE", language).apply();

        // Recreating the activity reloads its layouts and strings with the new locale; with no
        // current activity, only the configuration and the preference change.
        Activity currentActivity = KIOTApplication.getInstance().getActivity();
        if (currentActivity != null) {
            currentActivity.recreate();
        }
    }

    public static Locale getLanguageType() {
        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
        // Reads the code through getLanguageSelected rather than the KEY_LANGUAGE lookup that
        // currentLocal uses.
        return new Locale(preferencesHelper.getLanguageSelected());
    }

    public static Locale currentLocal() {
        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
        String currentLanguage = preferencesHelper.getSharedPreferences().getString("KEY_LANGUAGE", Locale.getDefault().getLanguage());
        return new Locale(currentLanguage);
    }


    public static Resources currentResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Assigns the stored locale into the configuration object obtained from the context's
        // resources, then builds a new Resources from it with a fresh, default DisplayMetrics.
        configuration.locale = LanguageUtil.currentLocal();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        return new Resources(context.getAssets(), displayMetrics, configuration);

    }
}
