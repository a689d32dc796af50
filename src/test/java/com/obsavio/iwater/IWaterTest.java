/*
 * Robolectric tests that drive the purifier and freezer dashboards through the phone UI and check
 * both the screen and the device objects that Servers provides. keepDevices copies every device
 * field the tests change, and restoreDevices writes those copies back, because Servers.iwater and
 * Servers.ifreezer are the same objects in every test. Each test first calls open, which registers
 * a fresh account owning both devices, logs in, taps the device and waits for the dashboard's
 * first poll. The test then types and clicks by view id, waits with until, and compares texts,
 * snackbars and device fields.
 */
package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.Device;
import stubs.IFreezer;
import stubs.IWater;
import stubs.Servers;

/** The purifier's and the freezer's dashboards: status, filter capacity, statistics reset, filter orders, the device password, the broker link. */
public class IWaterTest extends Phone {
    private IWater water;
    private IFreezer freezer;
    /**
     * Copies of the purifier's filter maps, keyed by filter name; restoreDevices puts them back
     * with putAll, which overwrites each key saved here.
     */
    private final Map<String, Double> capacity = new LinkedHashMap<>(), used = new LinkedHashMap<>();
    /**
     * The index order is fixed as tdsIn, statIn, statOut, freezer temperature, statKwh;
     * restoreDevices reads the same indexes, so both places must change together.
     */
    private double[] saved;
    private long[] savedSince;
    private String[] passcodes;

    @Before
    public void keepDevices() throws Exception {
        // Servers must be started before its device fields are read below.
        Servers.start();
        water = Servers.iwater;
        freezer = Servers.ifreezer;
        capacity.putAll(water.capacity);
        used.putAll(water.used);
        saved = new double[]{water.tdsIn, water.statIn, water.statOut, freezer.freezer, freezer.statKwh};
        savedSince = new long[]{water.statSince, freezer.statSince};
        passcodes = new String[]{water.passcode, freezer.passcode};
    }

    @After
    public void restoreDevices() {
        water.capacity.putAll(capacity);
        water.used.putAll(used);
        // tdsIn is held as a double in the array and cast back to int here, so a whole value such
        // as 300 comes back unchanged.
        water.tdsIn = (int) saved[0];
        water.statIn = saved[1];
        water.statOut = saved[2];
        freezer.freezer = saved[3];
        freezer.statKwh = saved[4];
        water.statSince = savedSince[0];
        freezer.statSince = savedSince[1];
        water.passcode = passcodes[0];
        freezer.passcode = passcodes[1];
    }

    @Test
    public void purifierShowsItsStatusAndTakesANewFilterCapacity() throws Exception {
        // 2400 litres used of a 3000-litre filter leaves 600, which the row shows as 20.0%.
        water.tdsIn = 300;
        water.used.put("F1", 2400.0);
        open("50000001", water);
        // The expected outlet TDS is read from the device's own status JSON, under PA and TDO, so
        // the test does not fix its value.
        JsonObject pa = JsonParser.parseString(water.status()).getAsJsonObject().getAsJsonObject("PA");
        // The dashboard pads the value to three digits, so 7 is expected as "007".
        until(() -> String.format("%03d", pa.get("TDO").getAsInt()).equals(text("tvTDSOut")));
        assertEquals(app.getString(R.string.str_iwater_dashboard_tds_in, "300"), text("tvTDSIn"));
        assertEquals("HomeWifi: 80%", text("tvValue"));
        // Five filter rows are laid out, and child 1 is F1.
        assertEquals(5, ((RecyclerView) find("rcFilter")).getChildCount());
        assertEquals("1 F1 2400 / 3000 L 20.0%", row(1));
        // the row opens its capacity field; under 1000 litres is refused, 4000 reaches the device
        step("row rcFilter 1");
        step("type edtCapacityFilter 999");
        step("click btnChangeFilter");
        // A 999-litre capacity is refused with a snackbar.
        assertEquals(app.getString(R.string.str_iwater_dashboard_control_filter_change_is_low_than_minimum), text("snackbar_text"));
        step("type edtCapacityFilter 4000");
        step("click btnChangeFilter");
        // Accepting 4000 sets F1's capacity on the device and resets its used litres to zero.
        until(() -> water.capacity.get("F1") == 4000 && water.used.get("F1") == 0);
        until(() -> app.getString(R.string.history_replace_filter_success, 1).equals(text("snackbar_text")));
    }

    @Test
    public void purifierStatisticsAreReset() throws Exception {
        water.statIn = 100.5;
        water.statOut = 80.2;
        open("50000002", water);
        // 80.2 litres out of 100.5 in is about 79.8%, which shows rounded as 80%.
        until(() -> "100.5".equals(text("tvInStatistics")) && "80%".equals(text("tvPerformanceStatistics")));
        step("click btnReset");
        step("click btnOk");
        until(() -> "0.0".equals(text("tvInStatistics")) && "0.0".equals(text("tvOutStatistics")));
        assertEquals(app.getString(R.string.str_iwater_dashboard_control_statistics_success), text("snackbar_text"));
        assertEquals(0, water.statIn, 0);
    }

    @Test
    public void purifierFiltersAreOrdered() throws Exception {
        open("50000003", water);
        step("click btnBuy");
        // Typing with no text leaves the name blank, which the form refuses.
        step("type edtName");
        step("click btnOk");
        assertEquals(app.getString(R.string.str_iwater_dashboard_buy_filters_name_blank), text("snackbar_text"));
        step("type edtName Asha");
        step("type edtPhone 0987654321");
        step("click btnOk");
        until(() -> app.getString(R.string.str_iwater_dashboard_buy_filters_send_infor_success).equals(text("snackbar_text")));
        // The order is matched by the account's user name, which is 91 followed by the login
        // number. It is then removed so that later searches in this shared list do not find it.
        JsonObject order = Servers.broker.orders.stream().filter(o -> "9150000003".equals(o.get("username").getAsString())).findFirst().get();
        Servers.broker.orders.remove(order);
        assertEquals(water.token, order.get("deviceId").getAsString());
        // The typed 0987654321 is sent with its leading zero replaced by 91.
        assertEquals("91987654321", order.get("phone").getAsString());
        assertEquals(water.token, order.getAsJsonObject("waterHistoryModel").get("id").getAsString());
        // the dialog closes by itself, also while the app is in the background
        until(() -> !shown("edtName"));
        step("click btnBuy");
        step("type edtName Asha");
        step("type edtPhone 0987654321");
        step("click btnOk");
        until(() -> app.getString(R.string.str_iwater_dashboard_buy_filters_send_infor_success).equals(text("snackbar_text")));
        // The second order is only dropped from the broker list, because this part checks the
        // dialog and not the order.
        Servers.broker.orders.removeIf(o -> "9150000003".equals(o.get("username").getAsString()));
        ActivityController<? extends Activity> screen = stack.get(stack.size() - 1);
        // Pausing, saving state and stopping puts the screen in the background before the dialog
        // closes.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // 3.5 seconds pass while the screen is stopped, and after it returns the dialog must
        // already be gone.
        pass(Duration.ofMillis(3500));
        screen.restart().resume();
        until(() -> !shown("edtName"));
    }

    @Test
    public void devicePasswordIsChanged() throws Exception {
        open("50000004", water);
        step("menu itemMore");
        step("click setting_change_pass_cv");
        step("type edtOldPassword wrong");
        step("type edtNewPassword newpass1");
        step("type edtConfirmPassword newpass1");
        step("click btnSubmit");
        until(() -> app.getString(R.string.setting_device_change_pass_fail).equals(text("snackbar_text")));
        assertEquals(passcodes[0], water.passcode);
        // The new and confirm fields still hold newpass1, so only the old password is retyped.
        step("type edtOldPassword " + passcodes[0]);
        step("click btnSubmit");
        until(() -> "newpass1".equals(water.passcode));
        until(() -> app.getString(R.string.setting_device_change_pass_success).equals(text("snackbar_text")));
        // back to the settings after the notice
        until(() -> shown("setting_change_pass_cv") && !shown("edtOldPassword"));
    }

    @Test
    public void freezerShowsItsStatusAndResetsStatistics() throws Exception {
        freezer.freezer = -21;
        open("50000005", freezer);
        until(() -> "-21".equals(text("tvFreezerTemp")));
        // the second device of the list
        assertEquals("2.My freezer", text("tvTitle"));
        assertEquals("04", text("tvFridgeTemp"));
        assertEquals(app.getString(R.string.str_freezer_compressor_temp, "45.0"), text("tvTempCompressor"));
        step("click btnReset");
        step("click btnOk");
        until(() -> "0.0".equals(text("tvStatisticsUsageElectricity")));
        assertEquals(app.getString(R.string.str_iwater_dashboard_control_statistics_success), text("snackbar_text"));
        // The reset reaches the freezer as a command of type FRST.
        assertEquals("FRST", freezer.lastCommand.get("type").getAsString());
    }

    @Test
    public void aRefusedBrokerLoginHoldsNoClients() throws Exception {
        open("50000006", water);
        // open left the purifier's dashboard showing, so back returns to the device list.
        step("back");
        // the account's password changed on another phone: the broker refuses the stored one
        Servers.backend.users.get("9150000006").password = "changed";
        step("click My purifier");
        // a new client each poll (5 s), the refused one released
        pass(Duration.ofSeconds(16));
        // 16 seconds cover three 5-second polls. At most one service binding may remain, so each
        // refused client must be released.
        assertTrue(shadowOf(app).getBoundServiceConnections().size() <= 1);
    }

    /** Logs in as 91<number>, an account that owns the purifier and the freezer, and opens the device's dashboard. */
    private void open(String number, Device device) throws Exception {
        // Every account gets the password secret1 and a user name of 91 followed by the number
        // typed at login.
        Servers.backend.addUser("91" + number, "secret1");
        // Both devices are added to the account in the order purifier, then freezer, each keyed by
        // its token and named by which object it is.
        for (Device each : new Device[]{water, freezer}) {
            JsonObject kind = new JsonObject(), row = new JsonObject();
            kind.addProperty("abbrName", each.name);
            kind.addProperty("model", "");
            row.addProperty("id", each.token);
            row.addProperty("name", each == water ? "My purifier" : "My freezer");
            row.add("device", kind);
            Servers.backend.users.get("91" + number).devices.put(each.token, row);
        }
        boot();
        // boot starts the app, and the test waits for the login button before typing.
        until(() -> shown("btnLogin"));
        step("type edtUser " + number);
        step("type edtPassword secret1");
        step("click btnLogin");
        String name = device == water ? "My purifier" : "My freezer";
        until(() -> shown(name));
        // Clearing lastCommand makes the wait below see only commands sent after the tap.
        device.lastCommand = null;
        step("click " + name);
        // the dashboard's own first poll (it carries the user name) has been answered
        until(() -> device.lastCommand != null && device.lastCommand.toString().contains("\"91" + number + "\""));
        // A further 300 ms pass before the test reads the dashboard.
        pass(Duration.ofMillis(300));
    }

    /** The shown texts of a filter row. */
    private String row(int n) {
        // Child n of the filter list, with its shown texts joined by spaces, e.g. "1 F1 2400 /
        // 3000 L 20.0%".
        return texts(((RecyclerView) find("rcFilter")).getChildAt(n), new StringBuilder()).toString().trim();
    }

    private StringBuilder texts(View v, StringBuilder out) {
        // The walk is depth first: a hidden view, and everything under a hidden group, is skipped,
        // so only visible texts count.
        if (v.isShown() && v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
