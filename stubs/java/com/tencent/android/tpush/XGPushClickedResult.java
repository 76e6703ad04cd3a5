// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): the notification-click
// result the app subscribes to. XGPushBaseReceiver makes one from the broadcast of a tapped notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    int notificationActionType;
    String activityName;

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{notificationActionType=" + notificationActionType
                + ", activityName=" + activityName + "}";
    }
}
