// Stand-in for the Tencent IM SDK's V2TIMConversationListener: told on the main thread when a
// conversation of the logged-in user is created or changes (new message, read mark).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
