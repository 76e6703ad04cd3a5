// Stand-in for the Tencent IM SDK's V2TIMCallback: result of an IM call without a value, answered
// on the main thread by the in-process IM (V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
