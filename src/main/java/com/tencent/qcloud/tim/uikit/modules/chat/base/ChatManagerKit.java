/*
 * Sends one message to the chat that the subclass names, after checking that there is something to
 * send and a target id. It builds an offline push title and text, then puts the id in the receiver
 * or group slot according to isGroup. When the SDK answers, it updates the MessageInfo's id, time
 * and status before telling the callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Sends messages of one chat: a subclass says who the chat is with (getCurrentChatInfo) and
 * whether it is a group chat.
 */
public abstract class ChatManagerKit {
    private static final String TAG = "ChatManagerKit";

    /**
     * Read on every send, so a subclass may change the target between sends.
     */
    public abstract ChatInfo getCurrentChatInfo();

    /**
     * Decides whether the chat id goes in the receiver slot or the group slot.
     */
    protected abstract boolean isGroup();

    /**
     * Sends {@code message} to the current chat; the offline push shows the user's nickname and
     * the text. On success {@code callBack} gets the MessageInfo (status updated).
     */
    public void sendMessage(final MessageInfo message, final IUIKitCallBack callBack) {
        ChatInfo chatInfo = getCurrentChatInfo();
        // A missing message, SDK message, chat or target id fails at once with code -1, and the
        // SDK is never called.
        if (message == null || message.getTimMessage() == null || chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            if (callBack != null) {
                callBack.onError(TAG, -1, "没有可发送的消息");
            }
            return;
        }
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        String nick = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        // Falls back to the login user id when no nickname is stored.
        pushInfo.setTitle(TextUtils.isEmpty(nick) ? V2TIMManager.getInstance().getLoginUser() : nick);
        // Only text messages with an extra show their text; every other message shows a fixed
        // placeholder.
        pushInfo.setDesc(message.getMsgType() == MessageInfo.MSG_TYPE_TEXT && message.getExtra() != null
                ? message.getExtra().toString() : "[自定义消息]");
        boolean group = isGroup();
        // For a group the receiver is null and the group id is set, and for C2C it is the reverse.
        // onlineUserOnly is false, so offline users still receive the message.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(),
                group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                V2TIMManager.V2TIM_PRIORITY_DEFAULT, false, pushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Copies the server's id and timestamp back into the MessageInfo the
                        // caller holds.
                        message.setId(v2TIMMessage.getMsgID());
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The failure status is set even when no callback is given.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
    }
}
