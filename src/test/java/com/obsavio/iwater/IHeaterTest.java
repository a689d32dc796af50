package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.views.iheater.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Base64;
import java.util.TimeZone;

import stubs.IHeater;
import stubs.Servers;

/** The heater: its dashboard, its modes, its schedules (list, delete, run, add, edit) and the schedule checks. */
public class IHeaterTest extends Phone {
    private IHeater heater;
    private String[] saved;
    private double temperature;

    @Before
    public void keepHeater() throws Exception {
        Servers.start();
        heater = Servers.iheater;
        saved = new String[]{heater.state, heater.etmp, heater.dat, heater.chsum};
        temperature = heater.temperature;
    }

    @After
    public void restoreHeater() {
        heater.state = saved[0];
        heater.etmp = saved[1];
        heater.dat = saved[2];
        heater.chsum = saved[3];
        heater.errors = 0;
        heater.temperature = temperature;
    }

    @Test
    public void dashboardShowsTheHeaterStatus() throws Exception {
        heater.state = "1";
        heater.temperature = 25;
        open("40000001");
        until(() -> "25.0".equals(text("tvValueTemperature")));
        assertEquals("HomeWifi: 80%", text("tvValue"));
        assertEquals(app.getString(R.string.str_iheater_dashboard_sub_title_turned_off), text("tvSubTitle"));
        // the sensor fails: the next 5-s poll shows it
        heater.errors = 2;
        until(() -> "??".equals(text("tvValueTemperature")));
        assertEquals(KangarooUtils.getErrIHeater(app, 2), text("tvEstimateTimeHeat"));
    }

    @Test
    public void modesReachTheHeater() throws Exception {
        heater.state = "1";
        open("40000002");
        tab(1);
        step("click btnOk");
        until(() -> "2".equals(heater.state) && "80".equals(heater.etmp));
        // off, cancelled: the mode stays
        tab(0);
        step("click btnCancel");
        assertEquals(app.getString(R.string.str_iheater_dashboard_sub_title_turned_on), text("tvSubTitle"));
        // fixed temperature: the wheel turned to 60 °C
        tab(3);
        WheelView wheel = (WheelView) find("wvTemp");
        wheel.scrollTo(0, 35 * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        step("click btnOk");
        until(() -> "3".equals(heater.state) && "60".equals(heater.etmp));
        until(() -> app.getString(R.string.str_iheater_dashboard_sub_title_permanent, "60").equals(text("tvSubTitle")));
        tab(0);
        step("click btnOk");
        until(() -> "1".equals(heater.state));
    }

    @Test
    public void scheduleListDeletesAndRuns() throws Exception {
        heater.state = "1";
        heater.dat = records(8, 600, 659, 45, 8, 720, 779, 55);
        heater.chsum = IHeater.checksum(heater.dat);
        open("40000003");
        tab(2);
        until(() -> rows() == 2);
        String deleted = rowText(0);
        step("click imgDelete");
        step("click btnOk");
        until(() -> rows() == 1);
        // the heater keeps the other one
        assertEquals(8, Base64.getDecoder().decode(heater.dat).length);
        int left = record(heater.dat)[3];
        assertTrue(!deleted.startsWith(left + "°C") && rowText(0).startsWith(left + "°C"));
        // run: the list closes and the dashboard names the next schedule
        step("click btnOk");
        until(() -> "SCHD".equals(heater.lastCommand.get("type").getAsString()) && !heater.lastCommand.has("DAT"));
        String next = app.getString(R.string.str_iheater_dashboard_sub_title_scheduled, left, "", "", "").split(",")[0];
        until(() -> !shown("rcSchedule") && text("tvSubTitle").startsWith(next));
    }

    @Test
    public void scheduleIsAddedAndEdited() throws Exception {
        heater.dat = "";
        heater.chsum = IHeater.checksum("");
        open("40000004");
        tab(2);
        until(() -> shown("tvNotiSchedule"));
        step("click tvNotiSchedule");
        time("containerStartTime", 12, 0);
        time("containerEndTime", 13, 30);
        step("click " + day(0));
        step("click btnSave");
        until(() -> app.getString(R.string.str_iheater_dashboard_control_run_schedule_update_schedule_success).equals(text("snackbar_text")));
        // Monday 12:00-13:29 local time, 40 °C, kept by the heater in UTC minutes
        assertEquals(utc(12 * 60) + "," + utc(13 * 60 + 29) + ",40", record(heater.dat)[1] + "," + record(heater.dat)[2] + "," + record(heater.dat)[3]);
        assertEquals(0, record(heater.dat)[0]);
        until(() -> rows() == 1 && rowText(0).contains(day(0)));
        // back on the list, which asks the heater for its schedules again before the user edits
        until(() -> "RSCH".equals(heater.lastCommand.get("type").getAsString()));
        step("click imgEdit");
        step("click " + day(0));
        step("click " + day(1));
        step("click btnSave");
        until(() -> record(heater.dat)[0] == 1);
        until(() -> rows() == 1 && rowText(0).contains(day(1)));
    }

    @Test
    public void badSchedulesAreRefusedAndCancelRestoresTheMode() throws Exception {
        heater.state = "2";
        heater.etmp = "80";
        heater.dat = records(8, utc(12 * 60), utc(13 * 60) - 1, 45);
        heater.chsum = IHeater.checksum(heater.dat);
        open("40000005");
        tab(2);
        until(() -> rows() == 1);
        step("click imgAdd");
        time("containerStartTime", 13, 0);
        time("containerEndTime", 12, 0);
        step("click btnSave");
        until(() -> app.getString(R.string.validate_time_err).equals(text("snackbar_text")));
        time("containerStartTime", 12, 30);
        time("containerEndTime", 13, 30);
        step("click btnSave");
        until(() -> app.getString(R.string.validate_schedule_err).equals(text("snackbar_text")));
        assertEquals(records(8, utc(12 * 60), utc(13 * 60) - 1, 45), heater.dat);
        // back to the list, then cancel: the heater gets its old mode again and the list closes
        step("click imgBack");
        until(() -> rows() == 1);
        // meanwhile the heater was switched off at its own panel
        heater.state = "1";
        step("click btnCancel");
        until(() -> "2".equals(heater.state));
        until(() -> !shown("rcSchedule"));
    }

    /** Logs in as a new user (dial code 91) who owns the heater and opens its dashboard. */
    private void open(String number) throws Exception {
        Servers.backend.addUser("91" + number, "secret1");
        JsonObject kind = new JsonObject();
        kind.addProperty("abbrName", heater.name);
        kind.addProperty("model", "");
        JsonObject device = new JsonObject();
        device.addProperty("id", heater.token);
        device.addProperty("name", "Bath heater");
        device.add("device", kind);
        Servers.backend.users.get("91" + number).devices.put(heater.token, device);
        boot();
        until(() -> shown("btnLogin"));
        step("type edtUser " + number);
        step("type edtPassword secret1");
        step("click btnLogin");
        until(() -> shown("Bath heater"));
        step("click Bath heater");
        // the first status has come; the dashboard asks for the schedules a second after opening
        until(() -> shown("tvValueTemperature") && !"??".equals(text("tvValueTemperature")));
        pass(Duration.ofMillis(1500));
    }

    private void tab(int index) throws Exception {
        ((TabLayout) find("tbControl")).getTabAt(index).view.performClick();
        follow();
    }

    /** Sets a time field through its 24-h picker. */
    private void time(String field, int hour, int minute) throws Exception {
        step("click " + field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow();
    }

    /** The name of a schedule day: 0 = Monday ... 6 = Sunday. */
    private String day(int type) {
        return app.getResources().getStringArray(R.array.dayInWeek)[(type + 1) % 7 + 1];
    }

    /** A local minute of the day as the heater keeps it (UTC). */
    private static int utc(int localMinute) {
        return Math.floorMod(localMinute - TimeZone.getDefault().getRawOffset() / 60000, 1440);
    }

    /** Schedule records as the heater keeps them: per record repeat type, start, end, °C (LE uint16). */
    private static String records(int... values) {
        ByteBuffer out = ByteBuffer.allocate(values.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) out.putShort((short) value);
        return Base64.getEncoder().withoutPadding().encodeToString(out.array());
    }

    private static int[] record(String dat) {
        ByteBuffer in = ByteBuffer.wrap(Base64.getDecoder().decode(dat)).order(ByteOrder.LITTLE_ENDIAN);
        return new int[]{in.getShort(), in.getShort(), in.getShort(), in.getShort()};
    }

    private int rows() {
        return shown("rcSchedule") ? ((RecyclerView) find("rcSchedule")).getChildCount() : -1;
    }

    /** A schedule row's texts: temperature, start, end, days. */
    private String rowText(int row) {
        ViewGroup item = (ViewGroup) ((RecyclerView) find("rcSchedule")).getChildAt(row);
        return texts(item, new StringBuilder()).toString();
    }

    private StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
