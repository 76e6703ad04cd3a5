/*
 * Thin wrapper over the AndroidX compat helpers, so callers test whether a runtime permission is
 * granted and, if not, ask for it with a request code of their choosing.
 */
package com.torteren.smallwoldproject.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionChecker {

    /**
     * @return true 表示已授权
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 申请权限，结果回到 Activity.onRequestPermissionsResult */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
