/*
 * One process-wide instance, created eagerly, holding plain unsynchronized fields; nothing here is
 * saved to storage, so the values last only as long as the process.
 */
package com.torteren.smallwoldproject.TXKit;

/**
 * The IM login state of this process: user id, token, avatar and whether to log in again
 * automatically. Cleared by logout (token "", autoLogin false).
 */
public class UserInfo {
    /**
     * Eager static instance: getInstance always returns this same object and never null.
     */
    private static final UserInfo sUserInfo = new UserInfo();

    private String userId;
    private String token;
    private String avatar;
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return sUserInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
