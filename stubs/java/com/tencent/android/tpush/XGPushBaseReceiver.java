// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): the receiver the app
// extends and declares in its manifest for ACTION_CLICKED. onReceive turns the broadcast that
// XGPushManager.clickNotification sends into an XGPushClickedResult for onNotificationClickedResult.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION_CLICKED = "com.tencent.android.tpush.NOTIFICATION_CLICKED";
    static final String EXTRA_ACTION_TYPE = "notificationActionType";
    static final String EXTRA_ACTIVITY_NAME = "activityName";

    @Override
    public void onReceive(Context context, Intent intent) {
        XGPushClickedResult result = new XGPushClickedResult();
        result.notificationActionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0);
        result.activityName = intent.getStringExtra(EXTRA_ACTIVITY_NAME);
        onNotificationClickedResult(context, result);
    }

    /**
     * The only abstract callback in this stub; the SDK's receiver also declares register, message
     * and tag callbacks that subclasses must implement.
     */
    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);
}
