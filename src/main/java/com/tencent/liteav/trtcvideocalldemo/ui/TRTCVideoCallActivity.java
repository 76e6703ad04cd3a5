/*
 * Runs one side of a one-to-one video call, taking its role in onCreate from the Intent: a DIALING
 * CallModel makes it the callee, while a user list makes it the caller with a fresh call id and
 * room id. Signals travel as IM messages through sendCallSignal and come back through
 * mMsgListener, while media goes through the shared TRTCCloud instance and mTRTCListener. Every
 * ending path leads to finishCall, and onDestroy then leaves the room, removes both listeners and
 * clears sCalling, a static flag that all instances share.
 */
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.Utils;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.torteren.smallwoldproject.TXLive.ProfileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 一对一视频通话界面。
 * 呼叫方（startCallSomeone）：给对方发 DIALING 信令，进 TRTC 房间并打开本地画面，等对方接听；60 秒无应答自动挂断。
 * 被叫方（CallService 收到 DIALING 后打开，或通知栏的 "callModel"）：显示“接听”“拒绝”，接听后进同一个 TRTC 房间。
 * 任何一方挂断、对方拒绝或离开房间时结束通话并关闭界面。信令格式见 CallModel。
 */
public class TRTCVideoCallActivity extends AppCompatActivity {

    public static final String PARAM_USER_LIST = "userModelList";
    public static final String PARAM_ONLINE_VIDEO = "isOnlineVideo";
    /**
     * Holds a received CallModel; with action DIALING it takes priority over the user list.
     */
    public static final String PARAM_CALL_MODEL = "callModel";

    /**
     * Caller-side ring timeout: 60 000 ms from startCalling until mTimeoutRunnable hangs up,
     * cancelled by showTalking.
     */
    private static final long CALL_TIMEOUT_MS = 60 * 1000;

    /**
     * Static, so it spans instances; set only after onCreate's checks pass and cleared in
     * onDestroy only when mTRTCCloud was set, so an instance that failed its checks leaves it
     * unchanged.
     */
    private static boolean sCalling = false;

    /**
     * Main-looper handler, so the timeout runs on the UI thread and can show a toast and finish.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView mRemoteVideoView;
    private TXCloudVideoView mLocalVideoView;
    private TextView mStatusView;
    private LinearLayout mButtonLayout;

    private CallModel mCallModel;
    private String mPeerUserId;
    private boolean mIsCaller;
    /**
     * True from enterTRTCRoom until onDestroy leaves the room; it also decides whether back hangs
     * up or rejects and which ending text is shown.
     */
    private boolean mInRoom = false;
    /**
     * Guards finishCall and makes mMsgListener ignore signals once ending has begun, since
     * timeout, peer signals, room events and button taps can all arrive.
     */
    private boolean mFinished = false;

    /**
     * 呼叫 userModels 里的第一个用户。isOnlineVideo 为 true 表示来自一对一视频匹配。
     */
    public static void startCallSomeone(Context context, List<UserModel> userModels, boolean isOnlineVideo) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        // Copied into an ArrayList because putExtra needs a Serializable; only the first user is
        // called.
        intent.putExtra(PARAM_USER_LIST, new ArrayList<>(userModels));
        intent.putExtra(PARAM_ONLINE_VIDEO, isOnlineVideo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 收到呼叫信令后打开被叫界面。
     */
    public static void startBeingCall(Context context, CallModel callModel) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(PARAM_CALL_MODEL, callModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否有通话界面开着（呼叫中、响铃中或通话中）。
     */
    public static boolean isCalling() {
        return sCalling;
    }

    /**
     * 给 userId 发一条通话信令（只发给在线用户，不进聊天记录）。
     */
    public static void sendCallSignal(String userId, CallModel model, V2TIMSendCallback<V2TIMMessage> callback) {
        // The payload is CallModel JSON, decoded on the other side by convert2VideoCallData.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(model.toBytes());
        // Arguments: no group id (one-to-one), high priority, online users only, no offline push
        // info.
        V2TIMManager.getMessageManager().sendMessage(message, userId, null,
                V2TIMManager.V2TIM_PRIORITY_HIGH, true, null, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();

        Intent intent = getIntent();
        Object callExtra = intent.getSerializableExtra(PARAM_CALL_MODEL);
        Object userExtra = intent.getSerializableExtra(PARAM_USER_LIST);
        // A received DIALING signal wins over a user list; any other action leaves mCallModel null
        // unless a user list is also present.
        if (callExtra instanceof CallModel && ((CallModel) callExtra).action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            mIsCaller = false;
            mCallModel = (CallModel) callExtra;
            // sender was filled from the IM message by convert2VideoCallData, so it is the id of
            // the user who sent the signal.
            mPeerUserId = mCallModel.sender;
        } else if (userExtra instanceof List && !((List<?>) userExtra).isEmpty()
                && ((List<?>) userExtra).get(0) instanceof UserModel) {
            mIsCaller = true;
            mPeerUserId = ((UserModel) ((List<?>) userExtra).get(0)).userId;
            boolean isOnlineVideo = intent.getBooleanExtra(PARAM_ONLINE_VIDEO, false);
            // nextInt(MAX_VALUE - 1) gives 0 to MAX_VALUE - 2, so adding 1 gives a room id from 1
            // to MAX_VALUE - 1, never 0.
            int roomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            // A UUID call id lets mMsgListener on both sides tell this call's signals from earlier
            // ones; "1" marks a matched video call, empty otherwise.
            mCallModel = CallModel.newDialing(UUID.randomUUID().toString(), roomId, isOnlineVideo ? "1" : "");
        }
        // Without a call, a peer or a logged-in IM user the screen closes before any SDK setup, so
        // onDestroy finds mTRTCCloud null.
        if (mCallModel == null || TextUtils.isEmpty(mPeerUserId) || TextUtils.isEmpty(getSelfUserId())) {
            Toast.makeText(this, "通话信息有误", Toast.LENGTH_SHORT).show();
            finishCall();
            return;
        }

        sCalling = true;
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        // Both listeners are attached before calling or ringing, so no early room event or reply
        // signal is missed.
        mTRTCCloud.setListener(mTRTCListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);

        if (mIsCaller) {
            startCalling();
        } else {
            showRinging();
        }
    }

    private void initView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mRemoteVideoView = new TXCloudVideoView(this);
        root.addView(mRemoteVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mLocalVideoView = new TXCloudVideoView(this);
        mLocalVideoView.setBackgroundColor(Color.DKGRAY);
        FrameLayout.LayoutParams localParams = new FrameLayout.LayoutParams(Utils.dip2px(this, 110), Utils.dip2px(this, 160));
        localParams.gravity = Gravity.TOP | Gravity.END;
        localParams.setMargins(0, Utils.dip2px(this, 40), Utils.dip2px(this, 15), 0);
        root.addView(mLocalVideoView, localParams);

        mStatusView = new TextView(this);
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setTextSize(16);
        mStatusView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.gravity = Gravity.CENTER;
        root.addView(mStatusView, statusParams);

        mButtonLayout = new LinearLayout(this);
        mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        mButtonLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.BOTTOM;
        buttonParams.bottomMargin = Utils.dip2px(this, 50);
        root.addView(mButtonLayout, buttonParams);

        setContentView(root);
    }

    private void startCalling() {
        mStatusView.setText("正在等待对方接受邀请…");
        setButtons(createButton("挂断", "#F04B4B", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        }));
        // Only a send failure is handled; the peer's reply arrives through mMsgListener.
        sendCallSignal(mPeerUserId, mCallModel, new SignalCallback() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TRTCVideoCallActivity.this, "呼叫失败", Toast.LENGTH_SHORT).show();
                finishCall();
            }
        });
        // The caller enters the room before any answer, so its own preview shows while waiting and
        // it is already in the room when the callee joins.
        enterTRTCRoom();
        // showTalking removes this once the callee accepts.
        mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MS);
    }

    private void showRinging() {
        mStatusView.setText("1".equals(mCallModel.isOnlineVideo) ? "匹配成功，邀请你视频通话" : "邀请你视频通话");
        setButtons(createButton("拒绝", "#F04B4B", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject is sent without a callback; the screen closes whatever the delivery
                // result.
                sendCallSignal(mPeerUserId, mCallModel.copyWithAction(CallModel.VIDEO_CALL_ACTION_REJECT), null);
                finishCall();
            }
        }), createButton("接听", "#3CC864", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        }));
    }

    private void accept() {
        // Accept is signalled before entering the room, then the buttons switch to hang up.
        sendCallSignal(mPeerUserId, mCallModel.copyWithAction(CallModel.VIDEO_CALL_ACTION_ACCEPT), null);
        enterTRTCRoom();
        showTalking();
    }

    private void showTalking() {
        // For the caller this cancels the 60-second timeout on ACCEPT; for the callee nothing is
        // pending.
        mHandler.removeCallbacks(mTimeoutRunnable);
        mStatusView.setText("");
        setButtons(createButton("挂断", "#F04B4B", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        }));
    }

    private void enterTRTCRoom() {
        // Both sides use the room id in the shared CallModel, so they meet in the same room: the
        // caller's id is made in onCreate, and the callee's arrives in the DIALING signal.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = V2TIMManager.getInstance().getSDKAppID();
        params.userId = getSelfUserId();
        params.userSig = getSelfUserSig();
        params.roomId = mCallModel.roomId;
        // Anchor role lets both sides send audio and video, as a two-way call needs.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        mTRTCCloud.startLocalPreview(true, mLocalVideoView);
        mTRTCCloud.startLocalAudio();
        // Set as soon as entry is requested, before onEnterRoom reports a result, so onDestroy
        // still exits the room.
        mInRoom = true;
    }

    private void hangup() {
        // Sends HANGUP for either role; a callee that is still ringing sends REJECT instead, see
        // onBackPressed.
        sendCallSignal(mPeerUserId, mCallModel.copyWithAction(CallModel.VIDEO_CALL_ACTION_HANGUP), null);
        finishCall();
    }

    private void endByPeer(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        finishCall();
    }

    private void finishCall() {
        // Only the first call finishes the Activity; later ones from the timeout, peer signals or
        // room events do nothing.
        if (mFinished) {
            return;
        }
        mFinished = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        // The caller always hangs up, which cancels while waiting; a callee hangs up after
        // accepting and rejects while still ringing.
        if (mIsCaller || mInRoom) {
            hangup();
        } else {
            sendCallSignal(mPeerUserId, mCallModel.copyWithAction(CallModel.VIDEO_CALL_ACTION_REJECT), null);
            finishCall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending timeout, so it cannot send HANGUP after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        if (mTRTCCloud != null) {
            // Stops local audio, preview and remote views, then leaves the room, all only when
            // this screen entered it.
            if (mInRoom) {
                mTRTCCloud.stopLocalAudio();
                mTRTCCloud.stopLocalPreview();
                mTRTCCloud.stopAllRemoteView();
                mTRTCCloud.exitRoom();
                mInRoom = false;
            }
            // Detaches the listener, because the TRTCCloud instance is shared and outlives this
            // Activity.
            mTRTCCloud.setListener(null);
        }
        if (mTRTCCloud != null) {
            sCalling = false;
        }
        TXAppLication.isOnlineVideo = false;
    }

    private String getSelfUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    private String getSelfUserSig() {
        UserModel self = ProfileManager.getInstance().getUserModel();
        return self == null ? "" : self.userSig;
    }

    private void setButtons(TextView... buttons) {
        mButtonLayout.removeAllViews();
        for (TextView button : buttons) {
            // Each button is a 72 dp square with 30 dp side margins, so two buttons sit 60 dp
            // apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this, 72), Utils.dip2px(this, 72));
            params.setMargins(Utils.dip2px(this, 30), 0, Utils.dip2px(this, 30), 0);
            mButtonLayout.addView(button, params);
        }
    }

    private TextView createButton(String text, String color, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // An oval on a square view draws a circle.
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor(color));
        button.setBackground(background);
        button.setOnClickListener(listener);
        return button;
    }

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The timeout sends HANGUP before closing; the callee is not in the room yet, so its
            // screen ends with the cancelled message.
            sendCallSignal(mPeerUserId, mCallModel.copyWithAction(CallModel.VIDEO_CALL_ACTION_HANGUP), null);
            endByPeer("对方无应答");
        }
    };

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            CallModel model = CallModel.convert2VideoCallData(msg);
            // Ignores non-signals, signals after ending, other call ids and senders other than the
            // peer, so stray or old signals cannot end this call.
            if (model == null || mFinished || !mCallModel.callId.equals(model.callId)
                    || !mPeerUserId.equals(model.sender)) {
                return;
            }
            // ACCEPT and REJECT matter only to the caller; HANGUP ends either side.
            if (model.action == CallModel.VIDEO_CALL_ACTION_ACCEPT && mIsCaller) {
                showTalking();
            } else if (model.action == CallModel.VIDEO_CALL_ACTION_REJECT && mIsCaller) {
                endByPeer("对方拒绝了通话");
            } else if (model.action == CallModel.VIDEO_CALL_ACTION_HANGUP) {
                // Wording follows mInRoom: a ringing callee sees cancelled, while the caller, in
                // the room since startCalling, sees hung up.
                endByPeer(mInRoom ? "对方已挂断" : "对方已取消通话");
            }
        }
    };

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // A negative result means entry failed; hangup() then tells the peer with HANGUP.
            if (result < 0) {
                Toast.makeText(TRTCVideoCallActivity.this, "进入通话失败", Toast.LENGTH_SHORT).show();
                hangup();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Only the peer's video is drawn, into the full-screen view.
            if (!mPeerUserId.equals(userId)) {
                return;
            }
            if (available) {
                mTRTCCloud.startRemoteView(userId, mRemoteVideoView);
            } else {
                mTRTCCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Ends the call even when no HANGUP signal comes, such as when the peer drops out of
            // the room.
            if (mPeerUserId.equals(userId)) {
                endByPeer("对方已挂断");
            }
        }
    };

    /**
     * Leaves only onError to subclasses, since success and progress need no handling here.
     */
    private abstract static class SignalCallback implements V2TIMSendCallback<V2TIMMessage> {
        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onSuccess(V2TIMMessage message) {
        }
    }
}
