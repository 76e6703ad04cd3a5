// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): the notification builder handed
// to MzPushMessageReceiver.onUpdateNotificationBuilder.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
