// Stand-in for Firebase's FirebaseInstanceIdService: the Android service told through onTokenRefresh when the
// install's push token is made or changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
