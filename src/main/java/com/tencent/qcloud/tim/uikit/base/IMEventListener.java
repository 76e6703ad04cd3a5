package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * IM events TUIKit hands to the app (register with TUIKit.addIMEventListener). Every method does
 * nothing unless overridden; all are called on the main thread.
 */
public abstract class IMEventListener {
    /** The account logged in on another device. */
    public void onForceOffline() {
    }

    /** The login signature expired; the user must log in again. */
    public void onUserSigExpired() {
    }

    /** A message from another user arrived (C2C, or a group the user is in). */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
