/*
 * Plain holder for the logged-in user's id, signature, nickname and avatar URL; every field starts
 * null and changes only through its setter.
 */
package com.tencent.qcloud.tim.uikit.config;

/**
 * The logged-in user's data TUIKit keeps: id and signature (set by TUIKit.login), nickname and
 * avatar (set by the app after its profile loads).
 */
public class GeneralConfig {
    private String userId;
    /**
     * TUIKit.logout sets this back to null.
     */
    private String userSig;
    /**
     * ChatManagerKit uses it as the offline push title, and falls back to the login user when it
     * is empty.
     */
    private String userNickname;
    private String userFaceUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}
