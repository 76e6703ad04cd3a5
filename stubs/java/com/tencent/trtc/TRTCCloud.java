// Stand-in for the TRTC SDK's TRTCCloud: a process-wide audio/video room client with no media and
// no network. It keeps the room, role, local audio/video state, mute flags, volumes and the views
// given for remote users, and answers the listener on the main thread (enterRoom -> onEnterRoom,
// exitRoom -> onExitRoom, switchRole -> onSwitchRole, ...). Other users in the room exist only
// through the public test hooks at the end (remoteUserEnterRoom, remoteUserLeaveRoom,
// reportUserVolume); the is*/get* readers there give the kept state; resetForTest() clears it.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    /** Error code of onEnterRoom when the parameters name no user or room. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud instance;

    private static final class RemoteUser {
        boolean audioAvailable;
        boolean videoAvailable;
        boolean audioMuted;
        TXCloudVideoView view;
    }

    private final Context context;
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int appScene;
    private boolean inRoom;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    private int audioCaptureVolume = 100;
    private int audioPlayoutVolume = 100;
    private int volumeEvaluationInterval;
    private boolean allRemoteAudioMuted;
    private boolean localPreviewStarted;
    private boolean frontCamera = true;
    private boolean localVideoMuted;
    private TXCloudVideoView localView;
    private TRTCCloudDef.TRTCVideoEncParam videoEncParam;
    private int debugViewType;
    private String publishingStreamId;
    private String connectedOtherRoom;
    private final Map<String, RemoteUser> remoteUsers = new LinkedHashMap<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    protected TRTCCloud(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    // ------------------------------------------------------------------ room

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        if (param == null || param.userId == null || param.userId.isEmpty()
                || (param.roomId == 0 && (param.strRoomId == null || param.strRoomId.isEmpty()))) {
            tell(l -> l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL));
            return;
        }
        params = param;
        appScene = scene;
        inRoom = true;
        // In the live and voice-chat-room scenes the role is the one asked for; calls are anchors.
        role = (scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE || scene == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
                ? param.role : TRTCCloudDef.TRTCRoleAnchor;
        // Success is always reported as 1 here, whereas the SDK passes the milliseconds that
        // entering the room took.
        tell(l -> l.onEnterRoom(1));
    }

    /** Leaves the room: local audio and preview stop, remote users and views are forgotten. */
    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        localAudioStarted = false;
        localPreviewStarted = false;
        localView = null;
        remoteUsers.clear();
        publishingStreamId = null;
        connectedOtherRoom = null;
        if (was) {
            tell(l -> l.onExitRoom(0));
        }
    }

    public void switchRole(int role) {
        this.role = role;
        if (role == TRTCCloudDef.TRTCRoleAudience) {
            localAudioStarted = false;
            localPreviewStarted = false;
        }
        tell(l -> l.onSwitchRole(0, ""));
    }

    /** Cross-room call (PK); {@code param} is JSON with "roomId" and "userId". */
    public void ConnectOtherRoom(String param) {
        String userId = "";
        try {
            JSONObject json = new JSONObject(param);
            userId = json.optString("userId");
            connectedOtherRoom = param;
        } catch (Exception e) {
            tell(l -> l.onConnectOtherRoom("", -1, "invalid param"));
            return;
        }
        String id = userId;
        tell(l -> l.onConnectOtherRoom(id, 0, ""));
    }

    public void DisconnectOtherRoom() {
        connectedOtherRoom = null;
        tell(l -> l.onDisConnectOtherRoom(0, ""));
    }

    public void startPublishing(String streamId, int streamType) {
        publishingStreamId = streamId;
        tell(l -> l.onStartPublishing(0, ""));
    }

    public void stopPublishing() {
        publishingStreamId = null;
        tell(l -> l.onStopPublishing(0, ""));
    }

    // ------------------------------------------------------------------ audio

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    public void setAudioCaptureVolume(int volume) {
        audioCaptureVolume = volume;
    }

    public int getAudioCaptureVolume() {
        return audioCaptureVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        audioPlayoutVolume = volume;
    }

    public int getAudioPlayoutVolume() {
        return audioPlayoutVolume;
    }

    /** Interval in ms for onUserVoiceVolume (0 = off); volumes come from reportUserVolume. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteUser(userId).audioMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
        for (RemoteUser u : remoteUsers.values()) {
            u.audioMuted = mute;
        }
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    // ------------------------------------------------------------------ video

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
        localPreviewStarted = true;
    }

    public void stopLocalPreview() {
        localPreviewStarted = false;
        localView = null;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        videoEncParam = param;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteUser(userId).view = view;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        startRemoteView(userId, view);
    }

    public void stopRemoteView(String userId) {
        RemoteUser u = remoteUsers.get(userId);
        if (u != null) {
            u.view = null;
        }
    }

    public void stopAllRemoteView() {
        for (RemoteUser u : remoteUsers.values()) {
            u.view = null;
        }
    }

    public void showDebugView(int showType) {
        debugViewType = showType;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    // ================================================================== test hooks / readers (public)

    /** Test hook: another user enters the room with the given audio/video streams. */
    public void remoteUserEnterRoom(String userId, boolean audioAvailable, boolean videoAvailable) {
        RemoteUser u = remoteUser(userId);
        u.audioAvailable = audioAvailable;
        u.videoAvailable = videoAvailable;
        u.audioMuted = allRemoteAudioMuted;
        tell(l -> l.onRemoteUserEnterRoom(userId));
        if (audioAvailable) {
            tell(l -> l.onUserAudioAvailable(userId, true));
        }
        if (videoAvailable) {
            tell(l -> l.onUserVideoAvailable(userId, true));
        }
    }

    /** Test hook: another user leaves the room. */
    public void remoteUserLeaveRoom(String userId) {
        RemoteUser u = remoteUsers.remove(userId);
        if (u != null && u.videoAvailable) {
            tell(l -> l.onUserVideoAvailable(userId, false));
        }
        if (u != null && u.audioAvailable) {
            tell(l -> l.onUserAudioAvailable(userId, false));
        }
        tell(l -> l.onRemoteUserLeaveRoom(userId, 0));
    }

    /** Test hook: one volume report (userId "" = the local user). */
    public void reportUserVolume(String userId, int volume) {
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> list = new ArrayList<>();
        TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
        info.userId = userId;
        info.volume = volume;
        list.add(info);
        tell(l -> l.onUserVoiceVolume(list, volume));
    }

    /** Test hook: an error report to the listener. */
    public void reportError(int errCode, String errMsg) {
        tell(l -> l.onError(errCode, errMsg, new Bundle()));
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public TRTCCloudDef.TRTCParams getRoomParams() {
        return params;
    }

    public int getAppScene() {
        return appScene;
    }

    public int getRole() {
        return role;
    }

    public boolean isLocalAudioStarted() {
        return localAudioStarted;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public int getAudioQuality() {
        return audioQuality;
    }

    public int getVolumeEvaluationInterval() {
        return volumeEvaluationInterval;
    }

    public boolean isAllRemoteAudioMuted() {
        return allRemoteAudioMuted;
    }

    public boolean isRemoteAudioMuted(String userId) {
        RemoteUser u = remoteUsers.get(userId);
        return u != null ? u.audioMuted : allRemoteAudioMuted;
    }

    public boolean isLocalPreviewStarted() {
        return localPreviewStarted;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public TXCloudVideoView getLocalView() {
        return localView;
    }

    public TXCloudVideoView getRemoteView(String userId) {
        RemoteUser u = remoteUsers.get(userId);
        return u == null ? null : u.view;
    }

    public List<String> getRemoteUserIds() {
        return new ArrayList<>(remoteUsers.keySet());
    }

    public TRTCCloudDef.TRTCVideoEncParam getVideoEncoderParam() {
        return videoEncParam;
    }

    public int getDebugViewType() {
        return debugViewType;
    }

    public String getPublishingStreamId() {
        return publishingStreamId;
    }

    public String getConnectedOtherRoom() {
        return connectedOtherRoom;
    }

    /** Test hook: drops the shared instance, so the next sharedInstance starts clean. */
    public static void resetForTest() {
        destroySharedInstance();
    }

    // ================================================================== internals

    private RemoteUser remoteUser(String userId) {
        RemoteUser u = remoteUsers.get(userId);
        if (u == null) {
            u = new RemoteUser();
            u.audioMuted = allRemoteAudioMuted;
            remoteUsers.put(userId, u);
        }
        return u;
    }

    private interface Call {
        void on(TRTCCloudListener l);
    }

    private void tell(Call call) {
        TRTCCloudListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> call.on(l));
        }
    }
}
