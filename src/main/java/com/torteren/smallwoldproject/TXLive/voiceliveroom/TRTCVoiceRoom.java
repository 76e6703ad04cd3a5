/*
 * Declares the voice room API as an abstract class. Its only entry point, sharedInstance, returns
 * the process-wide TRTCVoiceRoomImpl. Asynchronous operations report through ActionCallback or
 * UserListCallback, and room events go to the one delegate set with setDelegate. The usual order
 * is setSelfProfile, then createRoom or enterRoom, then seat and audio calls, and finally exitRoom
 * or destroyRoom. Seat calls made outside a room fail through their callback.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.TRTCVoiceRoomImpl;

import java.util.List;

/**
 * 语音房组件（单例）：房间和麦位放在IM群（群ID = 房间号 = 房主的IM ID）里，语音走TRTC。
 * 组件不登录，用的是App已登录的IM账号。
 */
public abstract class TRTCVoiceRoom {

    public static TRTCVoiceRoom sharedInstance(Context context) {
        // The context matters only on the first call, when the instance is created. Later calls
        // return the same object whatever context they pass.
        return TRTCVoiceRoomImpl.sharedInstance(context);
    }

    /**
     * 设置事件回调，可以传null
     */
    public abstract void setDelegate(TRTCVoiceRoomDelegate delegate);

    /**
     * 设置自己的昵称、头像和自定义签名（IM资料）
     */
    public abstract void setSelfProfile(String userName, String avatarURL, String userDefined, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 房主创建房间（IM群已存在时直接加入）
     */
    public abstract void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 房主解散房间
     */
    public abstract void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 观众进入房间
     */
    public abstract void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 离开房间（在麦上会先下麦）
     */
    public abstract void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 获取用户资料；userIdList 为null时取房间全部成员
     */
    public abstract void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback);

    /**
     * 上麦
     */
    public abstract void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 下麦
     */
    public abstract void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 抱人上麦
     */
    public abstract void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 踢人下麦
     */
    public abstract void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 麦位禁言
     */
    public abstract void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 封麦/解封
     */
    public abstract void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 打开麦克风
     */
    public abstract void startMicrophone();

    /**
     * 关闭麦克风
     */
    public abstract void stopMicrophone();

    /**
     * 音质：1 语音，2 默认，3 音乐
     */
    public abstract void setAudioQuality(int quality);

    /**
     * 静音所有远端声音
     */
    public abstract void muteAllRemoteAudio(boolean mute);

    /**
     * 音效管理（背景音乐、变声、混响）
     */
    public abstract TXAudioEffectManager getAudioEffectManager();

    /**
     * 发送房间文本消息（IM群文本消息）
     */
    public abstract void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 接受邀请
     */
    public abstract void acceptInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback);

    /**
     * 拒绝邀请
     */
    public abstract void rejectInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback);
}
