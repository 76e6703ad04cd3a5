// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): the registration status handed
// to MzPushMessageReceiver.onRegisterStatus; the push id is the Meizu token.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }
}
