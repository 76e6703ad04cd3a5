// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp.push, not served): the results of
// HeytapPushManager.register and unRegister; response code 0 is success.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);
}
