// Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates and sends text/custom messages,
// keeps history per conversation, marks conversations read. Messages sent with onlineUserOnly and
// messages of AVChatRoom groups are handed to the listeners but not stored.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.addListener(V2TIMManager.advancedMsgListeners, listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.advancedMsgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        m.customElem.extension = extension;
        return m;
    }

    /** Sends to {@code receiver} (C2C) or {@code groupID}; returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (callback != null) {
            V2TIMManager.post(() -> callback.onProgress(100));
        }
        // The priority argument is dropped here, unlike the SDK, which uses it to decide which
        // group messages get through under heavy traffic.
        return V2TIMManager.send(V2TIMManager.actor(), message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    /** Newest first, at most {@code count}, older than {@code lastMsg} when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    /** Newest first, at most {@code count}, older than {@code lastMsg} when given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.notLoggedIn(callback)) {
                return;
            }
            List<V2TIMMessage> out = new ArrayList<>();
            V2TIMConversation c = V2TIMManager.conversations(V2TIMManager.loginUser).get(conversationID);
            if (c != null) {
                for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                    V2TIMMessage m = c.messages.get(i);
                    if (lastMsg == null || m.seq < lastMsg.seq) {
                        out.add(m);
                    }
                }
            }
            V2TIMManager.succeed(callback, out);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.markRead("group_" + groupID, callback);
    }
}
