/*
 * Converts density-independent pixels to screen pixels, rounding to the nearest whole pixel.
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;

public class Utils {

    /**
     * dp 转 px，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds, e.g. 10dp at density 2.75 is 27.5 + 0.5, which gives
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
