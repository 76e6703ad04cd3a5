/*
 * A plain mutable holder for one chat message as the UI draws it: sender and conversation fields,
 * flags for own, group and read, a type code, a send status, a timestamp in seconds, a payload
 * object, and the SDK message it came from. MessageInfoUtil fills it either from a received or
 * stored message or for a new outgoing one, and the chat screen reads it to choose the bubble
 * side, the time label and the shown text. No field is validated, so any getter returns null, zero
 * or false until its setter has run.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A chat message as the UI shows it, made from a V2TIMMessage by MessageInfoUtil. {@code extra}
 * is the text of a text message, or the custom data as a String (UTF-8) of a custom message.
 */
public class MessageInfo {
    /**
     * These codes are this class's own numbering, separate from the SDK's element-type constants;
     * MessageInfoUtil maps the SDK's text and custom elements onto MSG_TYPE_TEXT and
     * MSG_TYPE_CUSTOM.
     */
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_VIDEO = 0x40;
    public static final int MSG_TYPE_FILE = 0x50;
    public static final int MSG_TYPE_LOCATION = 0x70;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    /**
     * Statuses start at 1, so a MessageInfo whose status was never set reads 0, which matches none
     * of them.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private String fromUser;
    private String nickName;
    private String faceUrl;
    private String groupId;
    /**
     * Decides whether the chat list puts the message in the right-hand (own) or left-hand bubble.
     */
    private boolean self;
    private boolean group;
    private boolean read;
    private int msgType;
    private int status;
    private long msgTime;
    /**
     * Every shown builder stores a String here, but the field is typed Object, so readers call
     * toString after a null check.
     */
    private Object extra;
    /**
     * The SDK message itself, kept so an outgoing message can be handed to the SDK after it is
     * shown.
     */
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** The sender's nickname, else its user id. */
    public String getAliasOrName() {
        // An empty nickname counts the same as null and falls back to fromUser, which may itself
        // be null.
        return TextUtils.isEmpty(nickName) ? fromUser : nickName;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
