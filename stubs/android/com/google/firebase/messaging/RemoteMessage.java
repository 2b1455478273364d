// Stand-in for a Firebase Cloud Messaging message (Google's push service can't be reached here): the
// data that a message carries, handed to the messaging service by whoever delivers it.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
