// Stand-in for the Tencent IM SDK's V2TIMConversation: one C2C or group conversation of the
// logged-in user in the in-process IM (its messages, unread count and last message). The show
// name and face are read from the current profile or group info.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final String userID;
    final String groupID;
    int unreadCount;
    long orderKey;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String id) {
        this.type = type;
        if (type == V2TIM_C2C) {
            this.userID = id;
            this.groupID = null;
            this.conversationID = "c2c_" + id;
        } else {
            this.userID = null;
            this.groupID = id;
            this.conversationID = "group_" + id;
        }
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return type == V2TIM_GROUP ? V2TIMManager.groupType(groupID) : null;
    }

    public String getShowName() {
        return V2TIMManager.showName(type, type == V2TIM_C2C ? userID : groupID);
    }

    public String getFaceUrl() {
        return V2TIMManager.faceUrl(type, type == V2TIM_C2C ? userID : groupID);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
