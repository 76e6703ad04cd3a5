/*
 * Converts between SDK messages and MessageInfo in both directions. The outgoing builders create
 * the SDK message first and then wrap it as the login user's own, read, sending message stamped
 * with the current time. createMessageInfo maps a received or stored message and keeps only text
 * and custom kinds, so callers must handle its null result; the list variant applies it to a page
 * of messages and overrides the group flag.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Builds MessageInfo from IM messages, and new outgoing messages from text. */
public class MessageInfoUtil {

    /** An outgoing text message (not sent yet). */
    public static MessageInfo buildTextMessage(String text) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        return outgoing(msg, MessageInfo.MSG_TYPE_TEXT, text);
    }

    /** An outgoing custom message carrying {@code data} (UTF-8), not sent yet. */
    public static MessageInfo buildCustomMessage(String data) {
        // A null data string makes getBytes throw; the same String is kept as extra, so the
        // sender's bubble shows it without decoding the bytes back.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return outgoing(msg, MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    /**
     * Shared tail of both builders: marking the message as own, read and sending lets it show in a
     * right-hand bubble before the SDK has answered.
     */
    private static MessageInfo outgoing(V2TIMMessage msg, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        // Divided by 1000 so the time is in the same seconds unit as received messages, e.g.
        // 12345678 ms becomes 12345.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /** The MessageInfo of a text or custom message; null for other kinds. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        // A message whose type says text but whose element is null falls through to the final
        // branch and yields null.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getTextElem() != null) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(msg.getTextElem().getText());
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.getCustomElem() != null) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            byte[] data = msg.getCustomElem().getData();
            // Missing custom data becomes "" rather than null, so readers of extra never get null
            // for a custom message.
            info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
        } else {
            return null;
        }
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setNickName(msg.getNickName());
        info.setFaceUrl(msg.getFaceUrl());
        info.setGroupId(msg.getGroupID());
        // The group flag is set only from a non-empty group ID here; TIMMessages2MessageInfos
        // replaces it with its own argument.
        info.setGroup(msg.getGroupID() != null && msg.getGroupID().length() > 0);
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        info.setMsgTime(msg.getTimestamp());
        // Only the SDK's fail and sending statuses map across; any other status counts as sent.
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MessageInfo.MSG_STATUS_SEND_FAIL
                : msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? MessageInfo.MSG_STATUS_SENDING
                : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        return info;
    }

    /**
     * MessageInfo of each text/custom message, in the given order (others are left out).
     * {@code isGroup} marks them as group messages.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        // A null list yields an empty mutable list, never null.
        if (timMessages == null) {
            return list;
        }
        for (V2TIMMessage msg : timMessages) {
            MessageInfo info = createMessageInfo(msg);
            if (info != null) {
                // The caller's flag wins over the group-ID test made in createMessageInfo.
                info.setGroup(isGroup);
                list.add(info);
            }
        }
        return list;
    }
}
