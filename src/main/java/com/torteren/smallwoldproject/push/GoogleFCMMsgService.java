/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is handed to
 * ThirdPushTokenMgr, tagged as the Google platform, which saves it and reports it to the IM
 * offline push service. Received, deleted, sent and failed messages are only logged.
 */
package com.torteren.smallwoldproject.push;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class GoogleFCMMsgService extends FirebaseMessagingService {
    private static final String TAG = "GoogleFCMMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "google fcm onNewToken : " + token);
        // Empty tokens are dropped inside setThirdPushToken, so no check is needed here.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token, Platforms.GOOGLE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG,  "onMessageReceived, " +  remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        Log.w(TAG, "onDeletedMessages, ");
    }

    @Override
    public void onMessageSent(String s) {
        Log.i(TAG, "onMessageSent, " + s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        Log.w(TAG, "onSendError, " + s, e);
    }
}
