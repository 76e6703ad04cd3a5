/*
 * Converts dp to pixels for the indicator code.
 */
package com.torteren.smallwoldproject.magicindicator.buildins;

import android.content.Context;

/**
 * 指示器用的尺寸换算
 */
public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds: 3dp at density 2.625 is 7.875, plus 0.5 gives
        // 8px.
        return (int) (dpValue * density + 0.5);
    }

}
