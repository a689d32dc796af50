/*
 * Handles incoming FCM data messages: the "data" entry is parsed into a Noti, then a task checks
 * whether the app is in the foreground. In the foreground a logout request triggers handleLogout
 * and other messages show an in-app snackbar; otherwise showNotifi posts a system notification
 * that opens SplashActivity. Every message that is not a logout request is then saved per user by
 * saveNotiFCM, which refreshes the launcher badge and posts the saved model on EventBus.
 * CHANNEL_ID ties the posted notifications to the channel created on API 26+.
 */
package com.obsavio.iwater.fcm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.SplashActivity;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.fcm.Noti;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.SnackbarUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used both when registering the channel and when building notifications on API 26+, so the
     * two always match.
     */
    private String CHANNEL_ID = "kangaroo";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        TLog.d("FCM From: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();
        TLog.d("FCM: " + data.toString());
        // Messages without a "data" entry end here with nothing shown or saved.
        if (data.get("data") == null) return;
        TLog.d(data.get("data"));
        try {
            // Parsing into a JSONObject first sends malformed JSON to the JSONException handler;
            // the object is then serialized again and mapped to Noti.
            JSONObject json = new JSONObject(data.get("data"));
            Noti noti = JsonUtils.jsonToObject(String.valueOf(json), Noti.class);

            // A null mapping result ends handling with nothing shown or saved.
            if (noti == null) return;

            // The service is both the task's context and the argument to execute, so contexts[0]
            // is this service.
            new LoadingAsyncTask<Context, Void, Boolean>(this) {
                @Override
                protected Boolean doJobInTask(Context... contexts) {
                    return isAppOnForeground(contexts[0]);
                }

                private boolean isAppOnForeground(Context context) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> appProcesses =
                            activityManager.getRunningAppProcesses();
                    // A missing process list counts as background, so the message becomes a system
                    // notification.
                    if (appProcesses == null) {
                        return false;
                    }
                    final String packageName = context.getPackageName();
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        // Only a process named after this package with IMPORTANCE_FOREGROUND
                        // counts as foreground.
                        if (appProcess.importance ==
                                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                appProcess.processName.equals(packageName)) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    // Foreground: logout requests go to handleLogout and others to a snackbar with
                    // the Noti's icon, content and title. Background: every message, logout
                    // requests included, goes to showNotifi.
                    if (aBoolean) {
                        if (noti.isRequestLogout()) {
                            handleLogout();
                        } else {
                            SnackbarUtil.showNotifi(noti.getIcon(),
                                    noti.getContent(MyFirebaseMessagingService.this),
                                    noti.getTitle(MyFirebaseMessagingService.this), null);
                        }
                    } else {
                        showNotifi(noti);
                    }
                    // Logout requests are never stored, in either branch.
                    if (!noti.isRequestLogout())
                        saveNotiFCM(noti);
                }
            }.execute(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void handleLogout() {
        PreferencesHelperImpl prefs = new PreferencesHelperImpl();
        // ko có tokenUser thì ko làm gì cả
        if (TextUtils.isEmpty(prefs.getTokenUser())) return;

        // The token and the auto-login flag are cleared before the dialog is shown, so the session
        // ends whether or not the dialog is confirmed.
        prefs.saveTokenUser("");
        prefs.setAutoLogin(false);
        // The dialog appears on whatever activity the application reports as current; its callback
        // opens LoginActivity and finishes that activity.
        Activity act = KIOTApplication.getInstance().getActivity();
        DialogUtils.getInstance().showDialogRequestLogout(act, () -> {
            LoginActivity.start(act, false);
            act.finish();
        });
    }

    /**
     * Stamps the current username on the Noti and stores it for that user. It then sets the
     * launcher badge to that user's unread total, read after the update, and posts the same
     * NotiDetailModel to EventBus subscribers.
     */
    private void saveNotiFCM(Noti noti) {
        DBHelperImpl dbHelper = new DBHelperImpl();
        PreferencesHelperImpl prefs = new PreferencesHelperImpl();
        String username = prefs.getUserNameCurrent();

        noti.setUserName(username);
        NotiDetailModel notiDetailModel = new NotiDetailModel(noti);
        dbHelper.updateNoti(username, notiDetailModel);
        ShortcutBadger.applyCount(getApplicationContext(), dbHelper.totalNotiUnread(username));
        EventBus.getDefault().post(notiDetailModel);
    }

    private void showNotifi(Noti noti) {
        Intent notificationIntent = new Intent(getApplicationContext(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task and removes the
        // activities already in that task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // SplashActivity receives the Noti ID under this key.
        notificationIntent.putExtra("KEY_ID_NOTI_HANDLE", noti.getId());
        // A unique action per call keeps the PendingIntents for different messages from matching,
        // so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
        // Masking with 0xfffffff keeps the low 28 bits, so the cast never yields a negative
        // request code.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel is registered before each post on API 26+, because the builder there needs a
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();

            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(noti.getTitle(this))
                    .setContentText(noti.getContent(this))
                    .setSmallIcon(R.drawable.ic_noti)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .build();
            // Posting under the Noti's ID means a later message with the same ID replaces this
            // notification.
            NotificationManagerCompat.from(getApplicationContext()).notify(noti.getId(), notification);
        } else {
            Notification.Builder mNotiBuilder = new Notification.Builder(getApplicationContext());
            mNotiBuilder.setContentText(noti.getContent(this));
            mNotiBuilder.setContentTitle(noti.getTitle(this));
            mNotiBuilder.setSmallIcon(R.drawable.ic_noti);
            mNotiBuilder.setAutoCancel(true);
            // Before API 26 the sound is set on each notification from the default notification
            // ringtone.
            Uri notificationSound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mNotiBuilder.setSound(notificationSound);
            mNotiBuilder.setContentIntent(pendingIntent);

            Notification notification = mNotiBuilder.build();

            NotificationManagerCompat.from(getApplicationContext()).notify(noti.getId(), notification);
        }

    }

    /**
     * Registering an existing channel ID again keeps the user's settings for it, so calling this
     * before every post does not reset them.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = "chanel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Allows the launcher to show a badge for this channel's notifications.
            channel.setShowBadge(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
