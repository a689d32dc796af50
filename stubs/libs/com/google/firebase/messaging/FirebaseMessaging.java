// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Google's push service can't be had here): topic
// subscriptions are kept by the push service, which here is the start or a test handing messages to the app's
// service, so a subscription completes at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
