/*
 * Declares the video live-room component. It covers the room lifecycle, camera and publishing,
 * playing remote anchors, audience link-mic and cross-room PK requests, room messages, and access
 * to beauty and audio effects. TRTCLiveRoomImpl does all the work, and sharedInstance returns its
 * single instance. Results arrive through TRTCLiveRoomCallback, and events through the
 * TRTCLiveRoomDelegate set with setDelegate.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl.TRTCLiveRoomImpl;

/**
 * 视频直播间组件（单例）：房间是IM群（群ID = 房间号 = 主播的IM ID），音视频走TRTC，
 * 连麦和PK的信令是IM自定义消息（JSON）。组件不登录，用的是App已登录的IM账号。
 */
public abstract class TRTCLiveRoom {

    public static TRTCLiveRoom sharedInstance(Context context) {
        // Always returns the same instance; only the first caller's context is used.
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    /**
     * 设置事件回调，可以传null
     */
    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    /**
     * 设置自己的昵称和头像（IM资料）
     */
    public abstract void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 主播开播（IM群已存在时直接加入），以主播身份进入TRTC房间
     */
    public abstract void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 主播解散房间
     */
    public abstract void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 观众进入房间；主播未开播时失败
     */
    public abstract void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 离开房间（连麦中会先下麦）
     */
    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 房间里的观众（不含主播）
     */
    public abstract void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    /**
     * 打开本地摄像头预览
     */
    public abstract void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * In TRTCLiveRoomImpl this also works outside a room, and stopping publishing stops the
     * preview as well.
     */
    public abstract void stopCameraPreview();

    /**
     * Forwards to TRTCCloud.switchCamera on the shared instance.
     */
    public abstract void switchCamera();

    /**
     * 开始推流（观众连麦时先切成主播）；streamId 不为空时同时旁路推流
     */
    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 停止推流（连麦观众切回观众并通知主播）
     */
    public abstract void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 播放某个主播的画面
     */
    public abstract void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * The implementation forwards to TRTC without a room check and always reports success.
     */
    public abstract void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 观众向主播申请连麦，timeout 秒内没有回应按拒绝回调
     */
    public abstract void requestJoinAnchor(String reason, int timeout, TRTCLiveRoomCallback.ResponseCallback callback);

    /**
     * 主播回应连麦申请
     */
    public abstract void responseJoinAnchor(String userId, boolean agree, String reason);

    /**
     * 主播把连麦观众踢下麦
     */
    public abstract void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 主播邀请别的房间的主播PK，timeout 秒内没有回应按拒绝回调
     */
    public abstract void requestRoomPK(int roomId, String userId, int timeout, TRTCLiveRoomCallback.ResponseCallback callback);

    /**
     * 主播回应PK邀请
     */
    public abstract void responseRoomPK(String userId, boolean agree, String reason);

    /**
     * 结束PK
     */
    public abstract void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 本地麦克风静音
     */
    public abstract void muteLocalAudio(boolean mute);

    /**
     * Both managers come from the shared TRTCCloud instance, so their settings apply to whatever
     * this client publishes.
     */
    public abstract TXBeautyManager getBeautyManager();

    public abstract TXAudioEffectManager getAudioEffectManager();

    /**
     * 房间文本消息（IM群文本消息）
     */
    public abstract void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 房间自定义消息（cmd "5" 为弹幕）
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * true shows every TRTC debug view and false hides them.
     */
    public abstract void showVideoDebugLog(boolean isShow);
}
