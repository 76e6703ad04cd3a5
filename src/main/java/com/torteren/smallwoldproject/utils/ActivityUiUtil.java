/*
 * Small UI helpers. They cover a one-second click throttle shared by the whole app, hiding the
 * soft keyboard, and two dp-to-px conversions that differ only in which display metrics supply the
 * density.
 */
package com.torteren.smallwoldproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面相关的小工具
 */
public class ActivityUiUtil {
    /** 两次点击的最小间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so one accepted click anywhere blocks clicks on every other caller for the next
     * second.
     */
    private static long lastClickTime;

    /**
     * 防重复点击
     *
     * @return true 表示这次点击有效；距上次有效点击不足 1 秒返回 false
     */
    public static boolean isFastClick() {
        // elapsedRealtime keeps counting even if the wall clock is changed, so the interval cannot
        // go negative.
        long curClickTime = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime unchanged. Clicks at 5000, 5400 and 6000 ms give
        // true, false, true, since 6000 - 5000 = 1000 meets the limit.
        if (lastClickTime == 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /** 关闭软键盘 */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still gives a valid token for this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** dp 转 px */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** dp 转 px（按系统屏幕密度） */
    public static int dp2px(int dpValue) {
        // System resources need no context, but they ignore any density override applied to the
        // app's own resources.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
