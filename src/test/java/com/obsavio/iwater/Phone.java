package com.obsavio.iwater;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.obsavio.iwater.fcm.MyFirebaseInstanceIdService;
import com.obsavio.iwater.fcm.MyFirebaseMessagingService;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.Servers;

/**
 * The host's part, for the start and the tests: plays the phone (Robolectric) around the real app. It starts the
 * stand-ins of stubs/servers, puts the phone on a Wi-Fi whose every address is this machine, hands paho's MqttService
 * to bindService, boots the app from its manifest and plays steps as a user would (see README).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {

    protected Application app;
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastToast, snackbar;
    private Boolean foreground;

    @Before
    public void host() throws Exception {
        Servers.start();
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Wi-Fi "HomeWifi" on 2.4 GHz; address 127.0.0.1 with a /32 mask, so every broadcast stays on this machine
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeWifi");
        shadowOf(wifiInfo).setBSSID("02:00:00:00:00:01");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifiInfo).setFrequency(2437);
        shadowOf(wifiInfo).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0xffffffff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        network(true);
        // a fingerprint sensor with one finger enrolled; the step "finger" touches it
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fingerprint = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprint);
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // the push service tells the app its token on the first start
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        // Robolectric binds no service by itself: paho's MqttService is handed to bindService as Android would
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.onBind(new Intent(app, MqttService.class)));
    }

    /** Closes what the app left open, so that its screens stop polling in the next test. */
    @After
    public void closeApp() throws InterruptedException {
        // dialogs first, once the app has done what it was about to (a dialog closing itself): closing one (the
        // schedule list) restarts the polling that only its screen's pause stops
        if (windows().size() > 1) pass(Duration.ofMillis(200));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        follow();
        while (!stack.isEmpty()) close(stack.get(stack.size() - 1));
    }

    /** Lets the app and the servers work until the condition holds, for at most 30 seconds (a loaded machine is slow). */
    protected void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) pass(Duration.ofMillis(100));
        assertTrue(condition.getAsBoolean());
    }

    protected View await(String key) throws InterruptedException {
        until(() -> shown(key));
        return find(key);
    }

    protected Activity await(Class<? extends Activity> screen) throws InterruptedException {
        until(() -> !stack.isEmpty() && screen.isInstance(top()));
        return top();
    }

    protected boolean shown(String key) {
        try {
            find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The text of a shown view, "" while it is not shown. */
    protected String text(String key) {
        return shown(key) ? ((TextView) find(key)).getText().toString() : "";
    }

    protected SharedPreferences prefs() {
        return new PreferencesHelperImpl().getSharedPreferences();
    }

    /** Starts the launcher activity of the manifest. */
    protected void boot() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        open(launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name));
        follow();
    }

    protected void step(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "screen": screen(); break;
            case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "click": click(find(line.trim().substring(6))); break;
            case "longclick": clickable(find(line.trim().substring(10))).performLongClick(); break;
            case "row": row(find(w[1]), Integer.parseInt(w[2])); break;
            case "pull": pull(find(w[1])); break;
            // the toolbar's navigation button is android's home item (appcompat also gives the app an id "home")
            case "menu": shadowOf(top()).clickMenuItem("home".equals(w[1]) ? android.R.id.home : id(w[1])); break;
            case "back": back(); break;
            case "wait": pass(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000))); break;
            case "push": push(line.trim().substring(5)); break;
            case "start": open(new Intent().setClassName(app, activityClass(w[1]))); break;
            case "sms":
                // typed key by key into whichever field has the focus (it moves on in the code boxes), as a
                // keyboard does; Robolectric's Activity.getCurrentFocus does not follow the focus
                for (char key : Servers.backend.lastSms().toCharArray()) {
                    ((TextView) top().getWindow().getDecorView().findFocus()).append(String.valueOf(key));
                }
                break;
            case "finger": finger("ok".equals(w[1])); break;
            case "wifi": wifi("on".equals(w[1])); break;
            case "notification": notification(Integer.parseInt(w[1])); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        follow();
    }

    /** Runs the main looper for a while in step with the clock, as the network threads work. */
    protected void pass(Duration time) throws InterruptedException {
        for (long done = 0; done < time.toMillis(); done += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the phone draws a frame, which moves on what slides by scrolling (the drawer)
            for (View root : windows()) root.draw(new Canvas());
            follow();
        }
    }

    protected Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the activities the app started, closes the ones it finished, as Android's activity stack does. */
    protected void follow() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) {
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) close(stack.get(stack.size() - 1));
                    }
                    open(next);
                } else {
                    System.out.println("[intent] " + next.getAction() + " " + next.getData());
                }
                continue;
            }
            ActivityController<? extends Activity> finished = null;
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) finished = c;
            }
            if (finished == null) break;
            boolean wasTop = finished == stack.get(stack.size() - 1);
            close(finished);
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
        // a snackbar lasts a few seconds: keep the last one for the screen
        for (View root : windows()) {
            View bar = search(root, "snackbar_text");
            if (bar != null) snackbar = ((TextView) bar).getText().toString();
        }
        // the app is in the foreground while one of its activities is shown; set on a change only, since the
        // shadow empties the list before refilling it while the app's background threads may read it
        if (foreground != null && foreground == !stack.isEmpty()) return;
        foreground = !stack.isEmpty();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = stack.isEmpty() ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void open(Intent intent) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        stack.remove(c);
        c.pause().stop().destroy();
    }

    private String activityClass(String name) throws Exception {
        for (ActivityInfo a : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.endsWith("." + name)) return a.name;
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    /** The windows a user sees, the one on top first: open dialogs, then the activity. */
    protected List<View> windows() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /** A shown view by its id name, else by its text. */
    protected View find(String key) {
        for (View root : windows()) {
            View v = search(root, key);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("nothing shown is " + key);
    }

    private View search(View v, String key) {
        if (!v.isShown()) return null;
        if (v.getId() != View.NO_ID && v.getId() == id(key)) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap: a field that takes focus on touch gets it, then the click. */
    private void click(View v) {
        if (v.isFocusableInTouchMode()) v.requestFocus();
        View c = clickable(v);
        if (!(c instanceof Button) || c.hasOnClickListeners()) {
            c.performClick();
            return;
        }
        // a button that takes the touch itself (MovableActionButton) gets the finger's down and up
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            c.dispatchTouchEvent(MotionEvent.obtain(now, now, action, c.getWidth() / 2f, c.getHeight() / 2f, 0));
        }
    }

    private View clickable(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c.isClickable() ? c : v;
    }

    /** Back goes to the dialog on top where one is shown (it closes where it can be cancelled), else to the activity. */
    private void back() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) top = d;
        }
        if (top != null) top.onBackPressed(); else top().onBackPressed();
    }

    private void row(View list, int n) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView.performClick();
        } else {
            AdapterView<?> items = (AdapterView<?>) list;
            items.performItemClick(items.getChildAt(n - items.getFirstVisiblePosition()), n, items.getItemIdAtPosition(n));
        }
    }

    /**
     * Pull-to-refresh: a finger's pull ends in the spinner's animation calling the layout's listener; Robolectric
     * draws no frames, so the listener is called as that animation's end does.
     */
    protected void pull(View view) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** A data message as the phone's push service hands it to the app's own service. */
    protected void push(String json) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("data", json)));
    }

    private void finger(boolean ok) {
        FingerprintManager fingerprint = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprint);
        if (ok) sensor.authenticationSucceeds(); else sensor.authenticationFails();
    }

    /** The phone's network state, which Android keeps as a sticky broadcast. */
    private void network(boolean on) {
        NetworkInfo network = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
    }

    /** The user switches the phone's Wi-Fi off or on, and Android announces it. */
    private void wifi(boolean on) {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
        network(on);
    }

    /** Taps the n-th notification of the tray. */
    private void notification(int n) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.getActiveNotifications()[n].getNotification().contentIntent.send();
    }

    protected void screen() {
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
        } else {
            Activity a = top();
            System.out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
        }
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1 || stack.isEmpty()) System.out.println("-- dialog");
            print(roots.get(i), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("-- toast: " + toast);
        lastToast = toast;
        if (snackbar != null) System.out.println("-- snackbar: " + snackbar);
        snackbar = null;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification s : manager.getActiveNotifications()) {
            Notification n = s.getNotification();
            System.out.println("-- notification: " + n.extras.get(Notification.EXTRA_TITLE) + " / " + n.extras.get(Notification.EXTRA_TEXT));
        }
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String name = null;
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                name = null;
            }
        }
        if (v instanceof RecyclerView || v instanceof AdapterView) {
            System.out.println(indent + name + ": list");
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  row " + i + ": " + texts(list.getChildAt(i), new StringBuilder()));
            }
            return;
        }
        if (v instanceof TextView && (name != null || ((TextView) v).length() > 0)) {
            String state = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println(indent + (name == null ? "" : name + ": ") + state + "\"" + ((TextView) v).getText() + "\"");
        } else if (name != null && (v instanceof ImageView || v.isClickable())) {
            System.out.println(indent + name + (v.isSelected() ? " (selected)" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private StringBuilder texts(View v, StringBuilder out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).length() > 0) out.append(out.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
