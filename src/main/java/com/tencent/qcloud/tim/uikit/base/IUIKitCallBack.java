/*
 * Reports the outcome of an asynchronous TUIKit call to its caller.
 */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Result of a TUIKit call (login, logout, conversation load, camera). Called on the main thread.
 * {@code module} names the part that failed.
 */
public interface IUIKitCallBack {
    /**
     * Login and logout pass null here.
     */
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
