// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: keeps the last push config it was
// given (no push is ever sent) and answers on the main thread.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private static V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (config == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "config is null");
            return;
        }
        // This stub only keeps the config, unlike the SDK, which registers the business ID and
        // device token with the push service here.
        V2TIMOfflinePushManager.config = config;
        V2TIMManager.succeed(callback);
    }

    /** Test hook: the config last set, or null. */
    public static V2TIMOfflinePushConfig getOfflinePushConfigForTest() {
        return config;
    }

    static void reset() {
        config = null;
    }
}
