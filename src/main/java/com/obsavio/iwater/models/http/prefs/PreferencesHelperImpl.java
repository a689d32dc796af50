/*
 * Keeps app settings in one private SharedPreferences file through fixed string keys. Each save
 * method writes a single value with apply(), and the matching getter reads it back with a fallback
 * when the key is absent. Strings fall back to "", booleans to false and the notification id to 0,
 * while the app version and the language fall back to live values. Passwords use caller-supplied
 * strings as raw keys, and the fingerprint flags use a prefix plus the passcode. Every instance
 * reads and writes the same file.
 */
package com.obsavio.iwater.models.http.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsavio.iwater.BuildConfig;
import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;

import java.util.Locale;

import javax.inject.Inject;

public class PreferencesHelperImpl implements PreferencesHelper {
    /**
     * The file name is the app_name resource text followed by "PREFERENCES". It is computed when
     * the class loads, so KIOTApplication.getAppContext() must already return a context by then.
     * Changing app_name points the helper at a different, empty file.
     */
    private static final String NAME_PREFERENCES = KIOTApplication.getAppContext().getString(R.string.app_name) + "PREFERENCES";
    /**
     * Android returns one shared SharedPreferences object per file name within a process, so
     * separately injected instances all see the same values.
     */
    private SharedPreferences mPreferences = KIOTApplication.getAppContext().getSharedPreferences(NAME_PREFERENCES, Context.MODE_PRIVATE);

    /**
     * The constructor is empty so Dagger can build the class; all setup happens in the field
     * initializers above.
     */
    @Inject
    public PreferencesHelperImpl() {
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // Callers may read or write any key directly through this handle, and those writes land in
        // the same file as the keyed helpers below.
        return mPreferences;
    }

    private static final String KEY_URL_MQTT = "KEY_URL_MQTT";

    @Override
    public void putUrlMQTT(String value) {
        // apply() updates the in-memory map at once, so the next getter sees the value. The disk
        // write happens asynchronously and reports no success or failure.
        mPreferences.edit().putString(KEY_URL_MQTT, value).apply();
    }

    @Override
    public String getUrlMQTT() {
        return mPreferences.getString(KEY_URL_MQTT, "");
    }


    @Override
    public void putStringFromSharePrefe(String key, String value) {
        // This writes an arbitrary key; pair it with getStringFromSharePrefe, which returns ""
        // when the key is missing.
        mPreferences.edit().putString(key, value).apply();
    }


    private static final String KEY_APP_VERSION = "KEY_APP_VERSION";

    @Override
    public void setLastVersionApp(String key) {
        mPreferences.edit().putString(KEY_APP_VERSION, key).apply();
    }

    @Override
    public String getLastVersionApp() {
        // Until setLastVersionApp has run, this reports the running build's version name, so a
        // fresh install reads as already up to date.
        return mPreferences.getString(KEY_APP_VERSION, BuildConfig.VERSION_NAME);
    }

    @Override
    public void savePassWifi(String wifi, String pass) {
        // The network name itself is the key, with no prefix, in the same file as every fixed key
        // here.
        mPreferences.edit().putString(wifi, pass).apply();
    }

    @Override
    public String getPassWifi(String wifi) {
        return mPreferences.getString(wifi, "");
    }

    @Override
    public String getStringFromSharePrefe(String key) {
        return mPreferences.getString(key, "");
    }

    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    @Override
    public String getLanguageSelected() {
        // No setter in this class writes KEY_LANGUAGE. Until some caller stores it, for example
        // through putStringFromSharePrefe, this returns the device locale's language code.
        return mPreferences.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }


    private static final String KEY_TOKEN = "KEY_TOKEN";

    @Override
    public void saveTokenUser(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public String getTokenUser() {
        return mPreferences.getString(KEY_TOKEN, "");
    }


    private static final String KEY_USER_NAME = "KEY_USER_NAME";

    @Override
    public void saveUserNameCurrent(String name) {
        mPreferences.edit().putString(KEY_USER_NAME, name).apply();
    }

    @Override
    public String getUserNameCurrent() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    @Override
    public void savePassUser(String name, String pass) {
        // The user name or phone is the raw key, following the same unprefixed scheme as
        // savePassWifi.
        mPreferences.edit().putString(name, pass).apply();
    }

    @Override
    public String getPassUser(String name) {
        return mPreferences.getString(name, "");
    }

    private static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";

    @Override
    public void savePhone(String name) {
        mPreferences.edit().putString(KEY_PHONE_NUMBER, name).apply();
    }

    @Override
    public String getPhone() {
        return mPreferences.getString(KEY_PHONE_NUMBER, "");
    }

    private static final String KEY_DIAL = "KEY_USER_DIAL";

    @Override
    public void saveDialUser(String name) {
        mPreferences.edit().putString(KEY_DIAL, name).apply();
    }

    @Override
    public String getDialUser() {
        return mPreferences.getString(KEY_DIAL, "");
    }


    private static final String USER_ID = "USER_ID";

    @Override
    public void saveUserId(String userId) {
        mPreferences.edit().putString(USER_ID, userId).apply();
    }

    @Override
    public String getUserId() {
        return mPreferences.getString(USER_ID, "");
    }


    private static final String KEY_FULL_NAME = "KEY_FULL_NAME";

    @Override
    public void saveFullName(String param) {
        mPreferences.edit().putString(KEY_FULL_NAME, param).apply();
    }

    @Override
    public String getFullName() {
        return mPreferences.getString(KEY_FULL_NAME, "");
    }

    private static final String KEY_EMAIL = "KEY_EMAIL";

    @Override
    public void saveEmail(String email) {
        mPreferences.edit().putString(KEY_EMAIL, email).apply();
    }

    @Override
    public String getEmail() {
        return mPreferences.getString(KEY_EMAIL, "");
    }


    private static final String KEY_ADRESS = "KEY_ADRESS";

    @Override
    public void saveAddress(String email) {
        mPreferences.edit().putString(KEY_ADRESS, email).apply();
    }

    @Override
    public String getAddress() {
        return mPreferences.getString(KEY_ADRESS, "");
    }

    private static final String KEY_BIRTH_DAY = "KEY_BIRTH_DAY";

    @Override
    public void saveBirthDay(String param) {
        mPreferences.edit().putString(KEY_BIRTH_DAY, param).apply();
    }

    @Override
    public String getBirtDay() {
        return mPreferences.getString(KEY_BIRTH_DAY, "");
    }

    private static final String KEY_GENDER = "KEY_GENDER";

    @Override
    public void saveGender(String param) {
        mPreferences.edit().putString(KEY_GENDER, param).apply();
    }

    @Override
    public String getGender() {
        return mPreferences.getString(KEY_GENDER, "");
    }


    @Override
    public void setAutoLogin(boolean param) {
        // The literal key is shared with isAutoLogin. Auto-login stays off (false) until it is
        // set.
        mPreferences.edit().putBoolean("saveInforLogin", param).apply();
    }

    @Override
    public boolean isAutoLogin() {
        return mPreferences.getBoolean("saveInforLogin", false);
    }

    @Override
    public boolean isActiveFingerprint(String passCode) {
        // The key joins a prefix with the passcode. For example, passCode "1234" reads
        // "activeFingerprint1234", and a null passCode reads "activeFingerprintnull".
        return mPreferences.getBoolean("activeFingerprint" + passCode, false);
    }

    @Override
    public void setActiveFingerprint(String passCode, boolean active) {
        mPreferences.edit().putBoolean("activeFingerprint" + passCode, active).apply();
    }

    @Override
    public void setTokenFCM(String token) {
        mPreferences.edit().putString("fcmToken", token).apply();
    }

    @Override
    public String getTokentFCM() {
        return mPreferences.getString("fcmToken", "");
    }

    private static final String KEY_ID_NOTI_HANDLE = "KEY_ID_NOTI_HANDLE";

    @Override
    public void updateNotiHandle(int i) {
        // This stores an int. getIdNotiHandle returns 0 until the first update.
        mPreferences.edit().putInt(KEY_ID_NOTI_HANDLE, i).apply();
    }

    @Override
    public int getIdNotiHandle() {
        return mPreferences.getInt(KEY_ID_NOTI_HANDLE, 0);
    }

}
