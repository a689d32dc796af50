/*
 * Drives account flows through the booted app as a user would, with text steps, and then checks
 * two places: the per-user records Servers.backend keeps, keyed by the typed phone number with 91
 * in front, and the app's shared preferences. A test that needs an existing account adds it to the
 * backend before boot, so the app starts against that state. The private helpers login,
 * openSettings and shown wrap the step sequences the tests repeat; login expects LoginActivity on
 * top and returns once MainActivity is.
 */
package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.utils.EncryptUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import stubs.Backend;
import stubs.Servers;

/** The account: register and activate, reset the password by SMS, edit the profile, change the password, fingerprint login. */
public class AccountTest extends Phone {

    @Test
    public void registerThenActivateWithTheResentSmsCode() throws Exception {
        boot();
        await(LoginActivity.class);
        step("click tvRegister");
        step("type edtPhone 20000001");
        step("type edtPass secret1");
        step("type edtRePass secret1");
        step("click btnSubmit");
        // Waiting for edtActiveCode makes sure the activation screen has replaced the register
        // form before btnResend is clicked.
        await("edtActiveCode");
        step("click btnResend");
        shown(R.string.active_resend_success);
        step("click edtActiveCode");
        step("sms");
        step("click btnActive");
        await(LoginActivity.class);
        // The account is stored under 91 plus the typed 20000001. The stored password is
        // Backend.hash of the plain text, not the text itself, and the login name saved in prefs
        // has the same 91 prefix.
        Backend.User user = Servers.backend.users.get("9120000001");
        assertTrue(user.activated);
        assertEquals(Backend.hash("secret1"), user.password);
        assertEquals("9120000001", prefs().getString("KEY_USER_NAME", ""));
    }

    @Test
    public void registerAndActivateRejectTakenNumberAndWrongCode() throws Exception {
        Servers.backend.addUser("9120000002", "secret1");
        boot();
        await(LoginActivity.class);
        step("click tvRegister");
        step("type edtPhone 20000002");
        step("type edtPass secret1");
        step("type edtRePass secret1");
        step("click btnSubmit");
        // The taken number must be refused. The form is then sent again with a free number,
        // reusing the passwords already typed.
        shown(R.string.create_acount_phone_or_email_already);
        step("type edtPhone 20000003");
        step("click btnSubmit");
        await("edtActiveCode");
        // Seven digits are typed by hand instead of the sms step, so the code cannot match and
        // 9120000003 must stay inactive.
        step("type edtActiveCode 1234567");
        step("click btnActive");
        shown(R.string.active_user_code_wrong);
        assertFalse(Servers.backend.users.get("9120000003").activated);
    }

    @Test
    public void resetPasswordBySmsThenLogInWithIt() throws Exception {
        Servers.backend.addUser("9120000004", "secret1");
        boot();
        await(LoginActivity.class);
        step("click tvForgetPass");
        step("type edtPhoneNumber 20000004");
        // Two clicks on btnOk come before the code boxes appear, because the flow shows more than
        // one screen with a button of that id.
        step("click btnOk");
        step("click btnOk");
        // the code is typed key by key: each box takes one digit and passes the focus on
        await("edtActiveCodeFirt");
        step("sms");
        // This passes only if the sms step left a code complete enough for the app to enable
        // btnOk.
        assertTrue(find("btnOk").isEnabled());
        step("click btnOk");
        await("edtNewPassword");
        step("type edtNewPassword newpass4");
        step("type edtConfirmPassword newpass4");
        step("click btnOk");
        await(LoginActivity.class);
        // After a reset the app keeps EncryptUtil.passKang of the new password in prefs under the
        // account key. The login that follows shows the backend took it too.
        assertEquals(EncryptUtil.passKang("newpass4"), prefs().getString("9120000004", ""));
        login("20000004", "newpass4");
    }

    @Test
    public void editProfileUpdatesBackendAndDrawer() throws Exception {
        Servers.backend.addUser("9120000005", "secret1");
        boot();
        // login takes the number without the 91 prefix.
        login("20000005", "secret1");
        openSettings();
        step("click tvUpdateInfor");
        await("edtFullName");
        step("type edtFullName Asha Rao");
        step("type edtAddress 12 Lake Road");
        step("click tvBirthDay");
        // the user taps 23 May 1990 in the picker, then OK
        ((DatePickerDialog) ((AppCompatActivity) top()).getSupportFragmentManager().findFragmentByTag("DatePickerDialog")).onDayOfMonthSelected(1990, 4, 23);
        step("click OK");
        step("click tvGender");
        step("click Female");
        step("click btnUpdate");
        await("tvChangePass");
        Backend.User user = Servers.backend.users.get("9120000005");
        assertEquals("Asha Rao", user.fullname);
        assertEquals("12 Lake Road", user.address);
        // Month 4 given to onDayOfMonthSelected is May because the picker counts months from zero,
        // so the backend gets 1990-05-23 at midnight UTC. Choosing Female arrives as gender "1".
        assertEquals("1990-05-23T00:00:00+0000", user.birthday);
        assertEquals("1", user.gender);
        // The drawer header in the top activity must already show the new name.
        assertEquals("Asha Rao", ((TextView) top().findViewById(R.id.tvFullName)).getText().toString());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        Servers.backend.addUser("9120000006", "secret1");
        // Fingerprint login is switched on beforehand so the test can see the password change
        // clear it.
        prefs().edit().putBoolean("activeFingerprint9120000006", true).apply();
        boot();
        login("20000006", "secret1");
        openSettings();
        step("click tvChangePass");
        step("type edtOldPassword secret1");
        step("type edtNewPassword newpass6");
        step("type edtConfirmPassword newpass6");
        step("click btnChange");
        await(LoginActivity.class);
        assertEquals(Backend.hash("newpass6"), Servers.backend.users.get("9120000006").password);
        // The default true means this passes only if the key is stored as false, not if it was
        // removed.
        assertFalse(prefs().getBoolean("activeFingerprint9120000006", true));
        login("20000006", "newpass6");
    }

    @Test
    public void fingerprintLoginTurnsOnAndOffWithThePassword() throws Exception {
        Servers.backend.addUser("9120000007", "secret1");
        boot();
        login("20000007", "secret1");
        openSettings();
        // The same three steps toggle the setting: the first pass turns it on, the second off. The
        // default !on makes a missing key fail in both passes.
        for (boolean on : new boolean[]{true, false}) {
            step("click imgStattusActiveFingerprint");
            step("type edtPassword secret1");
            step("click btnOk");
            assertEquals(on, prefs().getBoolean("activeFingerprint9120000007", !on));
        }
    }

    @Test
    public void settingsRejectWrongPasswords() throws Exception {
        Servers.backend.addUser("9120000008", "secret1");
        boot();
        login("20000008", "secret1");
        openSettings();
        step("click imgStattusActiveFingerprint");
        step("type edtPassword wrongpw");
        step("click btnOk");
        shown(R.string.input_pass_dialog_wrong);
        // With the default false, an absent key and a stored false both pass, so a wrong password
        // must not store true.
        assertFalse(prefs().getBoolean("activeFingerprint9120000008", false));
        // Cancel closes the password dialog, so tvChangePass on the settings screen can be
        // clicked.
        step("click btnCancel");
        step("click tvChangePass");
        // 403: the current password is wrong; 400: the new one is the current one
        String[][] tries = {{"wrongpw", "newpass8"}, {"secret1", "secret1"}};
        int[] messages = {R.string.str_changepass_old_wrong, R.string.str_changepass_invalid};
        // Each try retypes all three fields on the same screen, and the message is paired with its
        // try by index. Afterwards the stored hash must still be that of secret1.
        for (int i = 0; i < tries.length; i++) {
            step("type edtOldPassword " + tries[i][0]);
            step("type edtNewPassword " + tries[i][1]);
            step("type edtConfirmPassword " + tries[i][1]);
            step("click btnChange");
            shown(messages[i]);
        }
        assertEquals(Backend.hash("secret1"), Servers.backend.users.get("9120000008").password);
    }

    private void login(String user, String password) throws Exception {
        await(LoginActivity.class);
        step("type edtUser " + user);
        step("type edtPassword " + password);
        // Takes the number as the login screen wants it, without 91.
        step("click btnLogin");
        await(MainActivity.class);
    }

    /** Drawer, then its settings icon. */
    private void openSettings() throws Exception {
        // menu home opens the drawer. Its settings icon is awaited before the click, and
        // tvChangePass marks the settings screen as shown.
        step("menu home");
        await("imgSetting");
        step("click imgSetting");
        await("tvChangePass");
    }

    /** Waits for the message to be shown. */
    private void shown(int message) throws Exception {
        // Resolves the resource id through the app, so await looks for the text the user actually
        // sees.
        await(app.getString(message));
    }
}
