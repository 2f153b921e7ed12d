/*
 * Stands in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging,
 * not served here): the push service hands an app's subclass each new registration token
 * (onNewToken) and each message sent to the device (onMessageReceived). Only these members, with
 * the library's names; nothing here reaches a push service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
