/*
 * Serializable user record passed in call Intents; userSig is used to enter the call room.
 */
package com.tencent.liteav.login;

import java.io.Serializable;

/**
 * 通话用的用户资料。isOnlineVideo 为 "1" 表示来自一对一视频匹配。
 */
public class UserModel implements Serializable {
    public String userId;
    public String userAvatar;
    public String userName;
    public String phone;
    public String userSig;
    public String isOnlineVideo;
}
