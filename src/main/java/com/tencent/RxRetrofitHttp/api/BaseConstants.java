/*
 * Holds app-wide constants: storage keys, a broadcast tag, instant-messaging account identifiers,
 * login settings and activity request codes. Save_gift_path is computed once, from the external
 * storage directory, when the class is first loaded.
 */
package com.tencent.RxRetrofitHttp.api;

import android.os.Environment;

/**
 * <pre>
 *     remark   : APP 常量类
 * </pre>
 */

public class BaseConstants {
    //广播标识符
    public static final String APP_CLEAR_TAG = "clearTag";
    /**
     * The file provider authority below is built by appending to this package name, so changing it
     * also changes that authority.
     */
    public static final String APP_PackProvider = "com.torteren.smallwoldproject";
    /**
     * Yields "com.torteren.smallwoldproject.provider".
     */
    public static final String APP_FileProvider = APP_PackProvider + ".provider";

    //实名认证
    public static final String APP_Shimingrenzheng = "Shimingrenzheng";
    //自定义界面跳转识别验证码
    public static final String APP_GongGuiCode = "APP_GongGuiCode";
    //公归ID
    public static final String APP_GongGuiID = "APP_GongGuiId";
    //腾讯账号IMSDK
    public static final String APP_TX_logincode = "logincode";
    //搜索聊天室
    public static final String APP_TX_Roomcode = "RoomCode";
    //搜索公共聊天室
    public static final String APP_TX_PublicChatcode = "PublicChatcode";
    //AppId腾讯账号IMSDK
    public static final int SDKAPPID = 1400474486;
    //微信登录
    public static final String APP_WXAPPID = "YOUR_WX_APP_ID";
    /**
     * Secret used together with APP_WXAPPID above for WeChat login.
     */
    public static final String APP_WXAPPID_SECRET = "YOUR_WX_APP_SECRET";
    //客服ID
    public static final String APP_TX_kefui = "GFKFcode";
    //后台发房间通知（礼物、光环、全服礼物）用的腾讯IM账号
    public static final String APP_TX_ServerCode = "administrator";
    //礼物存储路径
    public static final String Save_gift_path = Environment.getExternalStorageDirectory()
            .getPath() + "/Gifts/";
    //用户性别
    public static final String APP_UserSex = "UserSex";
    //存用户ID
    public static final String APP_User_Id = "APP_UserId";
    //是否送过文件
    public static final String APP_isSendFile = "isSendFile";
    /**
     * The key string differs from APP_isSendFile, so the two values are stored under separate
     * entries.
     */
    public static final String APP_isSendFile_explain = "isSendFileExplain";
    //存到本地
    public static final String Save_Master_isOnline = "Save_Master_isOnline";
    //存的聊天室信息
    public static final String CHAT_INFO = "chatInfo";
    //请求code
    public static final int CHOOSE_REQUEST = 188;
    /**
     * Each request code here differs from CHOOSE_REQUEST and from the others, so a result handler
     * can tell which request returned.
     */
    public static final int CHOOSE_REQUEST_Video = 199;
    public static final int CHOOSE_REQUEST_ShiMingRZ = 1900;
    public static final int CHOOSE_REQUEST_RoomImage = 1901;
    public static final int CHOOSE_REQUEST_XXImage = 1899;
    /**Token key*/
    public static final String APP_TOKEN = "token";
    /**用户登录账号 key*/
    public static final String ACCOUNT = "account";
    /**用户登陆密码 key*/
    public static final String PWD = "password";
    /**是否自动登陆 key*/
    public static final String AUTO_LOGIN = "auto_login";
    /**注销 key*/
    public static final String LOGOUT = "logout";
    /**房间号 key*/
    public static final String ROOM = "room";
    /**
     * Key for the stored user information.
     */
    public static final String USERINFO = "userInfo";
    /**
     * The key is "UserId", not "APP_UserId" as in APP_User_Id, so a value saved under one constant
     * is not found under the other.
     */
    public static final String UserId = "UserId";
    /**
     * Key for the stored icon URL.
     */
    public static final String ICON_URL = "icon_url";
}
