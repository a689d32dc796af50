package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.EncryptUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.Servers;

/** The session jobs: start and auto-login, login and its errors, fingerprint, language, logout, forced logout, help. */
public class SessionTest extends Phone {

    @Test
    public void rememberedLoginLandsOnMainAtNextStart() throws Exception {
        Servers.backend.addUser("9110000001", "secret1");
        boot();
        login("10000001", "secret1", true);
        assertTrue(prefs().getBoolean("saveInforLogin", false));
        // the app is closed and started again
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
        follow();
        boot();
        await(MainActivity.class);
        assertEquals("9110000001", Servers.backend.users.get("9110000001").username);
        assertNotEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void loginErrorsAreShown() throws Exception {
        Servers.backend.addUser("9110000002", "secret1");
        Servers.backend.addUser("9110000003", "secret1").activated = false;
        boot();
        await(LoginActivity.class);
        assertEquals(R.string.login_user_name_empty, tryLogin(" ", "secret1"));
        assertEquals(R.string.login_password_empty, tryLogin("10000002", ""));
        assertEquals(R.string.login_wrong_dialcode_or_phone_or_pass, tryLogin("10000002", "wrong"));
        assertEquals(R.string.login_wrong_phone_not_found, tryLogin("10000009", "secret1"));
        assertEquals(R.string.login_connection_not_active, tryLogin("10000003", "secret1"));
        assertTrue(top() instanceof LoginActivity);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void fingerprintLogsInWithTheStoredPassword() throws Exception {
        Servers.backend.addUser("9110000004", "secret1");
        // fingerprint login turned on earlier in the settings, with the password kept from a login
        prefs().edit().putString("9110000004", EncryptUtil.passKang("secret1")).putBoolean("activeFingerprint9110000004", true).apply();
        boot();
        await(LoginActivity.class);
        step("type edtUser 10000004");
        step("click imgFinger");
        step("finger ok");
        await(MainActivity.class);
        assertEquals("9110000004", prefs().getString("KEY_USER_NAME", ""));
    }

    @Test
    public void languageSwitchRecreatesTheLoginScreen() throws Exception {
        boot();
        Activity login = await(LoginActivity.class);
        step("click imgChangeLanguage");
        pass(Duration.ofMillis(300));
        String other = "en".equals(prefs().getString("KEY_LANGUAGE", "")) ? "vi" : "en";
        assertNotEquals(login, top());
        assertEquals(other, top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("vi".equals(other) ? "Đổi ngôn ngữ thành công" : "Change language success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Servers.backend.addUser("9110000005", "secret1");
        boot();
        login("10000005", "secret1", true);
        step("click btnLogout");
        step("click btnOk");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
        assertTrue(!prefs().getBoolean("saveInforLogin", true));
    }

    @Test
    public void loginOnAnotherPhoneLogsOut() throws Exception {
        Servers.backend.addUser("9110000006", "secret1");
        boot();
        login("10000006", "secret1", true);
        // another phone logs in to the same account; then the Wi-Fi state changes
        Servers.backend.users.get("9110000006").fcmToken = "another-phone";
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        await("btnOk");
        step("click btnOk");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void rejectedTokenLogsOut() throws Exception {
        Servers.backend.addUser("9110000007", "secret1");
        boot();
        login("10000007", "secret1", true);
        // the session ends on the server: the next call gets 401
        prefs().edit().putString("KEY_TOKEN", "expired").apply();
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        await("btnOk");
        step("click btnOk");
        await(LoginActivity.class);
        assertTrue(!prefs().getBoolean("saveInforLogin", true));
    }

    @Test
    public void logoutPushInForegroundLogsOut() throws Exception {
        Servers.backend.addUser("9110000008", "secret1");
        boot();
        login("10000008", "secret1", true);
        step("push {\"id\":1,\"type\":\"LOGOUT\",\"title\":\"Logout\",\"content\":\"\"}");
        await("btnOk");
        step("click btnOk");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void hotlineAndHelpOpenOtherApps() throws Exception {
        boot();
        await(LoginActivity.class);
        step("click imgCallHotline");
        find("btnOk").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + app.getString(R.string.about_hotline), call.getDataString());
        find("imgHelper").performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(app.getString(R.string.url_tutorial), help.getDataString());
    }

    private SharedPreferences prefs() {
        return new PreferencesHelperImpl().getSharedPreferences();
    }

    private void login(String user, String password, boolean remember) throws Exception {
        await(LoginActivity.class);
        step("type edtUser " + user);
        step("type edtPassword " + password);
        if (remember) step("click cbRemember");
        step("click btnLogin");
        await(MainActivity.class);
    }

    /** The message the login screen shows for these inputs. */
    private int tryLogin(String user, String password) throws Exception {
        step("type edtUser " + user);
        step("type edtPassword " + password);
        step("click btnLogin");
        String shown = ((TextView) await("snackbar_text")).getText().toString();
        pass(Duration.ofSeconds(3));
        for (int id : new int[]{R.string.login_user_name_empty, R.string.login_password_empty, R.string.login_wrong_dialcode_or_phone_or_pass,
                R.string.login_wrong_phone_not_found, R.string.login_connection_not_active, R.string.login_wrong}) {
            if (app.getString(id).equals(shown)) return id;
        }
        return 0;
    }

    private Activity await(Class<? extends Activity> screen) throws Exception {
        for (int i = 0; i < 100 && !(!stack.isEmpty() && screen.isInstance(top())); i++) pass(Duration.ofMillis(100));
        assertEquals(screen, top().getClass());
        return top();
    }

    private android.view.View await(String key) throws Exception {
        for (int i = 0; i < 100; i++) {
            try {
                return find(key);
            } catch (IllegalArgumentException e) {
                pass(Duration.ofMillis(100));
            }
        }
        return find(key);
    }
}
