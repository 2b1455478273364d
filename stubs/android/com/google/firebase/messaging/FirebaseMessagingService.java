// Stand-in for Firebase Cloud Messaging's service (Google's push service can't be reached here): a plain
// Android service whose two callbacks receive the messages and new tokens that are delivered to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
