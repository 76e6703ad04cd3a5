// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a status handed to
// MzPushMessageReceiver.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
