/*
 * Declares the app's key-value settings store. It exposes the underlying SharedPreferences handle,
 * paired save and get methods for login identity, profile fields, tokens, the MQTT address, the
 * last app version and the language, plus per-network and per-user passwords and flags for
 * auto-login and per-passcode fingerprint use. Generic string put and get methods reach any other
 * key.
 */
package com.obsavio.iwater.models.http.prefs;

import android.content.SharedPreferences;

public interface PreferencesHelper {

    SharedPreferences getSharedPreferences();

    void saveAddress(String address);

    String getAddress();

    /**
     * The network name is the lookup key for its password, so each network keeps one stored
     * password.
     */
    void savePassWifi(String wifi, String pass);

    String getPassWifi(String wifi);

    void savePassUser(String phone, String pass);

    String getPassUser(String phone);

    String getStringFromSharePrefe(String name);

    int getIdNotiHandle();

    void updateNotiHandle(int id);

    void putStringFromSharePrefe(String key, String value);

    String getLastVersionApp();

    void setLastVersionApp(String key);

    String getLanguageSelected();

    void savePhone(String phone);

    String getPhone();

    void saveUserNameCurrent(String userName);

    String getUserNameCurrent();

    void saveDialUser(String dialsh);

    String getDialUser();

    void saveTokenUser(String token);

    String getTokenUser();

    void saveUserId(String userId);

    String getUserId();

    void saveFullName(String param);

    String getFullName();

    void saveEmail(String email);

    String getEmail();

    void saveGender(String gender);

    String getGender();

    void saveBirthDay(String gender);

    String getBirtDay();

    void putUrlMQTT(String url);

    String getUrlMQTT();

    void setAutoLogin(boolean param);

    boolean isAutoLogin();

    /**
     * The flag is tracked separately for each passCode value.
     */
    boolean isActiveFingerprint(String passCode);

    void setActiveFingerprint(String passCode, boolean active);

    void setTokenFCM(String token);

    String getTokentFCM();
}
