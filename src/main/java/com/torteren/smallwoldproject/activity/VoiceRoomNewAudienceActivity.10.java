package com.torteren.smallwoldproject.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {


    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;


    protected RoomMsgListAdapter mMsgListAdapter;


    protected TRTCVoiceRoom mTRTCVoiceRoom;


    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;

    @BindView(R.id.tv_room_Name)
    TextView tv_room_Name;

    @BindView(R.id.tv_RoomPeopleNum)
    TextView tv_RoomPeopleNum;

    @BindView(R.id.tv_RoomID)
    TextView tv_RoomID;

    @BindView(R.id.tv_RoomSC)
    TextView tv_RoomSC;


    @BindView(R.id.room_heard_imageview)
    SimpleDraweeView room_heard_imageview;

    @BindView(R.id.btn_audio_ctrl)
    ImageView btn_audio_ctrl;

    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;

    protected boolean mNeedRequest;


    protected String mSelfUserId;



    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();
    private RoomUserDataBean roomUserDataBean = new RoomUserDataBean();

    private String userRoomId;
    private String tengxunCode;




    private void upUserMessageData(boolean isMessage, String txcode, int positionWheat, boolean micNFtake) {
        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo).
                params("txcode", "" + txcode)
                .params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====用户信息=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String o) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====用户信息=onSuccess==", "======" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {


                        Gson gson = new Gson();
                        RoomUserDataBean enity = gson.fromJson(o, RoomUserDataBean.class);

                        roomUserDataBean = enity;


                        if (voiceRoomDataBean != null && voiceRoomDataBean.getData().getRoomrole() == 2) {


                            if (roomUserDataBean.getData().getYinpinzb() == 1) {


                                dialogUser(isMessage, positionWheat, micNFtake, false);


                            } else {

                                dialogUser(isMessage, positionWheat, micNFtake, true);

                            }


                        } else {


                            dialogUser(isMessage, positionWheat, micNFtake, false);

                        }


                    } else {
                        String msg = jsonObject.getString("msg");
                        if (code == 1002) {

                            VoiceRoomSeatEntity roomSeatEntity = VoiceRoomNewAudienceActivity.this.mVoiceRoomSeatEntityList.get(positionWheat);

                            TXSeatInfo takeSeatInfo = new TXSeatInfo();
                            takeSeatInfo.status = 0;
                            takeSeatInfo.mute = roomSeatEntity.isMute;
                            takeSeatInfo.user = "";
                            HashMap<String, String> seatMap = IMProtocol.getSeatInfoJsonStr(positionWheat, takeSeatInfo);
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatMap, new V2TIMCallback() {

                                @Override
                                public void onError(int code, String msg) {

                                    Log.i("===下麦失败00==", "====onError===" + code + "==msg===" + msg);
                                }

                                @Override
                                public void onSuccess() {
                                    startTakeSeat(positionWheat);
                                    Log.i("===下麦成功00==", "====onSuccess===");

                                }
                            });

                        } else {

                            ToastUtils.showShort(msg);

                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void getRoomData() {
        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail).
                params("roomid", "" + userRoomId)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间详情=onError==", e.getMessage() + "==");

                ToastUtils.showShort("加入房间失败");

                finish();


            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间详情=onSuccess==", "======" + s);


                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();
                        VoiceRoomDataBean enity = gson.fromJson(s, VoiceRoomDataBean.class);
                        voiceRoomDataBean = enity;


                        if (voiceRoomDataBean.getData().getIslahei() == 1) {


                            ToastUtils.showShort("你已被房主加入黑名单！");
                            startActivity(new Intent(VoiceRoomNewAudienceActivity.this, MainActivity.class));
                            finish();
                            return;

                        }

                        /*0是关闭1是开启*/
                        if (voiceRoomDataBean.getData().getPassstate() == 1) {

                            showJoinRoomPassDialog();


                        } else {
                            if (VoiceRoomNewAudienceActivity.this.isFinishing()) {
                                return;
                            }

                            joinRoomNext();


                        }


                    } else {


                        if (code == 1002) {

                            finish();


                        }

                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private View inflateRoomPass;
    private PopupWindow popupRoomPass;

    private void showJoinRoomPassDialog() {
        inflateRoomPass = View.inflate(this, R.layout.joinvideoroom_password_layout, null);
        popupRoomPass = new PopupWindow(inflateRoomPass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupRoomPass.setFocusable(true);

        popupRoomPass.setOutsideTouchable(true);

        // 设置弹出窗体动画效果
        popupRoomPass.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置window透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        EditText et_RoomPass = inflateRoomPass.findViewById(R.id.et_RoomPass);
        // 添加pop窗口关闭事件
        popupRoomPass.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        inflateRoomPass.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(et_RoomPass.getText().toString())) {

                    ToastshowUtils.showToastSafe("请输入密码");
                    return;
                }
                if (!et_RoomPass.getText().toString().equals("" + voiceRoomDataBean.getData().getRoompass())) {

                    ToastshowUtils.showToastSafe("密码错误");
                    et_RoomPass.setText("");
                    et_RoomPass.setHint("密码错误");
                    et_RoomPass.setHintTextColor(getResources().getColor(R.color.red));
                    return;
                }

                joinRoomNext();


                popupRoomPass.dismiss();

            }
        });
        inflateRoomPass.findViewById(R.id.tv_quqxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                popupRoomPass.dismiss();
                finish();


            }
        });


        popupRoomPass.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    private void joinRoomNext() {


        HelperGlide.loadNoErrorImage(this, "" + voiceRoomDataBean.getData().getRoombeiimg(), iv_roonBeijing);

        HelperGlide.loadHead(this, "" + voiceRoomDataBean.getData().getPic(), room_heard_imageview);

        tv_room_Name.setText("" + voiceRoomDataBean.getData().getRoomname());

        tv_RoomID.setText("ID：" + voiceRoomDataBean.getData().getRoomcode());

        tv_RoomPeopleNum.setText("" + voiceRoomDataBean.getData().getOnlinenum());

        mNeedRequest = false;

        if (voiceRoomDataBean.getData().getIscollect() == 1) { //1是收藏了
            tv_RoomSC.setText("取消收藏");

        } else if (voiceRoomDataBean.getData().getIscollect() == 2) { //2是没收藏
            tv_RoomSC.setText("收藏");

        }

        if (voiceRoomDataBean.getData().getLastroomtxcode() != Integer.parseInt(mSelfUserId)) {


            String lastCode = SharedPreferencesUtils.getString(this, "RoomCode", "");

            if (!String.valueOf(voiceRoomDataBean.getData().getLastroomtxcode()).equals(lastCode)) {

                V2TIMManager.getInstance().quitGroup("" + voiceRoomDataBean.getData().getLastroomtxcode(), new V2TIMCallback() {  //groupID是想要退出群的id

                    @Override
                    public void onError(int code, String desc) {

                        Log.e("===退出该群==", "=onError=" + code + "===" + desc);

                    }

                    @Override
                    public void onSuccess() {

                        Log.e("===退出该群==", "=onSuccess=");


                    }
                });


            }


        }


        if (voiceRoomDataBean.getData().getRoomrole() == 2) {
            btn_audio_ctrl.setVisibility(View.VISIBLE);

        } else {
            btn_audio_ctrl.setVisibility(View.GONE);

        }





        RoomMessageDataBean.MessageDataBean model = new RoomMessageDataBean.MessageDataBean();
        model.setMessage("" + voiceRoomDataBean.getData().getRoomnotice());
        model.setPic("" + userDataBean.getPic());
        model.setUserid("" + userDataBean.getUserId());
        model.setMessageType(5);
        model.setName("" + userDataBean.getNick());
        model.setTXuserId("" + mSelfUserId);
        model.setSex("" + userDataBean.getSex());
        mMsgEntityList.add(0, model);


        mMsgListAdapter.notifyDataSetChanged();


        joinRoom();

    }


    @OnClick({R.id.tv_RoomSC})
    public void tv_RoomSC() {

        if (voiceRoomDataBean.getData() != null && voiceRoomDataBean.getData().getIscollect() == 1) {

            upRoomISSCData("2");


        } else if (voiceRoomDataBean.getData() != null && voiceRoomDataBean.getData().getIscollect() == 2) {


            upRoomISSCData("1");


        }


    }

    private void upRoomISSCData(String isSC) {


        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect).
                params("roomid", "" + userRoomId).params("type", isSC)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间收藏=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("=====房间收藏=onSuccess==", "======" + s);


                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();

                        if (voiceRoomDataBean.getData().getIscollect() == 1) {


                            tv_RoomSC.setText("收藏");

                            voiceRoomDataBean.getData().setIscollect(2);

                        } else if (voiceRoomDataBean.getData().getIscollect() == 2) {

                            tv_RoomSC.setText("取消收藏");

                            voiceRoomDataBean.getData().setIscollect(1);

                        }


                    }

                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShort(msg);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    private View inflateGGRight;
    private PopupWindow popupWindowGGRight;


    private void dialogRoomGGRight() {


        inflateGGRight = View.inflate(this, R.layout.room_gogngao_layout, null);
        popupWindowGGRight = new PopupWindow(inflateGGRight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGGRight.setFocusable(true);

        popupWindowGGRight.setOutsideTouchable(true);

        // 设置弹出窗体动画效果
        popupWindowGGRight.setAnimationStyle(R.style.anim_menu_bottombar);
        // 设置window透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        TextView tv_RoomGonggao = inflateGGRight.findViewById(R.id.tv_RoomGonggao);


        tv_RoomGonggao.setText("" + voiceRoomDataBean.getData().getRoomnotice());

        popupWindowGGRight.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        /*关闭*/
        inflateGGRight.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGGRight.dismiss();
            }
        });


        popupWindowGGRight.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.CENTER, 0, 0);
    }


    private void addFansTuan() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", "" + userRoomId);

        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_joinTheFanClub).
                params(httpParams).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                VoiceRoomNewAudienceActivity.this.hideLoading();
                Log.i("====加入粉丝团onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                VoiceRoomNewAudienceActivity.this.hideLoading();


                Log.i("===加入粉丝团onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        Gson gson = new Gson();
                        RoomMessageDataBean.MessageDataBean entity = new RoomMessageDataBean.MessageDataBean();
                        String logincode = SharedPreferencesUtils.getString(VoiceRoomNewAudienceActivity.this, "logincode", "");

                        entity.setMessage("");
                        entity.setPic("" + userDataBean.getPic());
                        entity.setUserid("" + userDataBean.getUserId());
                        entity.setMessageType(9);
                        if (voiceRoomDataBean != null) {
                            entity.setIsfensi("" + voiceRoomDataBean.getData().getIsfensi());
                            entity.setRoomrole("" + voiceRoomDataBean.getData().getRoomrole());

                        }
                        entity.setNobilityPic("" + userDataBean.getMedal());
                        entity.setName("" + userDataBean.getNick());
                        entity.setTXuserId("" + logincode);
                        entity.setSex("" + userDataBean.getSex());
                        String singtMessage = new Gson().toJson(entity);


                        mTRTCVoiceRoom.sendRoomTextMsg(singtMessage, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {

                                if (code == 0) {

                                    VoiceRoomNewAudienceActivity.this.showImMsg(entity);
                                } else {
                                    Log.e("==发送消息失败==", code + "==9==" + msg);
                                    ToastUtils.showShort("消息发送失败!");
                                }

                            }
                        });


                        voiceRoomDataBean.getData().setIsfensi(1);
                    }

                    String msg = jsonObject.getString("msg");
                    ToastshowUtils.showToastSafe(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }








}
