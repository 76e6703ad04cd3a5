/*
 * Plain holder for one user's profile fields, with no logic; any field may be null.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base;

import java.io.Serializable;

/**
 * IM用户资料
 */
public class TXUserInfo implements Serializable {
    public String userId;
    public String userName;
    public String avatarURL;
    public String userDefined; //自定义签名
}
