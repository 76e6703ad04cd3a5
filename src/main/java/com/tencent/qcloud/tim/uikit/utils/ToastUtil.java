/*
 * Shows short or long toasts by posting to the main looper, so callers on worker threads such as
 * network callbacks can use it; both public methods share one private path.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;

/** Toasts with the application context, from any thread. */
public class ToastUtil {
    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The context is looked up when the post runs, not at call time: the kit's context
                // first, then the application's, and the toast is dropped without error if both
                // are null.
                Context context = TUIKit.getAppContext() != null ? TUIKit.getAppContext() : TXAppLication.getAppContext();
                if (context != null) {
                    Toast.makeText(context, message, duration).show();
                }
            }
        });
    }
}
