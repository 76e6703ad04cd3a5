/*
 * Decides whether this app's main process is in the foreground by scanning the running process
 * list for an entry named exactly as the package.
 */
package com.torteren.smallwoldproject.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统相关
 */
public class SystemUtil {

    /** 本应用是否在前台 */
    public static boolean isAppInForeground(Context context) {
        // A null context, service or process list all give false, never an exception.
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package counts, so a separate ":remote" style
            // process is skipped. Only IMPORTANCE_FOREGROUND gives true, so a process that is
            // merely visible returns false.
            if (info.processName.equals(packageName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
