/*
 * Serializable carrier for an offline push payload, with one getter and one setter per field and
 * no checks. Any field may be null or zero when a receiver reads it. Only version and chatType
 * have non-zero defaults, so a bean built without setters reads as version 1, C2C.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * Payload of an offline push (Intent extra "offline_message"): which chat it came from
 * (chatType 1 = C2C, 2 = group; sender = the peer's user id or the group id), the sender's
 * nickname and avatar, the text and the send time (seconds).
 */
public class OfflineMessageBean implements Serializable {
    /**
     * Starts at 1 unless set.
     */
    private int version = 1;
    /**
     * Defaults to 1, C2C.
     */
    private int chatType = 1;
    /**
     * 0 unless set.
     */
    private int action;
    private String sender;
    private String nickname;
    private String faceUrl;
    private String content;
    private long sendTime;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
