/*
 * Runs while the user is logged in to IM and listens for new messages that decode to a video-call
 * DIALING signal from someone else. If TXAppLication.isOnline is set, or a call is already in
 * progress, it sends the caller a reject copy of the call. Otherwise it opens the callee screen.
 * The listener lives from onCreate to onDestroy, so start and stop mark the period of listening.
 */
package com.torteren.smallwoldproject.TXLive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;

/**
 * 来电服务：IM 登录后启动，监听视频通话的呼叫信令（CallModel DIALING），收到就打开被叫界面。
 * 正在直播房间里或已经在通话中时，直接回拒绝。退出登录时停止。
 */
public class CallService extends Service {

    public static void start(Context context) {
        // Repeated starts reuse the running service, so onCreate and the listener registration run
        // only once.
        context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            CallModel model = CallModel.convert2VideoCallData(msg);
            // Messages that are not call data, are not dialing, or were sent by this user are
            // ignored, which also skips this user's own outgoing calls.
            if (model == null || model.action != CallModel.VIDEO_CALL_ACTION_DIALING || msg.isSelf()) {
                return;
            }
            if (TXAppLication.isOnline || TRTCVideoCallActivity.isCalling()) {
                // The reject goes straight back to the sender and no callee screen is opened.
                TRTCVideoCallActivity.sendCallSignal(model.sender,
                        model.copyWithAction(CallModel.VIDEO_CALL_ACTION_REJECT), null);
                return;
            }
            TRTCVideoCallActivity.startBeingCall(CallService.this, model);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the process is killed the system does not restart the service, and start
        // must be called again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
