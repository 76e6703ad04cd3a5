// Stand-in for Huawei HMS Core push (com.huawei.hms, not served): getToken makes a device token here (a
// random UUID, kept in this app's preferences) and returns it; deleteToken forgets it. Nothing is
// delivered.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static final String KEY_TOKEN = "token";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Never blocks or throws here; the HMS call blocks, must run off the main thread and can throw
     * ApiException.
     */
    public String getToken(String appId, String scope) throws ApiException {
        String token = prefs().getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("hms_push_stand_in", Context.MODE_PRIVATE);
    }
}
