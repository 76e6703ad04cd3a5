/*
 * Turns the payload of a tapped offline push into an OfflineMessageBean, then opens ChatActivity
 * for it. Parsing and redirect are separate calls: the caller parses first and passes the bean
 * with a Context to redirect. Every failure yields null or a silent return, so a malformed push
 * opens nothing.
 */
package com.torteren.smallwoldproject;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;

/**
 * 离线推送点击后的跳转：解析推送里带的消息，打开对应的聊天页面。
 * 推送的自定义内容是 JSON：{"entity": {chatType, sender, nickname, ...}}（也接受直接是 entity 本身）。
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    /** 魅族推送：自定义内容里取出消息 */
    public static OfflineMessageBean parseMeizuOfflineMessage(MzPushMessage message) {
        if (message == null) {
            return null;
        }
        // Only the self-defined content string of the Meizu message is used; it holds the whole
        // JSON payload.
        return parseOfflineMessage(message.getSelfDefineContentString());
    }

    private static OfflineMessageBean parseOfflineMessage(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            // getAsJsonObject throws when the top level is not a JSON object, such as an array;
            // the catch below logs it and returns null.
            JsonObject root = JsonParser.parseString(ext).getAsJsonObject();
            JsonElement entity = root.has("entity") ? root.get("entity") : root;
            // entity 可能是对象，也可能是 JSON 字符串
            if (entity.isJsonPrimitive()) {
                // Handles an entity sent as a string of JSON, e.g. "entity":"{\"sender\":\"u1\"}"
                // is parsed a second time into an object.
                entity = JsonParser.parseString(entity.getAsString());
            }
            OfflineMessageBean bean = new Gson().fromJson(entity, OfflineMessageBean.class);
            // A bean without a sender is dropped because redirect uses the sender as the
            // conversation ID.
            if (bean == null || TextUtils.isEmpty(bean.getSender())) {
                return null;
            }
            return bean;
        } catch (Exception e) {
            Log.w(TAG, "离线消息解析失败: " + ext, e);
            return null;
        }
    }

    /** 打开离线消息对应的会话（chatType 2 为群聊，其余为单聊） */
    public static void redirect(Context context, OfflineMessageBean bean) {
        if (context == null || bean == null || TextUtils.isEmpty(bean.getSender())) {
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        // Any chatType other than the SDK's group value, including 0 or an unknown number, opens a
        // one-to-one chat.
        chatInfo.setType(bean.getChatType() == V2TIMConversation.V2TIM_GROUP
                ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        // The sender becomes the conversation ID in both cases, so for a group push ChatActivity
        // treats the sender value as the group ID.
        chatInfo.setId(bean.getSender());
        chatInfo.setChatName(TextUtils.isEmpty(bean.getNickname()) ? bean.getSender() : bean.getNickname());
        Intent intent = new Intent(context, ChatActivity.class);
        // The key "chatInfo" must match what ChatActivity.initData reads; ChatInfo travels as a
        // Serializable extra.
        intent.putExtra("chatInfo", chatInfo);
        // Needed because the Context may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
