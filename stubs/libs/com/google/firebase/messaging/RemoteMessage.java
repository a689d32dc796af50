// Stand-in for Firebase Cloud Messaging's RemoteMessage: one message as the push service delivers it, its data
// pairs and the sender under "from".
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> message;

    public RemoteMessage(Map<String, String> message) {
        this.message = message;
    }

    public String getFrom() {
        return message.get("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>(message);
        data.remove("from");
        return data;
    }
}
