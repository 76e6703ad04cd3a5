/*
 * Static helpers that read and write typed values in one private preferences file, each call
 * reopening it through sp() with the caller's Context, so every Context of the app reaches the
 * same data. Writes use apply(), which updates the in-memory copy at once and saves to disk in the
 * background, so a later get already sees the new value.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in the SharedPreferences file "Activity_config".
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "Activity_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    //清除所有保存的数据
    public static void SharedPreRemove(Context context) {
        // Removes every key in the file, not only keys written through this class.
        sp(context).edit().clear().apply();
    }
}
