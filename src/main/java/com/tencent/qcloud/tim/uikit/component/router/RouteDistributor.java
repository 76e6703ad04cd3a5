/*
 * Opens app screens through ARouter by building a postcard from a Routes path, adding intent flags
 * and navigating from the given Context. Main, login and scheme clear the current task so the
 * target becomes its new root, while chat keeps the existing stack and passes a ChatInfo along.
 */
package com.tencent.qcloud.tim.uikit.component.router;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 各个平台的分发入口，所有 ARouter 相关的路由都应该在这里面实现。
 */
public class RouteDistributor {

    /**
     * The callback is handed to ARouter, which reports through it whether the route was found and
     * when it arrives.
     */
    public static void navigateToMain(Context activity, NavigationCallback callback) {
        // NEW_TASK lets a non-Activity Context start the screen, and CLEAR_TASK, which works only
        // alongside NEW_TASK, drops every activity already in the task so Back cannot return to
        // them.
        ARouter.getInstance()
                .build(Routes.MAIN.path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity, callback);
    }

    public static void navigateToLogin(Context activity, NavigationCallback callback) {
        ARouter.getInstance()
                .build(Routes.LOGIN.path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity, callback);
    }

    public static void navigateToLogin(Context activity) {
        ARouter.getInstance()
                .build(Routes.LOGIN.path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
    }

    public static void navigateToScheme(Context activity) {
        ARouter.getInstance()
                .build(Routes.SCHEME.path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
    }
    //信息页面
    public static void navigateToChat(Context activity, ChatInfo task) {
        // Only NEW_TASK here, so open screens stay beneath the chat; the receiver must read the
        // extra under the exact key "chatInfo".
        ARouter.getInstance()
                .build(Routes.CHAT.path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withSerializable("chatInfo", task)
                .navigation(activity);

    }
}
