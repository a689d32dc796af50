/*
 * Receives FCM token refreshes, logs the new token and saves it in the app preferences so later
 * reads get the current one.
 */
package com.obsavio.iwater.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.utils.log.TLog;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        TLog.d("FCM", "Refreshed token: " + refreshedToken);

        // Store the token in the local preferences.
        PreferencesHelperImpl prefs = new PreferencesHelperImpl();
        // The token is stored as returned, with no check for null.
        prefs.setTokenFCM(refreshedToken);
    }
}
