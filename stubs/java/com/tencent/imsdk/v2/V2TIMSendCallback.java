// Stand-in for the Tencent IM SDK's V2TIMSendCallback: send result of
// V2TIMMessageManager.sendMessage; the in-process IM reports 100 then success.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
