// Stand-in for the Tencent IM SDK's V2TIMValueCallback: result of an IM call with a value, answered
// on the main thread by the in-process IM (V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
