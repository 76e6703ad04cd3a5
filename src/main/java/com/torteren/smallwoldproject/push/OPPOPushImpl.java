/*
 * Receives the OPPO push SDK's register and unregister callbacks and logs each one. Only a
 * register response code of 0 hands the registerID to ThirdPushTokenMgr under Platforms.OPPO.
 */
package com.torteren.smallwoldproject.push;

import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO 推送注册结果：注册成功后把 registerID 作为离线推送 token 上报给 IM。
 */
public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";

    @Override
    public void onRegister(int responseCode, String registerID) {
        Log.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // Any non-zero code is only logged, so no token is stored for that attempt.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID, Platforms.OPPO);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.i(TAG, "onUnRegister responseCode: " + responseCode);
    }
}
