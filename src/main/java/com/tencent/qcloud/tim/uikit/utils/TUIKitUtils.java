/*
 * Decides, from the self flag and the group ID alone, whether an incoming SDK message should skip
 * notification.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

/** Message helpers for notifications. */
public class TUIKitUtils {
    /**
     * True when {@code msg} must not raise a notification: no message, a message the user sent
     * itself, or a group message (the app's groups are rooms and the public halls, whose traffic
     * is not notified; one-to-one chats are).
     */
    public static boolean ignoreNotification(V2TIMMessage msg) {
        if (msg == null || msg.isSelf()) {
            return true;
        }
        // A null or empty group ID means a one-to-one message, the only case that returns false.
        return !TextUtils.isEmpty(msg.getGroupID());
    }
}
