/*
 * Firebase messaging service whose message and new-token callbacks only pass through to
 * FirebaseMessagingService, with no handling of their own.
 */
package com.renvozo.makeup.app.feature.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.RemoteMessage;

public class XFaceService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
