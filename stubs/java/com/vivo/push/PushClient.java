// Stand-in for the vivo push SDK (com.vivo.push, not served): turnOnPush makes a registration id here (a
// random UUID, kept in this app's preferences) and answers state 0 on the main thread; getRegId reads
// it. Nothing is delivered.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {
    private static final String KEY_REG_ID = "regId";
    private static PushClient instance;

    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /**
     * Does nothing here, whereas the vivo SDK prepares its push client in this call before
     * turnOnPush.
     */
    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (getRegId() == null) {
            prefs().edit().putString(KEY_REG_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
        }
    }

    public String getRegId() {
        return prefs().getString(KEY_REG_ID, null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
    }
}
