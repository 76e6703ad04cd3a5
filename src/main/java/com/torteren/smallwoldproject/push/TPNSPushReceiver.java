/*
 * Logs each TPNS notification click and passes it on as a sticky EventBus event of type
 * XGPushClickedResult.
 */
package com.torteren.smallwoldproject.push;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver for TPNS callbacks. A tapped notification is posted sticky on EventBus, where
 * MainActivity.jumpContent opens the screen its title names, also when MainActivity starts later.
 */
public class TPNSPushReceiver extends XGPushBaseReceiver {
    private static final String TAG = "TPNSPushReceiver";

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult result) {
        Log.i(TAG, "onNotificationClickedResult " + result);
        // EventBus keeps only the latest sticky event per class, so a newer click replaces an
        // older one that no subscriber has taken yet.
        EventBus.getDefault().postSticky(result);
    }
}
