// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): the notification-click
// result the app subscribes to. No push is delivered here, so nothing creates one.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private int notificationActionType;
    private String activityName;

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
