/*
 * Turns an incoming IM message into a notification. It skips messages that TUIKitUtils says to
 * ignore and builds a title and text with getNotifyData. A call invitation in the dialing state
 * then goes to the call notification, and everything else goes to the chat notification.
 */
package com.torteren.smallwoldproject.notification;

import android.content.Context;
import android.text.TextUtils;

import com.crossgate.push.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

public class MessageNotifyUtil {
    public static void onNewMessage(V2TIMMessage message) {
        if (TUIKitUtils.ignoreNotification(message)) {
            return;
        }

        // Null means the message is the user's own, could not be parsed, or is of a type with no
        // text to show.
        NotifyData data = getNotifyData(message);
        if (data == null) {
            return;
        }

        // A null model, or any action other than dialing, falls through to the chat notification.
        CallModel model = CallModel.convert2VideoCallData(message);
        if (model != null && model.action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            MessageNotification.getInstance().notifyAVCall(model, data);
        } else {
            MessageNotification.getInstance().notifyMessage(message, data);
        }
    }

    /**
     * The title comes from the message's offline push info, else the sender's alias or name, else
     * the app label.
     */
    private static NotifyData getNotifyData(V2TIMMessage message) {
        final Context context = TXAppLication.getAppContext();
        final MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(message);
        if (messageInfo == null) {
            return null;
        }

        if (messageInfo.isSelf()) {
            return null;
        }

        String title = null;
        String desc = null;

        V2TIMOfflinePushInfo pushInfo = message.getOfflinePushInfo();
        if (pushInfo != null) {
            title = pushInfo.getTitle();
            desc = pushInfo.getDesc();
        }

        if (TextUtils.isEmpty(title)) {
            title = messageInfo.getAliasOrName();

            if (TextUtils.isEmpty(title)) {
                title = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
            }
        }

        // The message type matters only when the push info gives no description. Listed types use
        // the extra's text, or a default string when the extra is null; any other type yields no
        // notification. Example: a text message with no push info and extra "hi" gives desc "hi".
        if (TextUtils.isEmpty(desc)) {
            switch (messageInfo.getMsgType()) {
                case MessageInfo.MSG_TYPE_TEXT:
                case MessageInfo.MSG_TYPE_IMAGE:
                case MessageInfo.MSG_TYPE_AUDIO:
                case MessageInfo.MSG_TYPE_VIDEO:
                case MessageInfo.MSG_TYPE_FILE:
                case 112:
                case 128:
                    if (messageInfo.getExtra() != null) {
                        desc = messageInfo.getExtra().toString();
                    } else {
                        desc = context.getString(R.string.default_notif_chat_message);
                    }
                    break;
                default:
                    return null;
            }
        }
        return new NotifyData(title, desc);
    }
}
