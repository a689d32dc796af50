package com.obsavio.iwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.activities.NotifiDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.Servers;

/** Push messages, the notification list and detail, about/exit/Wi-Fi toasts, the manifest-only screens. */
public class NotificationsTest extends Phone {

    @Test
    public void pushShowsATopBarInFrontAndATrayNotificationBehindThatOpensItsDetail() throws Exception {
        account("9160000011", true);
        login("60000011", true);
        until(() -> items("layout_list_devices") == 1);

        step("push {\"id\":916011,\"type\":\"SYSTEM\",\"title\":\"Hello\",\"msg\":\"System news\"}");
        until(() -> shown("System news"));
        assertEquals("Hello", barTitle());
        // a device message takes the device's place in the list and its decoded error
        step("push {\"id\":916012,\"type\":\"DEV_ER\",\"title\":\"Device error\",\"msg\":\"raw\",\"idDev\":\"" + Servers.iwater.token + "\",\"dve\":\"4\"}");
        until(() -> text("snackbar_text").contains(app.getString(R.string.str_iwater_dashboard_control_error_waring_water_leak)));
        assertEquals("1.Kitchen", barTitle());
        // one for a device not in the list keeps its own title and message
        step("push {\"id\":916013,\"type\":\"DEV_NOTI\",\"title\":\"Other device\",\"msg\":\"Filter soon\",\"idDev\":\"ffffffff\"}");
        until(() -> shown("Filter soon"));
        assertEquals("Other device", barTitle());
        assertEquals("3", badge());

        step("back");
        step("back");
        assertTrue(stack.isEmpty());
        step("push {\"id\":916014,\"type\":\"SYSTEM\",\"title\":\"Offer\",\"msg\":\"Half price filters\"}");
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> tray.getActiveNotifications().length == 1);
        Notification notification = tray.getActiveNotifications()[0].getNotification();
        assertEquals("kangaroo", notification.getChannelId());
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));

        // remembered login: the tap runs the splash, the auto-login and then the detail
        step("notification 0");
        until(() -> top() instanceof NotifiDetailActivity);
        assertEquals("Offer", text("tvTitle"));
        assertEquals("Half price filters", text("contentFCM"));
    }

    @Test
    public void notificationListOpensAnItemAndDeletesBySwipeAndFromTheDetail() throws Exception {
        account("9160000021", false);
        Servers.backend.notify("9160000021", "First offer", "<p>Filters <b>20%</b> off</p>");
        Servers.backend.notify("9160000021", "Second offer", "<p>Second</p>");
        login("60000021", false);
        step("menu home");
        until(() -> shown("flNotifyRow"));
        step("click flNotifyRow");
        until(() -> items("rcNotify") == 2);
        assertEquals("2", badge());

        // newest first; the server's text is a web page
        step("row rcNotify 0");
        until(() -> top() instanceof NotifiDetailActivity);
        assertEquals("Second offer", text("tvTitle"));
        assertEquals("<p>Second</p>", shadowOf((WebView) find("wvContent")).getLastLoadDataWithBaseURL().data);
        step("back");
        until(() -> top() instanceof MainActivity);
        assertEquals("1", badge());

        // a sideways drag reveals the row's Delete
        View row = ((RecyclerView) find("rcNotify")).findViewHolderForAdapterPosition(0).itemView;
        long now = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) touch[0], touch[1], y, 0));
        }
        assertTrue(row.findViewById(R.id.containerContent).getTranslationX() < 0);
        row.findViewById(R.id.tvDelete).performClick();
        step("wait 0.3");
        assertEquals(1, items("rcNotify"));

        step("row rcNotify 0");
        until(() -> top() instanceof NotifiDetailActivity);
        assertEquals("First offer", text("tvTitle"));
        step("menu action_delete");
        step("click btnOk");
        until(() -> top() instanceof MainActivity);
        until(() -> items("rcNotify") == 0);
        assertTrue(shown("tvNoNotify"));
        assertEquals(View.INVISIBLE, top().findViewById(R.id.navigation_drawer_items_textView_help_and_feedback_mark).getVisibility());
    }

    @Test
    public void aboutCallsTheHotlineWifiChangesToastAndDoubleBackExits() throws Exception {
        account("9160000031", false);
        login("60000031", false);
        step("menu home");
        until(() -> shown("flAboutRow"));
        step("click flAboutRow");
        until(() -> shown("llHotline"));
        String hotline = text("tvHotline");
        step("click llHotline");
        // the confirm is tapped by hand, to read the call before the host follows it
        find("btnOk").performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + hotline, call.getDataString());
        // without the call permission nothing is asked
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        step("click llMrManh");
        assertFalse(shown("btnOk"));

        // the user switches the Wi-Fi off and on: the receiver of the manifest toasts each
        step("wifi off");
        assertEquals("----- Wifi  Disconnected -----", ShadowToast.getTextOfLatestToast());
        step("wifi on");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wifi connected ---  SSID \"HomeWifi\""));

        // back on About returns to the devices; there one back asks, a second within 2 s exits
        step("back");
        // the list's loading dialog, while it shows, takes the back
        until(() -> shown("btnAddNewDevice") && windows().size() == 1);
        step("back");
        assertEquals(app.getString(R.string.str_exit_request), ShadowToast.getTextOfLatestToast());
        step("wait 2.1");
        step("back");
        assertFalse(stack.isEmpty());
        step("back");
        assertTrue(stack.isEmpty());
    }

    @Test
    public void manualAndShopOpenWithTheirPages() throws Exception {
        step("start UsageManualActivity");
        assertEquals(app.getString(R.string.nav_drawer_help), text("tvTitle"));
        WebView manual = top().findViewById(R.id.wvContent);
        assertEquals("file:///android_asset/tutorial.html", shadowOf(manual).getLastLoadedUrl());
        app.getAssets().open("tutorial.html").close();
        // the WebView finishes the bundled page, then shows it in place of the spinner
        shadowOf(manual).getWebViewClient().onPageFinished(manual, shadowOf(manual).getLastLoadedUrl());
        assertTrue(manual.isShown());
        assertFalse(shown("progressBar"));
        step("back");

        step("start EcommerceActivity");
        WebView shop = top().findViewById(R.id.wvContent);
        assertTrue(shop.isShown());
        assertTrue(shop.getSettings().getJavaScriptEnabled());
        assertEquals("https://shop.example/web/login", shadowOf(shop).getLastLoadedUrl());
    }

    /** An activated account; with a device, it owns the purifier named "Kitchen". */
    private void account(String user, boolean withDevice) throws Exception {
        Servers.backend.addUser(user, "secret1");
        if (!withDevice) return;
        JsonObject kind = new JsonObject();
        kind.addProperty("abbrName", Servers.iwater.name);
        kind.addProperty("model", "");
        JsonObject device = new JsonObject();
        device.addProperty("id", Servers.iwater.token);
        device.addProperty("name", "Kitchen");
        device.add("device", kind);
        Servers.backend.users.get(user).devices.put(Servers.iwater.token, device);
    }

    private void login(String number, boolean remember) throws Exception {
        boot();
        until(() -> top() instanceof LoginActivity);
        step("type edtUser " + number);
        step("type edtPassword secret1");
        if (remember) step("click cbRemember");
        step("click btnLogin");
        // the login screen closes a moment after the devices show
        until(() -> stack.size() == 1 && top() instanceof MainActivity && shown("btnAddNewDevice"));
    }

    private int items(String list) {
        return ((RecyclerView) find(list)).getAdapter().getItemCount();
    }

    /** The title line of the top bar. */
    private String barTitle() {
        return ((TextView) ((View) find("snackbar_text").getParent()).findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The unread count beside the drawer's notification row. */
    private String badge() {
        return ((TextView) top().findViewById(R.id.navigation_drawer_items_textView_help_and_feedback_mark)).getText().toString();
    }
}
