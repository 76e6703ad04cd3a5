/*
 * Shows short toasts from any thread by posting to the main looper. mToast is only read and
 * written on the main thread, so no locking is needed.
 */
package com.torteren.smallwoldproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 吐司工具：任何线程都可以调用，实际显示切到主线程。
 */
public class ToastshowUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast mToast;

    /**
     * 线程安全的吐司
     */
    public static void showToastSafe(final String text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text shows nothing.
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the toast is shown directly, with no extra queue delay.
            showToast(text);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }

    private static void showToast(String text) {
        // 复用同一个 Toast，连续提示时只显示最新一条
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context from Utils.getApp is used, so the toast does not hold on to an
        // Activity.
        mToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
