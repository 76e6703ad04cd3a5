/*
 * Detects the phone maker from Build.BRAND and Build.MANUFACTURER, and checks whether Google Play
 * services can be used. Each brand check ignores case and matches the main name on either field,
 * while sub-brands are matched on BRAND only.
 */
package com.torteren.smallwoldproject.util;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * 手机品牌判断，用于选择离线推送通道。
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        // "redmi" is matched on BRAND only, so a device reporting it as its manufacturer alone
        // would not count.
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandHuawei() {
        // A device whose BRAND is "honor" counts as Huawei here.
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || "22c4185e".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandOppo() {
        // Realme and OnePlus devices count as OPPO here, but only through BRAND.
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || "realme".equalsIgnoreCase(Build.BRAND) || "oneplus".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        // Unlike the other checks, no sub-brand is matched.
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** 是否有可用的 Google Play 服务（FCM 推送需要） */
    public static boolean isGoogleServiceSupport(Context context) {
        // Catching Throwable turns any error from the Play services library, not only exceptions,
        // into false. Any status other than SUCCESS, such as an update being required, also counts
        // as unavailable.
        try {
            return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            return false;
        }
    }
}
