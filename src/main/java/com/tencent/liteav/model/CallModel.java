/*
 * Carries one call signal and turns it into and back from the UTF-8 JSON bytes of an IM custom
 * message. Senders build a DIALING model with newDialing, derive replies with copyWithAction and
 * send toBytes(); receivers pass each incoming message to convert2VideoCallData, which rejects
 * anything that is not a well-formed video signal.
 */
package com.tencent.liteav.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 视频通话信令：以 IM 单聊自定义消息发送，内容是本类的 JSON，callType 为 "video"。
 * 呼叫方发 DIALING，被叫方回 ACCEPT 或 REJECT，任何一方结束时发 HANGUP。
 * 作为 Intent 参数（"callModel"）传给通话界面，所以要可序列化。
 */
public class CallModel implements Serializable {

    public static final String CALL_TYPE_VIDEO = "video";

    public static final int VIDEO_CALL_ACTION_DIALING = 1;//发起呼叫
    public static final int VIDEO_CALL_ACTION_ACCEPT = 2;//接听
    public static final int VIDEO_CALL_ACTION_REJECT = 3;//拒绝
    public static final int VIDEO_CALL_ACTION_HANGUP = 4;//挂断或取消

    public String callType;
    public String callId;//一次通话的标识
    public int roomId;//通话用的 TRTC 房间号
    public int action;
    public String isOnlineVideo;//"1" 表示来自一对一视频匹配
    /**
     * 发送者的 IM 用户 id：收到信令时取自消息本身（JSON 里的值不算数），发送时不填。
     */
    public String sender;

    /**
     * 从 IM 消息里取出视频通话信令；不是信令的消息返回 null。
     */
    public static CallModel convert2VideoCallData(V2TIMMessage message) {
        // Only custom-element messages can hold a signal; text and other types return null at
        // once.
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        V2TIMCustomElem elem = message.getCustomElem();
        if (elem == null || elem.getData() == null) {
            return null;
        }
        CallModel model;
        try {
            model = new Gson().fromJson(new String(elem.getData(), StandardCharsets.UTF_8), CallModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        // Gson leaves missing fields at their defaults, so a null callId or an action of 0 marks
        // JSON that is not a call signal, such as another kind of custom message.
        if (model == null || !CALL_TYPE_VIDEO.equals(model.callType) || model.callId == null || model.action == 0) {
            return null;
        }
        model.sender = message.getSender();
        return model;
    }

    /**
     * 一次新通话的呼叫信令。
     */
    public static CallModel newDialing(String callId, int roomId, String isOnlineVideo) {
        CallModel model = new CallModel();
        model.callType = CALL_TYPE_VIDEO;
        model.callId = callId;
        model.roomId = roomId;
        model.isOnlineVideo = isOnlineVideo;
        model.action = VIDEO_CALL_ACTION_DIALING;
        return model;
    }

    /**
     * 同一次通话、换一个动作的信令。
     */
    public CallModel copyWithAction(int action) {
        // sender is not copied, so outgoing replies never carry the id taken from a received
        // message.
        CallModel model = new CallModel();
        model.callType = CALL_TYPE_VIDEO;
        model.callId = callId;
        model.roomId = roomId;
        model.isOnlineVideo = isOnlineVideo;
        model.action = action;
        return model;
    }

    public byte[] toBytes() {
        // Serializes all public fields, including sender when it is set.
        return new Gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
