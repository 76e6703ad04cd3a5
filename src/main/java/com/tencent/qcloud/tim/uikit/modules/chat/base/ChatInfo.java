/*
 * Serializable description of one chat: conversation type, target id, display name and a
 * public-hall flag.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/**
 * Who a chat screen talks to, passed as the Serializable extra "chatInfo": the type
 * (V2TIMConversation.V2TIM_C2C = 1 or V2TIM_GROUP = 2), the peer's IM user id or the group id,
 * the title, and whether it is the public chat hall.
 */
public class ChatInfo implements Serializable {
    /**
     * One-to-one unless setType is called.
     */
    private int type = V2TIMConversation.V2TIM_C2C;
    /**
     * ChatManagerKit refuses to send while this is null or empty.
     */
    private String id;
    private String chatName;
    /**
     * False unless set.
     */
    private boolean publicChat;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public boolean isPublicChat() {
        return publicChat;
    }

    public void setPublicChat(boolean publicChat) {
        this.publicChat = publicChat;
    }
}
