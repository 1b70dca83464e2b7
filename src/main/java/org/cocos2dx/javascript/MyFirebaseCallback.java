/*
 * Callback contract for push messaging events: received, sent and deleted messages, plus token
 * retrieval and token refresh.
 */
package org.cocos2dx.javascript;

import com.google.firebase.messaging.RemoteMessage;

public interface MyFirebaseCallback {
    void onDeletedMessages();
    void onGetToken(boolean flag, String token);
    void onMessageReceived(RemoteMessage remoteMessage);
    void onMessageSent(String msg);
    void onNewToken(String token);
}
