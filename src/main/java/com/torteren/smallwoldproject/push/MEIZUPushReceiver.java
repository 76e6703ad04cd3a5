/*
 * Handles callbacks from the Meizu push SDK. Two callbacks do real work. A completed registration
 * hands the push id to ThirdPushTokenMgr under the Meizu platform. A tapped notification is
 * converted by OfflineMessageDispatcher and then redirected within the app. The message callbacks
 * only log, and the other notification and status callbacks either defer to the base receiver or
 * do nothing.
 */
package com.torteren.smallwoldproject.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.torteren.smallwoldproject.OfflineMessageDispatcher;

public class MEIZUPushReceiver extends MzPushMessageReceiver {
    private static final String TAG = "MEIZUPushReceiver";
    @Override
    public void onMessage(Context context, String message) {
        Log.i(TAG, "onMessage method1 msg = " + message);
    }

    @Override
    public void onMessage(Context context, String message, String platformExtra) {
        Log.i(TAG, "onMessage method2 msg = " + message + ", platformExtra = " + platformExtra);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // The extras bundle is rendered as text only for the log line; nothing from it is
        // forwarded.
        String content = intent.getExtras().toString();
        Log.i(TAG, "flyme3 onMessage = " + content);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        super.onUpdateNotificationBuilder(pushNotificationBuilder);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        Log.i(TAG, "onNotificationClicked mzPushMessage " + mzPushMessage.toString());
        // The message is first converted by parseMeizuOfflineMessage, and the result is passed to
        // redirect together with the receiving context.
        OfflineMessageDispatcher.redirect(context, OfflineMessageDispatcher.parseMeizuOfflineMessage(mzPushMessage));
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationArrived(context, mzPushMessage);
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationDeleted(context, mzPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        super.onNotifyMessageArrived(context, s);
    }

    /**
     * Left empty; the Meizu token is taken from onRegisterStatus instead.
     */
    @Override
    public void onRegister(Context context, String pushId) {
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
        // 调用PushManager.unRegister()，sdk会解绑push与标记，解绑结果通过该方法返回结果
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // 调用PushManager.checkPush()，sdk会检查push状态，回调将通过此方法返回push状态
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 调用PushManager.register()，sdk会进行一次主动的注册，调用结果通过此返回
        Log.i(TAG, "onRegisterStatus token = " + registerStatus.getPushId());
        // The push id from the register status serves as the Meizu token; an empty id is ignored
        // by setThirdPushToken.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerStatus.getPushId(), Platforms.MEIZU);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        // 调用PushManager.unRegister()，sdk会解绑push与标记，该方法返回解绑结果。
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        // 调用PushManager.subScribeTags()，sdk会向push server注册标签
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        // 调用PushManager.setSubAlias()，sdk将会注册别名。
    }
}
