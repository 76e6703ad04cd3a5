/*
 * Sets up vendor offline push for the device and tears it down again. init picks one vendor from
 * the phone brand, checked in the order Xiaomi, Huawei, OPPO, vivo, Meizu, then Google services.
 * It configures that vendor, stores the chosen Platforms code in shared preferences, and registers
 * a listener that posts a notification for new IM messages while the app is in the background.
 * Vendor tokens arrive asynchronously and are funneled into ThirdPushTokenMgr. uninit reads the
 * stored code back to unregister from that vendor, clears the saved token and removes the
 * listener, so it relies on init having stored the code first.
 */
package com.torteren.smallwoldproject.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.torteren.smallwoldproject.notification.MessageNotification;
import com.torteren.smallwoldproject.notification.MessageNotifyUtil;
import com.torteren.smallwoldproject.util.BrandUtil;
import com.torteren.smallwoldproject.util.SystemUtil;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.imsdk.log.QLog;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushSDK {
    private static final String TAG = "PushSDK";

    private static final String TODO = "";

    /**
     * Shared between init and uninit; the same instance must be removed in uninit so the
     * registration added in init is undone.
     */
    private static IMEventListener sListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage v2TIMMessage) {
            // While the app is in the foreground no notification is posted; only background
            // arrivals reach MessageNotifyUtil.
            if (SystemUtil.isAppInForeground(TXAppLication.getAppContext())) {
                return;
            }
        MessageNotifyUtil.onNewMessage(v2TIMMessage);
            }
    };


    public static void init(Activity activity, String tpnsPushCallback) {

        Context context = activity.getApplicationContext();

        // Creates the notification channel before any branch can return early, so the channel
        // exists on every device that reaches init.
        MessageNotification.getInstance().createNotificationChannel(context);
        XGPushConfig.enableDebug(context, true);

        // Overwritten in every branch that continues. The early returns, for an OPPO device
        // without push support or a device matching no vendor, skip the save below and leave any
        // previously stored code untouched.
        int sp_key_platform =  Platforms.XIAOMI ;
        if (BrandUtil.isBrandXiaoMi()) {
            //xiaomi
            if (SessionWrapper.isMainProcess(context)) {
                // The Xiaomi credentials are set only in the main process, while the platform code
                // is still saved in every process.
                XGPushConfig.setMiPushAppId(context, PushConstants.MI_PUSH_APP_ID);
                XGPushConfig.setMiPushAppKey(context, PushConstants.MI_PUSH_APP_KEY);
                XGPushConfig.enableOtherPush(context, true);
            }
            sp_key_platform = Platforms.XIAOMI;

        } else if (BrandUtil.isBrandHuawei()) {
            //HuaWei
            XGPushConfig.enableOtherPush(context, true);
            // Huawei token retrieval runs on a background thread, so the token reaches
            // ThirdPushTokenMgr after init has returned.
            initHuaweiPush(activity);
            sp_key_platform = Platforms.HUAWEI;

        } else if (BrandUtil.isBrandOppo()) {
            HeytapPushManager.init(context, false);
            // Without OPPO push support init returns here, before saving the platform code or
            // adding the message listener.
            if (!HeytapPushManager.isSupportPush()) {
                return;
            }
            initOppoPush(context);
            sp_key_platform = Platforms.OPPO;

        } else if (BrandUtil.isBrandVivo()) {

            PushClient.getInstance(activity).initialize();
            XGPushConfig.enableOtherPush(context, true);
            //vivo
            if (IMFunc.isBrandVivo()) {
                // turnOnPush reports asynchronously; a state of 0 is treated as success, after
                // which the registration id is read and used as the vivo token.
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        if (state == 0) {
                            String regid = PushClient.getInstance(context).getRegId();
                            QLog.i(TAG, "vivopush open vivo push success regId = " + regid);
                            //上传token
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(regid, Platforms.VIVO);
                        } else {
                            QLog.i(TAG, "vivopush open vivo push fail state = " + state);
                        }
                    }
                });
            }
            sp_key_platform = Platforms.VIVO;

        } else if (BrandUtil.isBrandMeizu()) {
            //meizu
            sp_key_platform = Platforms.MEIZU;
            // Only credentials are set here; the Meizu token arrives later through
            // MEIZUPushReceiver.onRegisterStatus.
            initMeizu(context);

        } else if (BrandUtil.isGoogleServiceSupport(context)) {
            //google service
            sp_key_platform = Platforms.GOOGLE;
        } else {
            //get notify fail
            return;
        }
        // 保存平台信息
        SharedPreferencesUtils.saveInt(context,  PushConstants.SP_KEY_PLATFORM, sp_key_platform);

        // Resets the app badge count to zero each time init gets this far.
        XGPushConfig.setBadgeNum(context, 0);
        //监听新消息，应用在后台时发出通知
        TUIKit.addIMEventListener(sListener);

    }

    /**
     * 初始化小米推送
     * token 小米推送token
     */
    private static void initXiaomiPush(Context context, String token) {
        // Runs only in the app's main process, as decided by shouldInit.
        if (shouldInit(context)) {

            XGPushConfig.enableDebug(context, true);
            MiPushClient.registerPush(context, PushConstants.MI_PUSH_APP_ID, PushConstants.MI_PUSH_APP_KEY);

            Log.i(TAG, "initXiaomiPush token =" + token);
            if (BrandUtil.isBrandXiaoMi()) {
                // 以小米 app id 作为 business id 上报离线推送 token
                V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(Long.parseLong(PushConstants.MI_PUSH_APP_ID), token);
                // The Xiaomi app id string is parsed with Long.parseLong and used as the business
                // id, so it must be numeric or a NumberFormatException is thrown.
                V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d(TAG, "setOfflinePushToken err code =" + code);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "setOfflinePushToken onSuccess");
                    }
                });
            }
        }
    }

    /**
     * Returns true only when a running process has both this process's pid and the package name as
     * its process name, which holds in the main process; an empty process list gives false.
     */
    private static boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 华为推送
     */
    public static void initHuaweiPush(Activity activity) {
        // HmsInstanceId.getToken blocks while it fetches the token, so it runs on a new thread
        // rather than on the caller's.
        new Thread() {
            @Override
            public void run() {
                String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
                try {
                    String token = HmsInstanceId.getInstance(activity)
                            .getToken(appId, PushConstants.HUAWEI_TOKEN_SCOPE);
                    // Only a non-empty token is forwarded; an ApiException is printed and no token
                    // is passed on.
                    if (!TextUtils.isEmpty(token)) {
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(token, Platforms.HUAWEI);
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 初始化OPPO 推送
     */
    private static void initOppoPush(Context context) {
        // Registers with the Heytap SDK using the app key and secret, with OPPOPushImpl receiving
        // its callbacks, then gives the same key and secret to XGPushConfig as the OPPO app id and
        // key.
        HeytapPushManager.register(context, PushConstants.OPPO_PUSH_APPKEY, PushConstants.OPPO_PUSH_APPSECRET, new OPPOPushImpl());
        XGPushConfig.setOppoPushAppId(context, PushConstants.OPPO_PUSH_APPKEY);
        XGPushConfig.setOppoPushAppKey(context, PushConstants.OPPO_PUSH_APPSECRET);
        XGPushConfig.enableOtherPush(context, true);
    }

    /**
     * 初始化 google fcm
     */
    private static void initFCM() {
        // The token fetch completes asynchronously; on failure only a warning is logged and no
        // token is forwarded.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("Google FCM", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(token, Platforms.GOOGLE);
                   Log.i("Google FCM", "init, Token = " + token);
                });
    }

    private static void initMeizu(Context context){
        XGPushConfig.enableOtherPush(context, true);
        XGPushConfig.setMzPushAppId(context, PushConstants.MZ_PUSH_APPID);
        XGPushConfig.setMzPushAppKey(context, PushConstants.MZ_PUSH_APPKEY);
    }

    private static void uninitHuaweiPush(Activity activity) {
        // Uses the same app id and scope as initHuaweiPush, so the token obtained there is the one
        // deleted.
        String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
        try {
            HmsInstanceId.getInstance(activity).deleteToken(appId, PushConstants.HUAWEI_TOKEN_SCOPE);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    // 反初始化
    public static void uninit(Activity activity) {
        // Reads 0 when init never stored a platform; 0 matches no case below and has no preference
        // key, so only logging happens apart from removing the listener.
        int platform = SharedPreferencesUtils.getInt(activity, PushConstants.SP_KEY_PLATFORM, 0);
        // Vendor unregistration failures are caught and logged so the token and listener cleanup
        // below still runs.
        try {
            // 从三方推送注销
            switch (platform) {
                case Platforms.XIAOMI:
                    MiPushClient.unregisterPush(activity);
                    break;
                case Platforms.HUAWEI:
                    uninitHuaweiPush(activity);
                    break;
                case Platforms.OPPO:
                    HeytapPushManager.unRegister();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.w(TAG, "uninit, Platform : " + ThirdPushTokenMgr.getPlatformName(platform), e);
        }
        // Every platform shares one key, so this clears whichever token was saved last, whatever
        // platform saved it.
        ThirdPushTokenMgr.getInstance().removeThirdPushToken(activity, platform);
        String spKey = ThirdPushTokenMgr.getPushSPKey(platform);
        if (spKey != null) {
            SharedPreferencesUtils.remove(activity, spKey);
        }
        TUIKit.removeIMEventListener(sListener);
    }
}
