// Stand-in for the Tencent TPNS push SDK (com.tencent.android.tpush, not served): registerPush makes a
// device token here (a random UUID, kept in this app's preferences) and answers on the main thread;
// accounts and tags are kept and can be read back. clickNotification is the device handing a tapped
// notification to the app's XGPushBaseReceiver (a broadcast); nothing else is delivered.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {

    static final String PREFS = "tpns_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_TAGS = "tags";

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
        final String data = token;
        if (callback != null) {
            post(() -> callback.onSuccess(data, 0));
        }
    }

    /** One account per type: an account of a type already bound replaces it. */
    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        List<AccountInfo> kept = getAccounts(context);
        for (AccountInfo info : accounts) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).accountType == info.accountType) {
                    kept.remove(i);
                }
            }
            kept.add(info);
        }
        saveAccounts(context, kept);
        if (callback != null) {
            post(() -> callback.onSuccess(null, 0));
        }
    }

    public static void delAccount(Context context, String account) {
        List<AccountInfo> kept = getAccounts(context);
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (kept.get(i).accountName != null && kept.get(i).accountName.equals(account)) {
                kept.remove(i);
            }
        }
        saveAccounts(context, kept);
    }

    public static void clearTags(Context context, String operateName, XGIOperateCallback callback) {
        prefs(context).edit().remove(KEY_TAGS).apply();
        if (callback != null) {
            post(() -> callback.onSuccess(operateName, 0));
        }
    }

    public static void clearAndAppendTags(Context context, String operateName, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    /** What the device does when the user taps a notification that opens activityName: a broadcast to the app's receiver. */
    public static void clickNotification(Context context, String activityName) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_CLICKED).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, NotificationAction.intent.getType())
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY_NAME, activityName));
    }

    /** The accounts bound on this device. */
    public static List<AccountInfo> getAccounts(Context context) {
        List<AccountInfo> list = new ArrayList<>();
        String saved = prefs(context).getString(KEY_ACCOUNTS, "");
        for (String line : saved.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                list.add(new AccountInfo(Integer.parseInt(line.substring(0, colon)), line.substring(colon + 1)));
            }
        }
        return list;
    }

    /** The tags set on this device. */
    public static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<>()));
    }

    private static void saveAccounts(Context context, List<AccountInfo> accounts) {
        StringBuilder sb = new StringBuilder();
        for (AccountInfo info : accounts) {
            sb.append(info.accountType).append(':').append(info.accountName).append('\n');
        }
        prefs(context).edit().putString(KEY_ACCOUNTS, sb.toString()).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String token(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
