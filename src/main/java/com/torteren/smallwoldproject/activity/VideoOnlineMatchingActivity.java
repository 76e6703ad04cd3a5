/*
 * Shows a one-to-one video matching screen that asks the server to start matching when it opens
 * and to cancel matching when it closes. initView starts the wait animation, loads the user's head
 * picture, posts a RoomMinimalityEvent and sends leixing "1". The close button, the cancel text
 * and the back key each clear TXAppLication.isOnlineVideo, send "2" and finish. When a start reply
 * carries a matched user id and both camera and microphone are granted, the screen launches a TRTC
 * video call to that user, closes the voice room screens and finishes.
 */
package com.torteren.smallwoldproject.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoOnlineMatchingActivity extends BaseActivity {

	private HeadFrameAnimation animation;
	/**
	 * These four fields are filled by VideoOnlineMatchingActivity_ViewBinding, which throws if any
	 * of their ids is missing from the layout.
	 */
	@BindView(R.id.tv_videoText) TextView tv_videoText;
	@BindView(R.id.iv_Animation) ImageView iv_Animation;
	@BindView(R.id.iv_gifOnline) ImageView iv_gifOnline;
	@BindView(R.id.iv_HeadImage) ImageView iv_HeadImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_online_matching;
	}


	@Override
	protected void initData() {
		// Registers this screen with BaseAppLication under the key "VideoOnline".
		BaseAppLication.addDestoryActivity(this,"VideoOnline");
		statusbar(true);

	}

	@Override
	protected void initView() {

		// Glide shows the matching background drawable in iv_gifOnline while the request is
		// pending.
		Glide.with(this).load(R.drawable.online_video_pipei_bg).into(iv_gifOnline);
		tv_videoText.setText("视频匹配中...");
		HelperGlide.loadHead(this, userDataBean.getPic(), iv_HeadImage);
		// Posts a RoomMinimalityEvent on the default EventBus for its subscribers.
		// setCloseRoomFloat(false) is the only value set on the event.
		RoomMinimalityEvent m = new RoomMinimalityEvent();
		m.setCloseRoomFloat(false);
		EventBus.getDefault().post(m);

		// The flag is raised before the start request, so it is already set while matching is
		// pending. Each exit path below lowers it again.
		TXAppLication.isOnlineVideo = true;
		getVideoOnlineData("1");
	}

	/**
	 * Close, cancel and back share one exit: lower the flag, send the cancel request "2", then
	 * finish without waiting for the reply. That reply is therefore handled while the screen is
	 * finishing.
	 */
	@OnClick(R.id.rl_close)
	public void rl_close() {

		TXAppLication.isOnlineVideo = false;
		getVideoOnlineData("2");
		finish();
	}

	@OnClick(R.id.tv_quxiaopipei)
	public void tv_quxiaopipei() {
		TXAppLication.isOnlineVideo = false;
		getVideoOnlineData("2");
		finish();
	}

	/**
	 * Back is consumed here by returning true, so the default back handling never runs. Other keys
	 * go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TXAppLication.isOnlineVideo = false;
			getVideoOnlineData("2");
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * str is the leixing value: "1" starts matching and "2" cancels it. Only a "1" reply with code
	 * 0 that arrives before the user cancels (while the screen is not finishing) leads to a call.
	 */
	private void getVideoOnlineData(String str) {

		HttpParams httpParams = new HttpParams();
		httpParams.put("leixing", str);
		// The start and cancel requests go to the same endpoint and differ only in leixing.
		// accessToken and timeStamp are both enabled on the request.
		EasyHttp.post(BaseNetWorkAllApi.APP_yiduiyishipin)
				.params(httpParams)
				.accessToken(true)
				.timeStamp(true)
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						// An error only hides the loading indicator and logs. There is no retry
						// and no message to the user.
						hideLoading();
						Log.i("====在线匹配onError==", "==" + e.getMessage());;
					}

					@Override
					public void onSuccess(String s) {
						hideLoading();
						Log.i("====在线匹配onSuccess==", "==" + s);;
						try {

							JSONObject jsonObject = new JSONObject(s);
							int code = jsonObject.getInt("code");
							// Code 0 means success. Code 1001 logs the user out before showing the
							// server's msg, and any other code just shows msg. A reply that is not
							// JSON, or that lacks code, ends in the JSONException catch.
							if (code == 0) {
								if (str.equals("1") && !isFinishing()) {

									// For a start request, data holds the matched user's id, which
									// becomes the callee's userId below.
									String data = jsonObject.getString("data");
									boolean permissions = PermissionUtils.checkPermission(VideoOnlineMatchingActivity.this, Manifest.permission.CAMERA);
									// permissions1 is true only when both camera and record-audio
									// are granted. If either is missing, the match is dropped with
									// only a log line and the screen stays open.
									boolean permissions1 = permissions && PermissionUtils.checkPermission(VideoOnlineMatchingActivity.this, Manifest.permission.RECORD_AUDIO);
									if (!permissions || !permissions1) {

										Log.i("===在线匹配==","startVideoCall checkPermission failed");

									} else {

										// When isOnline is set, the toast asks the user to leave
										// the live room first and no call starts.
										if (TXAppLication.isOnline) {

											ToastUtil.toastLongMessage("请先退出直播房间！");
										} else {

											// The callee list holds exactly one UserModel: the
											// matched id, an empty name, this user's own userSig
											// from the TUIKit config, and isOnlineVideo "1".
											List<UserModel> userModels = new ArrayList<>();
											UserModel m = new UserModel();
											m.userId = data;
											m.userName = "";
											m.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
											m.isOnlineVideo = "1";
											userModels.add(m);
											TXAppLication.isOnlineVideo = true;

											TRTCVideoCallActivity.startCallSomeone(VideoOnlineMatchingActivity.this, userModels, true);

											// After the call starts, the screens registered as
											// "VoiceAudienceRoom" and "VoiceMasterRoom" are
											// closed, then this screen finishes.
											TXAppLication.destoryActivity("VoiceAudienceRoom");
											TXAppLication.destoryActivity("VoiceMasterRoom");

											finish();
										}

									}
								}

							} else if (code == 1001) {
								logout(VideoOnlineMatchingActivity.this);
								ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
							}else {
								ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}


	/**
	 * Builds a looping frame animation for ivqn from 45 mipmap frames found by reflection. For i =
	 * 0 the name is donghua_00000, and for i = 12 it is donghua_000012. Each frame shows for 100
	 * ms, and a missing name is skipped after its stack trace is printed.
	 */
	private void setHeadHalo(final Context mContext, final ImageView ivqn) {
		final HeadFrameAnimation frameAnimation = new HeadFrameAnimation();
		frameAnimation.setOnFrameAnimationListener(new HeadFrameAnimation.OnFrameAnimationListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {
				// When the animation ends, it rests on its last frame.
				frameAnimation.selectDrawable(frameAnimation.getNumberOfFrames() - 1);
			}
		});

		for (int i = 0; i < 45; i++) {        //添加图片资源
			Field field = null;
			try {
				field = R.mipmap.class.getDeclaredField("donghua_0000" + i);
				int resourceId = field.getInt(R.mipmap.class);
				frameAnimation.addFrame(mContext.getResources().getDrawable(resourceId), 100);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		frameAnimation.setOneShot(false);            //设置 false 循环播放
		ivqn.setImageDrawable(frameAnimation);        //设置图片
	}
}
