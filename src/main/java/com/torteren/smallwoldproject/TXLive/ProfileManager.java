/*
 * Holds the current user's call identity as one process-wide instance. login checks that the id
 * and signature are both non-empty, stores them and reports the result synchronously through
 * ActionCallback. setUserModel replaces the full profile. getUserModel prefers the stored profile
 * and otherwise builds one from the id and signature alone, so callers can read an identity before
 * any profile is set.
 */
package com.torteren.smallwoldproject.TXLive;

import android.text.TextUtils;

import com.tencent.liteav.login.UserModel;

/**
 * 通话模块的登录信息：记下当前用户的 IM id、userSig 和资料，供视频通话使用。
 * login 只检查并保存 id 和 userSig，IM 登录由调用方在成功回调里再做。
 */
public class ProfileManager {

    private static ProfileManager sInstance;

    private String mUserId;
    private String mUserSig;
    private UserModel mUserModel;

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ProfileManager getInstance() {
        if (sInstance == null) {
            sInstance = new ProfileManager();
        }
        return sInstance;
    }

    private ProfileManager() {
    }

    public void login(String userId, String userSig, ActionCallback callback) {
        // On failure the id and signature stored earlier are kept, and the callback gets code -1.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onFailed(-1, "userId或userSig为空");
            }
            return;
        }
        mUserId = userId;
        mUserSig = userSig;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setUserModel(UserModel userModel) {
        mUserModel = userModel;
        // A null model clears the profile but keeps id and signature: after login("u1","s1") and
        // then setUserModel(null), getUserModel returns a new model with userId "u1".
        if (userModel != null) {
            mUserId = userModel.userId;
            mUserSig = userModel.userSig;
        }
    }

    /**
     * 当前用户的资料；login 后、setUserModel 前只有 userId 和 userSig。未登录时为 null。
     */
    public UserModel getUserModel() {
        if (mUserModel != null) {
            return mUserModel;
        }
        if (mUserId == null) {
            return null;
        }
        // A new object on every call, so edits to it are not kept.
        UserModel model = new UserModel();
        model.userId = mUserId;
        model.userSig = mUserSig;
        return model;
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
