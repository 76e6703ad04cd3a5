/*
 * Reduces ContextCompat's permission check to a boolean; any result other than PERMISSION_GRANTED
 * reads as false.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime-permission check. */
public class PermissionUtils {
    /** True when {@code permission} is granted to the app. */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
