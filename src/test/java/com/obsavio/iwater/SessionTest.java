/*
 * Drives the app through the steps of Phone and checks the screen it lands on and what it keeps in
 * shared preferences, mainly KEY_TOKEN and saveInforLogin. Each test first adds its own account,
 * such as 9110000001, to Servers.backend, and types only the part after "91" (10000001) into the
 * login form. Every account is added with the password secret1, because login always types that
 * one. Tests using the private helpers must start from LoginActivity, since login awaits it before
 * typing.
 */
package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.utils.EncryptUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubs.Servers;

/** The session: start and auto-login, login, fingerprint, language, logout, forced logout, hotline and help. */
public class SessionTest extends Phone {

    /**
     * Text of the previous tryLogin result, which the next call waits to see replaced; a message
     * equal to the one before is still returned, after the wait of 50 rounds runs out.
     */
    private String lastSnackbar = "";

    @Test
    public void rememberedLoginLandsOnMainAtNextStart() throws Exception {
        // an account with a profile image
        Servers.backend.addUser("9110000001", "secret1").imageUrl = "http://appserver.example/content/images/9110000001.png";
        boot();
        login("10000001", true);
        // the app is closed and started again: the splash logs in by itself
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
        // Every activity is finishing, so follow closes them all and leaves the stack empty, like
        // a closed app; boot then starts the launcher again.
        follow();
        boot();
        await(MainActivity.class);
        assertNotEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void loginErrorsAreShown() throws Exception {
        Servers.backend.addUser("9110000002", "secret1");
        Servers.backend.addUser("9110000003", "secret1").activated = false;
        boot();
        await(LoginActivity.class);
        // A user of " " makes the step line "type edtUser  ", which trims to two words, so the
        // field is set to "" rather than to a space.
        assertEquals(app.getString(R.string.login_user_name_empty), tryLogin(" ", "secret1"));
        // The same trimming turns the empty password into setText("").
        assertEquals(app.getString(R.string.login_password_empty), tryLogin("10000002", ""));
        assertEquals(app.getString(R.string.login_wrong_dialcode_or_phone_or_pass), tryLogin("10000002", "wrong"));
        assertEquals(app.getString(R.string.login_wrong_phone_not_found), tryLogin("10000009", "secret1"));
        assertEquals(app.getString(R.string.login_connection_not_active), tryLogin("10000003", "secret1"));
        assertTrue(top() instanceof LoginActivity);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void fingerprintLogsInWithTheStoredPassword() throws Exception {
        Servers.backend.addUser("9110000004", "secret1");
        // fingerprint login turned on in the settings, with the password kept from an earlier login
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
        Servers.backend.addUser("9110000010", "secret1");
        boot();
        Activity before = await(LoginActivity.class);
        // The target language is the one the screen does not have yet: "vi" when it starts in
        // "en", otherwise "en".
        String other = "en".equals(before.getResources().getConfiguration().getLocales().get(0).getLanguage()) ? "vi" : "en";
        String login = text("btnLogin");
        step("click imgChangeLanguage");
        // The 300 ms let follow close the old login screen and open the one the app starts in its
        // place.
        pass(Duration.ofMillis(300));
        assertNotEquals(before, top());
        assertEquals(other, top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("vi".equals(other) ? "Đổi ngôn ngữ thành công" : "Change language success", ShadowToast.getTextOfLatestToast());
        // the texts follow the language, there and back, and on the screens after the login
        assertNotEquals(login, text("btnLogin"));
        assertEquals(top().getString(R.string.label_login), text("btnLogin"));
        step("click imgChangeLanguage");
        pass(Duration.ofMillis(300));
        assertEquals(login, text("btnLogin"));
        // Read in the starting language; the third switch below leaves the app in the other one,
        // so the title after login must differ from this.
        String devices = top().getString(R.string.toolbar_title_devices);
        step("click imgChangeLanguage");
        pass(Duration.ofMillis(300));
        login("10000010", false);
        assertNotEquals(devices, text("tvTitle"));
        assertEquals(top().getString(R.string.toolbar_title_devices), text("tvTitle"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Servers.backend.addUser("9110000005", "secret1");
        boot();
        login("10000005", true);
        // The word is "android:home", not "home", so step resolves it through id() instead of its
        // own home case.
        step("menu android:home");
        await("btnLogout");
        step("click btnLogout");
        step("click btnOk");
        await(LoginActivity.class);
        // the login screen offers the account again, in its local form
        assertEquals("010000005", ((TextView) find("edtUser")).getText().toString());
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
        assertFalse(prefs().getBoolean("saveInforLogin", true));
    }

    @Test
    public void loginOnAnotherPhoneLogsOut() throws Exception {
        Servers.backend.addUser("9110000006", "secret1");
        boot();
        login("10000006", true);
        // another phone logs in to the account; then the Wi-Fi comes back, which has the app check its session
        Servers.backend.users.get("9110000006").fcmToken = "another-phone";
        // Off then on sends the Wi-Fi state broadcast twice and replaces the sticky network state
        // with none, then with a connected Wi-Fi.
        step("wifi off");
        step("wifi on");
        assertEquals(app.getString(R.string.str_requestLogout_content), ((TextView) await("tvContent")).getText().toString());
        step("click btnOk");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
        assertFalse(prefs().getBoolean("saveInforLogin", true));
    }

    @Test
    public void endedSessionLogsOutOnTheNextCall() throws Exception {
        Servers.backend.addUser("9110000007", "secret1");
        boot();
        login("10000007", true);
        // the session ends on the server, so the notification list gets 401
        HttpURLConnection logout = (HttpURLConnection) new URL("http://127.0.0.1/api/v1/auth/logout").openConnection();
        logout.setRequestProperty("Authorization", "Bearer " + prefs().getString("KEY_TOKEN", ""));
        assertEquals(200, logout.getResponseCode());
        step("menu android:home");
        await("flNotifyRow");
        step("click flNotifyRow");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
        assertFalse(prefs().getBoolean("saveInforLogin", true));
    }

    @Test
    public void logoutPushInForegroundLogsOut() throws Exception {
        Servers.backend.addUser("9110000008", "secret1");
        boot();
        login("10000008", true);
        // The stack is not empty, so follow has set the process importance to foreground while
        // this push arrives.
        step("push {\"id\":1,\"type\":\"LOGOUT\",\"title\":\"Logout\",\"content\":\"\"}");
        await("btnOk");
        step("click btnOk");
        await(LoginActivity.class);
        assertEquals("", prefs().getString("KEY_TOKEN", ""));
    }

    @Test
    public void hotlineTutorialAndFaqOpenOtherApps() throws Exception {
        Servers.backend.addUser("9110000009", "secret1");
        boot();
        await(LoginActivity.class);
        step("click imgCallHotline");
        // The call intent has no component, so follow would only print it; started takes it from
        // the queue first.
        Intent call = started("btnOk");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + app.getString(R.string.about_hotline), call.getDataString());
        assertEquals(app.getString(R.string.url_tutorial), started("imgHelper").getDataString());
        login("10000009", false);
        step("menu android:home");
        // started also takes a View, here the one await returns.
        assertEquals(app.getString(R.string.url_userfaq), started(await("flQA")).getDataString());
    }

    /**
     * With remember, cbRemember is clicked before btnLogin; the test then waits for MainActivity,
     * up to the 30 seconds that until allows.
     */
    private void login(String user, boolean remember) throws Exception {
        await(LoginActivity.class);
        step("type edtUser " + user);
        step("type edtPassword secret1");
        if (remember) step("click cbRemember");
        step("click btnLogin");
        await(MainActivity.class);
    }

    /** The next message the login screen shows for these inputs. */
    private String tryLogin(String user, String password) throws Exception {
        step("type edtUser " + user);
        step("type edtPassword " + password);
        step("click btnLogin");
        // await returns once a snackbar is shown, then up to 50 rounds of 100 ms wait for its text
        // to differ from the last result.
        for (int i = 0; i < 50 && lastSnackbar.equals(((TextView) await("snackbar_text")).getText().toString()); i++) {
            pass(Duration.ofMillis(100));
        }
        lastSnackbar = ((TextView) find("snackbar_text")).getText().toString();
        return lastSnackbar;
    }

    /** The intent a click on this view starts, read before the start follows it. */
    private Intent started(Object key) {
        // A String key is looked up with find, so it must name a view that is shown.
        View view = key instanceof View ? (View) key : find((String) key);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        // the idle also lets Butterknife take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity removes it from the queue, so a later follow does not
        // open it.
        return shadowOf(app).getNextStartedActivity();
    }
}
