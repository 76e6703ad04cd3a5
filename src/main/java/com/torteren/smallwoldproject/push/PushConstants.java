/*
 * Holds the vendor push credentials, the numeric business ids used when reporting tokens to the IM
 * offline push service, and the shared preference keys. PushSDK hands the credential strings to
 * the vendor SDKs and XGPushConfig. ThirdPushTokenMgr picks the long ids per platform. Every token
 * key resolves to a single preference entry.
 */
package com.torteren.smallwoldproject.push;

public class PushConstants {

    // 华为联盟 client/app_id
    public static final String HUAWEI_PUSH_APPID = "YOUR_HUAWEI_PUSH_APPID";
    /**
     * Scope passed with the app id both when requesting and when deleting the Huawei token, so
     * both calls address the same token.
     */
    public static final String HUAWEI_TOKEN_SCOPE = "HCM";

    //OPPO推送相关参数 如果不是OPPO手机，则不需要配置
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";//填写控制台显示的 App Id
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";//控制台添加应用的控制台显示的 App Secret 值

    //vivo推送相关参数 如果不是vivo手机，则不需要配置
    public static final String VIVO_PUSH_APPKEY = "";
    public static final String VIVO_PUSH_APPID = "";

    // 小米推送
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    /**
     * Passed with the app id to MiPushClient.registerPush and to XGPushConfig for Xiaomi devices.
     */
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    public static final String MI_PUSH_APP_SECRET = "YOUR_MI_PUSH_APP_SECRET";

    // google fcm
    public static final long TPNS_GCM_PUSH_ID = 16844L;

    // 华为
    public static final long TPNS_HUAWEI_PUSH_ID = 17949L;
    // OPPO
    public static final long TPNS_OPPO_PUSH_ID = 16859L;
    // 小米
    public static final long TPNS_MI_PUSH_ID = 17925L;
    // VIVO
    public static final long TPNS_VIVO_PUSH_ID = 17927L;

    // 魅族
    public static final long TPNS_MEIZU_PUSH_ID = 17926L;
    /**
     * The Meizu app id and key are handed to XGPushConfig in initMeizu.
     */
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";

    /**
     * Stores the Platforms code chosen in init; uninit reads it back to know which vendor to
     * unregister from, getting 0 if nothing was stored.
     */
    public static final String SP_KEY_PLATFORM = "sp_key_platform";

    public static final String SP_KEY_HUAWEI_TOKEN = "sp_key_huawei_token";
    /**
     * Every vendor token key aliases the Huawei key, so only one token is kept and saving a token
     * for any platform overwrites the previous one.
     */
    public static final String SP_KEY_OPPO_TOKEN = SP_KEY_HUAWEI_TOKEN;
    public static final String SP_KEY_VIVO_TOKEN = SP_KEY_HUAWEI_TOKEN;
    public static final String SP_KEY_XIAOMI_TOKEN = SP_KEY_HUAWEI_TOKEN;
    public static final String SP_KEY_MEIZU_TOKEN = SP_KEY_HUAWEI_TOKEN;
    public static final String SP_KEY_GOOGLE_TOKEN = SP_KEY_HUAWEI_TOKEN;
}
