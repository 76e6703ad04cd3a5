// Stand-in for the Tencent IM SDK's V2TIMMessage: one text or custom message as kept by the
// in-process IM. Each user's conversation holds its own copy, so isSelf/isRead/getUserID are
// seen from that user's side (getUserID = the C2C peer, null for group messages).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    boolean self;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    /**
     * Only text and custom elements can be held, though the constants above name image, sound,
     * video, file, location and face types; the SDK's message also has getters for those elements
     * and for the message seq, which is stored here but not exposed.
     */
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /** The copy kept in {@code owner}'s conversation. */
    V2TIMMessage copyFor(String owner, String receiver) {
        V2TIMMessage c = new V2TIMMessage();
        c.msgID = msgID;
        c.timestamp = timestamp;
        c.seq = seq;
        c.sender = sender;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.groupID = groupID;
        c.status = status;
        c.elemType = elemType;
        c.textElem = textElem;
        c.customElem = customElem;
        c.offlinePushInfo = offlinePushInfo;
        c.self = owner.equals(sender);
        c.read = c.self;
        c.userID = groupID != null ? null : (c.self ? receiver : sender);
        return c;
    }
}
