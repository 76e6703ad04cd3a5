/*
 * Keeps a static list of open activities with no duplicates, so they can all be finished at once.
 * finshAll finishes each activity that is not already finishing, then empties the list.
 */
package com.torteren.smallwoldproject.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：BaseActivity 创建时加入、销毁时移除，重新登录时 finshAll 关闭全部页面。
 */
public class ActivityCollor {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已打开的 Activity
     */
    public static void finshAll() {
        // 复制一份再遍历：finish 之后 onDestroy 会回调 removeActivity 修改列表
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Also drops entries that removeActivity has not removed yet, because onDestroy comes
        // later.
        activities.clear();
    }
}
