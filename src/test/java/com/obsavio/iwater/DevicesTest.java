/*
 * Runs the device list screens against Servers. The login helper creates an account on
 * Servers.backend that already owns the chosen devices, boots, logs in and waits until the list
 * has one row per device. Tests then act by text steps and check both the screen (row count, row
 * colour, snackbar text) and the device JSON the backend keeps in user.devices. Tests that change
 * a shared Servers device, its error count or passcode, save the old value first and put it back
 * in a finally block, so later tests see the device unchanged.
 */
package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.activities.freezer.IFreezerActivity;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.models.DeviceModel;

import org.junit.Test;

import stubs.Backend;
import stubs.Device;
import stubs.Servers;

/** The device list with live status, rename, remove, open and add, as a user does them. */
public class DevicesTest extends Phone {
    /**
     * Every account made here uses this password, which login types.
     */
    private static final String PASSWORD = "secret1";

    @Test
    public void listShowsLiveStatusRefreshesAndOpensADevice() throws Exception {
        // The heater's error count is shared by all tests, so it is saved here and restored in
        // finally.
        int errors = Servers.iheater.errors;
        Servers.iheater.errors = 1;
        try {
            Backend.User user = login("913000001", Servers.iwater, Servers.iheater);
            // the devices' SHW answers colour the rows: a heater with an error is red, the purifier's good water blue
            until(() -> "RED".equals(device(Servers.iheater).getColor()) && "BLUE".equals(device(Servers.iwater).getColor()));
            // The freezer is added only in the backend after the list has loaded, so a count of 3
            // shows that the pull fetched the list again.
            own(user, Servers.ifreezer);
            step("pull swipeRefresh");
            until(() -> list().getAdapter().getItemCount() == 3);
            assertEquals(app.getString(R.string.str_refresh_data_success), text("snackbar_text"));
            step("click " + Servers.ifreezer.name);
            await(IFreezerActivity.class);
        } finally {
            Servers.iheater.errors = errors;
        }
    }

    @Test
    public void renameAndRemoveADevice() throws Exception {
        Backend.User user = login("913000002", Servers.iwater, Servers.iheater);
        // A long click on a row, found by its name, opens the row's actions; edit_view and
        // delete_view are two of them.
        step("longclick " + Servers.iwater.name);
        step("click edit_view");
        step("type edtNewName Kitchen");
        step("click btnOk");
        until(() -> snackbar(R.string.scan_rename_device_to_server));
        // The rename must have reached the backend's JSON for that token and must also show in the
        // list.
        assertEquals("Kitchen", user.devices.get(Servers.iwater.token).get("name").getAsString());
        assertTrue(shown("Kitchen"));
        step("longclick " + Servers.iheater.name);
        step("click delete_view");
        step("click btnOk");
        until(() -> snackbar(R.string.scan_remove_device_to_server));
        assertFalse(user.devices.containsKey(Servers.iheater.token));
        assertEquals(1, list().getAdapter().getItemCount());
        // another phone of the account removed the purifier: the backend answers 404 to both
        user.devices.remove(Servers.iwater.token);
        step("longclick " + Servers.iwater.name);
        step("click edit_view");
        step("type edtNewName Hall");
        step("click btnOk");
        // Both failures must be reported by snackbar and leave the row in place, so the list still
        // has one item at the end.
        until(() -> snackbar(R.string.scan_rename_device_to_server_fail));
        step("longclick " + Servers.iwater.name);
        step("click delete_view");
        step("click btnOk");
        until(() -> snackbar(R.string.scan_remove_device_to_server_fail));
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void addDevicesThroughTheGuide() throws Exception {
        // The new account owns nothing, so login waits for an empty list. The search then adds all
        // three Servers devices, and the success message counts 3.
        Backend.User user = login("913000003");
        connect("wifipass1");
        await(app.getString(R.string.scan_added_device_success, 3));
        assertTrue(user.devices.keySet().containsAll(java.util.List.of(Servers.iwater.token, Servers.iheater.token, Servers.ifreezer.token)));
        step("click btnOk");
        until(() -> top() instanceof MainActivity && list().getAdapter().getItemCount() == 3);
        // every device on the Wi-Fi is in the account now: a second search finds none, the password is remembered
        step("click btnAddNewDevice");
        // The password from the first run must already be filled in when the form opens again.
        assertEquals("wifipass1", text("edtPassWifi"));
        // without Wi-Fi the search does not go on
        step("wifi off");
        step("click btnSubmit");
        until(() -> snackbar(R.string.str_a_lost_wifi));
        assertTrue(shown("edtPassWifi"));
        step("wifi on");
        step("click btnSubmit");
        // These steps walk the guide again. Because all three devices are already in the account,
        // the search reports that none was found on the network.
        step("click btnSubmit");
        step("click btnConnect");
        await(app.getString(R.string.add_new_device_connect_not_found_device, "HomeWifi"));
    }

    @Test
    public void deviceWithItsOwnPasscodeAsksForIt() throws Exception {
        // The account already owns the purifier and freezer, so only the heater is new: the
        // message counts 1 and the account ends with 3 devices.
        String passcode = Servers.iheater.passcode;
        Servers.iheater.passcode = "heat42";
        try {
            Backend.User user = login("913000004", Servers.iwater, Servers.ifreezer);
            connect("wifipass1");
            await(app.getString(R.string.scan_devices_dialog_sync, Servers.iheater.name));
            // A wrong passcode must be refused with a message, leaving the dialog open for another
            // try.
            step("type edtPassword wrong");
            step("click btnOk");
            await(app.getString(R.string.scan_add_device_pass_wrong));
            step("type edtPassword heat42");
            step("click btnOk");
            await(app.getString(R.string.scan_added_device_success, 1));
            assertEquals(3, user.devices.size());
        } finally {
            Servers.iheater.passcode = passcode;
        }
    }

    @Test
    public void dashboardStartedWithoutADeviceCloses() throws Exception {
        // Both dashboards are started directly without a login, and each must close, leaving
        // LoginActivity on top.
        boot();
        await("btnLogin");
        step("start IWaterActivity");
        step("start IHeaterActivity");
        assertTrue(top() instanceof LoginActivity);
    }

    /** A new account 91<number> that owns the devices, logged in on the booted app, its device list shown. */
    private Backend.User login(String number, Device... devices) throws Exception {
        // The account key is 91 plus the number, while the login screen takes the number alone.
        // Devices are attached before boot, so the first list load has them. The wait compares the
        // rows with devices.length, which is 0 when none are given.
        Backend.User user = Servers.backend.addUser("91" + number, PASSWORD);
        for (Device device : devices) {
            own(user, device);
        }
        boot();
        await("btnLogin");
        step("type edtUser " + number);
        step("type edtPassword " + PASSWORD);
        step("click btnLogin");
        until(() -> top() instanceof MainActivity && list().getAdapter().getItemCount() == devices.length);
        return user;
    }

    /** The device in the account, as the backend keeps what the app registers. */
    private static void own(Backend.User user, Device device) {
        // Shaped like an entry the app registers: id and name come from the device, and the nested
        // object's abbrName is the device name with an empty model.
        JsonObject kind = new JsonObject();
        kind.addProperty("abbrName", device.name);
        kind.addProperty("model", "");
        JsonObject json = new JsonObject();
        json.addProperty("id", device.token);
        json.addProperty("name", device.name);
        json.add("device", kind);
        user.devices.put(device.token, json);
    }

    /** From the device list through the Wi-Fi password and the guide to the search for devices. */
    private void connect(String wifiPassword) throws Exception {
        // In the order the screens come: Wi-Fi password, two guide pages, submit, then connect
        // starts the search.
        step("click btnAddNewDevice");
        step("type edtPassWifi " + wifiPassword);
        step("click btnSubmit");
        step("click imgNext");
        step("click imgNext");
        step("click btnSubmit");
        step("click btnConnect");
    }

    private RecyclerView list() {
        return (RecyclerView) find("layout_list_devices");
    }

    private DeviceModel device(Device device) {
        // Looks the row up by name, so the check does not depend on row order. It throws
        // AssertionError when no row matches, which fails the test.
        TBaseAdapter<?> adapter = (TBaseAdapter<?>) list().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DeviceModel model = (DeviceModel) adapter.getItem(i);
            if (model.getName().equals(device.name)) return model;
        }
        throw new AssertionError("no row for " + device.name);
    }

    private boolean snackbar(int text) {
        // True only while the snackbar shows exactly that resource's text, so until can wait for
        // it.
        return text("snackbar_text").equals(app.getString(text));
    }
}
