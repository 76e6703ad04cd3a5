// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push, not served): register makes a
// registration id here (a random UUID, kept in this app's preferences) and answers through the callback
// on the main thread; unRegister forgets it. Nothing is delivered.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final String KEY_REG_ID = "regId";
    private static Context appContext;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public static boolean isSupportPush() {
        // Always true here; the HeyTap SDK returns false on phones without its push service.
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        appContext = context.getApplicationContext();
        callback = resultService;
        String regId = prefs().getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_REG_ID, regId).apply();
        }
        final String id = regId;
        if (resultService != null) {
            new Handler(Looper.getMainLooper()).post(() -> resultService.onRegister(0, id));
        }
    }

    public static void unRegister() {
        if (appContext != null) {
            prefs().edit().remove(KEY_REG_ID).apply();
        }
        final ICallBackResultService cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onUnRegister(0));
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE);
    }
}
