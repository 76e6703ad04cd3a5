// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: told on the main thread about every
// message others send to the logged-in user or to a group it is in.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /**
     * Only the new-message callback exists in this stub; the SDK's listener also has revoke and
     * read-receipt callbacks.
     */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
