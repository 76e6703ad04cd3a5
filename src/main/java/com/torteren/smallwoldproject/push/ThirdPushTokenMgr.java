/*
 * Keeps the current vendor push token in a lazily created singleton and forwards it to the IM
 * offline push service. Each vendor callback calls setThirdPushToken with its Platforms code. The
 * token is then written to shared preferences, cached in memory and wrapped in an offline push
 * config whose business id depends on the platform. removeThirdPushToken deletes the saved copy,
 * and the static helpers map platform codes to log names and preference keys, which PushSDK also
 * uses.
 */
package com.torteren.smallwoldproject.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;

/**
 * 通过第三方推送获得token
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "===ThirdPushTokenMgr===";
    /**
     * Starts empty and holds the last non-empty token accepted; it lives only in memory and is not
     * restored from preferences.
     */
    private String pushToken = "";
    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenMgr.ThirdPushTokenHolder.INSTANCE;
    }

    public void setThirdPushToken(String token, @Platforms int platform) {

        // Null or empty tokens are rejected before anything is saved, cached or reported.
        if (TextUtils.isEmpty(token)) {
            Log.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }

        // Uses the application context from TXAppLication, so receivers and background threads can
        // call this without passing a context.
        savePushToken(TXAppLication.getAppContext(), token, platform );
        pushToken = token;

        // Stays null for a code outside Platforms; such a token is still cached but is neither
        // saved, since it has no key, nor reported.
        V2TIMOfflinePushConfig config = null;
        switch (platform) {
            case Platforms.OPPO:
                // OPPO
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_OPPO_PUSH_ID, token);
                break;
            case Platforms.MEIZU:
                // 魅族
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_MEIZU_PUSH_ID, token);
                break;
            case Platforms.XIAOMI:
                // 小米
                Log.d("====token==xm=", token+"==");
                // For example, a Xiaomi token is reported with business id TPNS_MI_PUSH_ID, 17925.
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_MI_PUSH_ID, token);
                break;
            case Platforms.HUAWEI:
                // 华为
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_HUAWEI_PUSH_ID, token);
                break;
            case Platforms.GOOGLE:
                // fcm
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_GCM_PUSH_ID, token);
                break;
            case Platforms.VIVO:
                // VIVO
                config = new V2TIMOfflinePushConfig(PushConstants.TPNS_VIVO_PUSH_ID, token);
                break;
        }
        if (config != null) {
            // Reporting is asynchronous and the result is only logged; a failed report is not
            // retried here.
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {
                    Log.d("=====通知===", "===onError==setOfflinePushToken err code = " + i);
                }

                @Override
                public void onSuccess() {
                    Log.d("=====通知===", "===onSuccess===setOfflinePushToken success");
                }
            });
        }

    }

    public String getPushToken() {
        return pushToken;
    }

    private void savePushToken(Context context, String token, @Platforms int platform) {
        Log.i(TAG, String.format("savePushToken, Platform: %s, token: {%s}", getPlatformName(platform), token));
        // Every known platform maps to the same key, so a save overwrites the token of any earlier
        // platform.
        String spKey = getPushSPKey(platform);
        if (spKey == null) {
            return;
        }
        SharedPreferencesUtils.saveString(context, spKey, token);
    }

    public void removeThirdPushToken(Context context,  @Platforms int platform) {
        Log.i(TAG, String.format("removeThirdPushToken, Platform: %s", getPlatformName(platform)));
        String spKey = getPushSPKey(platform);
        if (spKey == null) {
            return;
        }
        SharedPreferencesUtils.remove(context, spKey);
    }

    /**
     * Unknown codes, including the 0 that uninit reads when nothing was stored, give UNKNOWN.
     */
    static String getPlatformName( @Platforms int platform) {
        switch (platform) {
            case Platforms.OPPO:
                return "OPPO";
            case Platforms.HUAWEI:
                return "HUAWEI";
            case Platforms.MEIZU:
                return "MEIZU";
            case Platforms.GOOGLE:
                return "GOOGLE";
            case Platforms.VIVO:
                return "VIVO";
            case Platforms.XIAOMI:
                return "XIAOMI";
        }
        return "UNKNOWN";
    }

    /**
     * Returns the shared token key for each of the six codes and null for anything else, which
     * callers treat as nothing to save or remove.
     */
    static String getPushSPKey(@Platforms int platform) {
        switch (platform) {
            case Platforms.OPPO:
            case Platforms.HUAWEI:
            case Platforms.MEIZU:
            case Platforms.GOOGLE:
            case Platforms.VIVO:
            case Platforms.XIAOMI:
                return PushConstants.SP_KEY_HUAWEI_TOKEN;
        }
        return null;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and thread-safely through class initialization.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    }
}
