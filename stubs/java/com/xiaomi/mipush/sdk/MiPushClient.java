// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush, not served): registerPush makes a registration
// id here (a random UUID, kept in this app's preferences); unregisterPush forgets it. Nothing is
// delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static final String KEY_REG_ID = "regId";

    /**
     * appId and appKey are ignored here; the real SDK registers the app with them.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        if (prefs(context).getString(KEY_REG_ID, null) == null) {
            prefs(context).edit().putString(KEY_REG_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove(KEY_REG_ID).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
    }
}
