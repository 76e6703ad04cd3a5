// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): configuration calls
// are accepted and change nothing; getToken reads the token registerPush made.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void setMzPushAppId(Context context, String appId) {
    }

    public static void setMzPushAppKey(Context context, String appKey) {
    }

    public static void setBadgeNum(Context context, int num) {
    }

    /** The token made by XGPushManager.registerPush, or null before it. */
    public static String getToken(Context context) {
        return XGPushManager.token(context);
    }
}
