/*
 * A Firebase messaging service whose token and message callbacks are both empty, so new tokens and
 * incoming messages are ignored.
 */
package com.fenrario.guitartuner.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FMService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }
}
