/*
 * Robolectric tests of offline mode. The login screen's offline button leads to a list of devices
 * found on the Wi-Fi, a device opens after its passcode is typed, and the purifier, heater and
 * freezer dashboards then talk to the Servers device objects. keepDevices saves the heater's
 * state, etmp, dat and chsum fields and the purifier and freezer statistics. restoreDevices writes
 * these back and sets every passcode to "admin", with each write holding that device's monitor.
 * Tests chain offline, unlock and await, then click and type by id or label, and wait for
 * snackbars or device fields.
 */
package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavio.iwater.activities.iheater.offline.ModeOfflineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.Device;
import stubs.Servers;

/** Offline mode: discovery on the Wi-Fi, unlocking a device, the three LAN dashboards, heater schedules, device password. */
public class OfflineTest extends Phone {
    /**
     * Saved copies of the heater fields that the mode and schedule tests change.
     */
    private String heaterState, heaterEtmp, heaterDat, heaterChsum;
    private double waterIn, waterOut, freezerKwh;
    private long waterSince, freezerSince;

    @Before
    public void keepDevices() {
        heaterState = Servers.iheater.state;
        heaterEtmp = Servers.iheater.etmp;
        heaterDat = Servers.iheater.dat;
        heaterChsum = Servers.iheater.chsum;
        waterIn = Servers.iwater.statIn;
        waterOut = Servers.iwater.statOut;
        waterSince = Servers.iwater.statSince;
        freezerKwh = Servers.ifreezer.statKwh;
        freezerSince = Servers.ifreezer.statSince;
    }

    /** The stand-ins are shared by every test: their passcodes, heater mode and statistics go back as they were. */
    @After
    public void restoreDevices() {
        for (Device device : new Device[]{Servers.iwater, Servers.iheater, Servers.ifreezer}) {
            synchronized (device) {
                // Passcodes go back to "admin" rather than to a saved value; the password tests
                // type "admin" as the old password and expect it at the start.
                device.passcode = "admin";
            }
        }
        // Each block holds the device's own monitor, so its writes cannot interleave with other
        // code that synchronizes on the same device.
        synchronized (Servers.iheater) {
            Servers.iheater.state = heaterState;
            Servers.iheater.etmp = heaterEtmp;
            Servers.iheater.dat = heaterDat;
            Servers.iheater.chsum = heaterChsum;
        }
        synchronized (Servers.iwater) {
            Servers.iwater.statIn = waterIn;
            Servers.iwater.statOut = waterOut;
            Servers.iwater.statSince = waterSince;
        }
        synchronized (Servers.ifreezer) {
            Servers.ifreezer.statKwh = freezerKwh;
            Servers.ifreezer.statSince = freezerSince;
        }
    }

    @Test
    public void discoversTheDevicesAndUnlocksOneWithItsPasscode() throws Exception {
        List<String> listed = offline();
        // containsAll is used, so other names may also be listed.
        assertTrue(listed.containsAll(List.of(Servers.iwater.name, Servers.iheater.name, Servers.ifreezer.name)));
        step("click " + Servers.iwater.name);
        step("type edtPassword wrong1");
        step("click btnOk");
        // A wrong passcode leaves the user on the offline list with a snackbar.
        until(() -> app.getString(R.string.scan_add_device_pass_wrong).equals(text("snackbar_text")));
        assertTrue(top() instanceof ModeOfflineActivity);
        unlock(Servers.iwater);
        // The dashboard shows the purifier's inlet TDS once the unlock succeeds.
        until(() -> app.getString(R.string.str_iwater_dashboard_tds_in, String.valueOf(Servers.iwater.tdsIn)).equals(text("tvTDSIn")));
    }

    @Test
    public void iWaterDashboardResetsStatistics() throws Exception {
        offline();
        unlock(Servers.iwater);
        await("tvInStatistics");
        step("click btnReset");
        step("click btnOk");
        until(() -> app.getString(R.string.str_iwater_dashboard_control_statistics_success).equals(text("snackbar_text")));
        assertEquals("0.0", text("tvInStatistics"));
        assertEquals("FRST", Servers.iwater.lastCommand.get("type").getAsString());
        assertEquals(0, Servers.iwater.statIn, 0.1);
    }

    @Test
    public void iHeaterDashboardSwitchesModes() throws Exception {
        // The heater starts in state "1", the same state the power switch returns it to at the
        // end.
        Servers.iheater.state = "1";
        offline();
        unlock(Servers.iheater);
        await("tvValueTemperature");
        // The mode entries are found by their label text, and each asks for confirmation with
        // btnOk.
        step("click " + app.getString(R.string.str_iheater_dashboard_menu_default));
        step("click btnOk");
        until(() -> app.getString(R.string.str_iheater_dashboard_sub_title_alway_on).equals(text("tvSubTitle")));
        // The default entry sets state "2", Celsius sets state "3" with etmp "50", and power sets
        // state "1".
        assertEquals("2", Servers.iheater.state);
        step("click " + app.getString(R.string.str_iheater_dashboard_menu_celsius));
        step("click btnOk");
        until(() -> app.getString(R.string.str_iheater_dashboard_sub_title_permanent, "50").equals(text("tvSubTitle")));
        assertEquals("3", Servers.iheater.state);
        assertEquals("50", Servers.iheater.etmp);
        step("click " + app.getString(R.string.str_iheater_dashboard_menu_power));
        step("click btnOk");
        until(() -> app.getString(R.string.str_iheater_dashboard_sub_title_off).equals(text("tvSubTitle")));
        assertEquals("1", Servers.iheater.state);
    }

    /** The device's answer is compared with the sent schedule. */
    @Test
    public void iHeaterScheduleIsSavedAndRunOffline() throws Exception {
        Servers.iheater.state = "1";
        // dat is cleared so that the later assertNotEquals shows the save wrote a schedule; chsum
        // is set to a fixed value.
        Servers.iheater.dat = "";
        Servers.iheater.chsum = "AAAAAA";
        offline();
        unlock(Servers.iheater);
        await("tvValueTemperature");
        step("click " + app.getString(R.string.str_iheater_dashboard_menu_calendar));
        await("tvNotiSchedule");
        step("click tvNotiSchedule");
        // The start is 10:00 and the end is 11:00.
        pickTime("containerStartTime", 10);
        pickTime("containerEndTime", 11);
        step("click btnSave");
        until(() -> app.getString(R.string.str_iheater_dashboard_control_run_schedule_update_schedule_success).equals(text("snackbar_text")));
        assertNotEquals("", Servers.iheater.dat);
        RecyclerView list = (RecyclerView) await("rcSchedule");
        // The loop runs at most 50 rounds of 100 ms, 5 s in all, and stops as soon as the list has
        // a row.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) pass(Duration.ofMillis(100));
        // texts joins the row's texts with '|', so "10:00" matches the start time.
        assertTrue(texts(list.getChildAt(0)).contains("10:00"));
        step("click btnOk");
        // The same 5 s bound applies while waiting for state "4" once the schedule is run.
        for (int i = 0; i < 50 && !"4".equals(Servers.iheater.state); i++) pass(Duration.ofMillis(100));
        assertEquals("4", Servers.iheater.state);
        // the device's answer closes the list
        until(() -> !shown("rcSchedule"));
    }

    @Test
    public void iFreezerDashboardResetsStatistics() throws Exception {
        offline();
        unlock(Servers.ifreezer);
        // The temperature is expected rounded to a whole number, e.g. -20.6 shows as "-21".
        until(() -> String.valueOf(Math.round(Servers.ifreezer.freezer)).equals(text("tvFreezerTemp")));
        step("click btnReset");
        step("click btnOk");
        until(() -> app.getString(R.string.str_iwater_dashboard_control_statistics_success).equals(text("snackbar_text")));
        assertEquals("0.0", text("tvStatisticsUsageElectricity"));
        assertEquals("FRST", Servers.ifreezer.lastCommand.get("type").getAsString());
    }

    @Test
    public void changesTheDevicePasswordOffline() throws Exception {
        offline();
        unlock(Servers.iwater);
        await("tvInStatistics");
        step("menu itemMore");
        step("click setting_change_pass_cv");
        step("type edtOldPassword admin");
        // A two-letter new password is refused with str_changepass_invalid.
        step("type edtNewPassword ab");
        step("type edtConfirmPassword ab");
        step("click btnSubmit");
        until(() -> app.getString(R.string.str_changepass_invalid).equals(text("snackbar_text")));
        step("type edtNewPassword newpw1");
        step("type edtConfirmPassword newpw2");
        step("click btnSubmit");
        // New and confirm values that differ are refused as well.
        until(() -> app.getString(R.string.str_changepass_confirm_password_invalid).equals(text("snackbar_text")));
        assertEquals("admin", Servers.iwater.passcode);
        // the old password typed is the one the device checks
        step("type edtOldPassword wrong1");
        step("type edtConfirmPassword newpw1");
        step("click btnSubmit");
        // Either the device's refusal or the offline authentication failure is accepted here.
        until(() -> app.getString(R.string.setting_device_change_pass_fail).equals(text("snackbar_text"))
                || app.getString(R.string.str_offline_authent_fail).equals(text("snackbar_text")));
        assertEquals("admin", Servers.iwater.passcode);
        // The new field still holds newpw1 and the confirm now matches, so only the old password
        // changes.
        step("type edtOldPassword admin");
        step("click btnSubmit");
        until(() -> app.getString(R.string.setting_device_change_pass_success).equals(text("snackbar_text")));
        assertEquals("newpw1", Servers.iwater.passcode);
    }

    /** A dashboard left through its settings stops polling: the next device's answers reach the next dashboard alone. */
    @Test
    public void aClosedDashboardLeavesTheNextOneAlone() throws Exception {
        offline();
        unlock(Servers.iwater);
        await("tvInStatistics");
        step("menu itemMore");
        await("setting_change_pass_cv");
        // Two backs leave the settings and then the dashboard, which returns to the device list.
        step("back");
        step("back");
        await("rcDevices");
        unlock(Servers.iheater);
        await("tvValueTemperature");
        // past the purifier's 15-second poll
        pass(Duration.ofSeconds(17));
        // The heater dashboard must show the heater's own temperature, within 1 degree.
        assertEquals(Servers.iheater.temperature, Double.parseDouble(text("tvValueTemperature")), 1);
    }

    /** From the login screen into offline mode; returns the device names listed once all three answered. */
    private List<String> offline() throws Exception {
        boot();
        await("btnOffline");
        step("click btnOffline");
        RecyclerView list = (RecyclerView) await("rcDevices");
        List<String> names = new ArrayList<>();
        // The loop runs at most 100 rounds of 100 ms, 10 s in all, until three rows are listed.
        // names is rebuilt each round from the rows laid out at that moment, so fewer than three
        // may be returned when time runs out.
        for (int i = 0; i < 100 && names.size() < 3; i++) {
            pass(Duration.ofMillis(100));
            names.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                // Each row's tvNameHard holds the device name that unlock clicks.
                names.add(((TextView) list.getChildAt(row).findViewById(R.id.tvNameHard)).getText().toString());
            }
        }
        return names;
    }

    private void unlock(Device device) throws Exception {
        step("click " + device.name);
        // The device's current passcode is typed, so unlock still works after a test changes the
        // password.
        step("type edtPassword " + device.passcode);
        step("click btnOk");
    }

    /** Opens a time picker of the schedule form and sets the hour on the hour. */
    private void pickTime(String field, int hour) throws Exception {
        step("click " + field);
        // The click opened the picker, so it is the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minutes are always 0, so hour 10 gives 10:00.
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow();
    }

    private String texts(View v) {
        // A TextView yields its text alone, and a group yields each child's text followed by '|'.
        // Other views yield an empty string, and visibility is not checked.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('|');
        }
        return out.toString();
    }
}
