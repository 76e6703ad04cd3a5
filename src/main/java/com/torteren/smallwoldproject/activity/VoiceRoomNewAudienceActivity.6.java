package com.torteren.smallwoldproject.activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.activity.dongtai.ReportActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import java.util.HashMap;
import java.util.List;

/**
 * Audience-side voice room screen. It receives room events as the delegate and takes text from the
 * input dialog as its send listener.
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements  TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {

    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    protected String mSelfUserId;
    private PopupWindow popupWindowUser;
    private View inflateFansUser;
    private TextView tv_guanzhuAndFans,tv_ISguanzhu;
    private String tengxunCode;

    private RoomUserDataBean roomUserDataBean=new RoomUserDataBean();

    IM1V1GiftFragment imGifDialog;




    /**
     * Builds and shows the bottom popup for one user, filled from roomUserDataBean, so that bean
     * must already hold the selected user's data. isMessage picks between the chat-list controls
     * and the seat controls, positionWheat is the seat index used by the seat actions, isMute is
     * that seat's current mute state, and isAnchor reveals the moderation row. Each call inflates
     * a new popup and replaces the popupWindowUser and view fields.
     */
    private void dialogUser(boolean isMessage,int positionWheat,boolean isMute,boolean isAnchor) {
        Log.e("===anchor==",isAnchor+"==");
        inflateFansUser = View.inflate(this, R.layout.room_userseting_layout,null);
        popupWindowUser = new PopupWindow(inflateFansUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindowUser.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindowUser.setFocusable(true);
        popupWindowUser.setAnimationStyle(R.style.anim_menu_bottombar);
        //=========设置界面的背景为暗色=============================================
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        // Dims the whole activity window to 60% opacity while the popup is open. The dismiss
        // listener below puts it back to 1, so every way of closing the popup has to go through
        // dismiss().
        wlBackground.alpha = 0.6f;
        getWindow().setAttributes(wlBackground);

        //当popupWindow消失的时候，将背景颜色恢复
        popupWindowUser.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                wlBackground.alpha = 1f;
                getWindow().setAttributes(wlBackground);
            }

        });



        SimpleDraweeView iv_headImage=inflateFansUser.findViewById(R.id.head_image_mine);
        TextView tv_UserName=inflateFansUser.findViewById(R.id.tv_UserName);
        ImageView iv_usersex=inflateFansUser.findViewById(R.id.iv_UserSex);
        tv_guanzhuAndFans=inflateFansUser.findViewById(R.id.tv_guanzhuAndFans);
        TextView tv_userQianming=inflateFansUser.findViewById(R.id.tv_userQianming);
        tv_ISguanzhu=inflateFansUser.findViewById(R.id.tv_ISguanzhu);

        TextView tv_userZhuYe=inflateFansUser.findViewById(R.id.tv_userZhuYe);
        TextView tv_userSongLI=inflateFansUser.findViewById(R.id.tv_userSongLI);
        TextView tv_UserShiXin=inflateFansUser.findViewById(R.id.tv_UserShiXin);
        // The empty-string prefix turns a null field into the text "null" instead of throwing. The
        // same applies to the other ""+ concatenations here.
        HelperGlide.loadHead(this,""+ roomUserDataBean.getData().getPic(), iv_headImage);
        tv_UserName.setText(""+roomUserDataBean.getData().getNick());

        // Sex code 1 shows the male icon and 2 the female icon. Any other value falls back to the
        // default icon.
        if (roomUserDataBean.getData().getSex()==1){
            iv_usersex.setImageResource(R.drawable.man_icon);
        }else if (roomUserDataBean.getData().getSex()==2){
            iv_usersex.setImageResource(R.drawable.girl_icon);
        }else {
            iv_usersex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_guanzhuAndFans.setText("粉丝："+ roomUserDataBean.getData().getFansnumall()+" · 关注："+ roomUserDataBean.getData().getGuanzhu());
        // If the signature is null, the layout's default text stays unchanged.
        if (roomUserDataBean.getData().getMysign()!=null){
            tv_userQianming.setText(""+roomUserDataBean.getData().getMysign());
        }
        // guanzhuState 1 means already followed, so the button offers to unfollow. 2 means not
        // followed. Any other value leaves the layout text as it is.
        if (roomUserDataBean.getData().getGuanzhuState()==1){
            tv_ISguanzhu.setText("取消关注");

        }else if (roomUserDataBean.getData().getGuanzhuState()==2){
            tv_ISguanzhu.setText("关注");
        }

        inflateFansUser.findViewById(R.id.rl_jubaoUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, ReportActivity.class)
                        .putExtra("identity", "audience")
                        .putExtra("leixing", "user")
                        .putExtra("JubaoID",""+ roomUserDataBean.getData().getId())
                );
                popupWindowUser.dismiss();
            }
        });
        tv_UserShiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(""+roomUserDataBean.getData().getTengxuncode());
                chatInfo.setChatName(""+roomUserDataBean.getData().getNick());// 用户昵称
                Intent intent = new Intent(VoiceRoomNewAudienceActivity.this, ChatActivity.class);
                intent.putExtra("identity", "audience");
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tv_ISguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state: "2" when followed and "1" when not. No
                // call is made for any other state. The popup stays open, presumably so
                // userGuanZhu can update tv_ISguanzhu.
                if (roomUserDataBean.getData().getGuanzhuState()==1){
                    userGuanZhu(""+roomUserDataBean.getData().getId(),"2");
                }else if (roomUserDataBean.getData().getGuanzhuState()==2){
                    userGuanZhu(""+roomUserDataBean.getData().getId(),"1");
                }
            }
        });
        tv_userZhuYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUser.dismiss();
                // Opens the page in "self" mode when the shown user is the logged-in user.
                // Otherwise it opens in "other" mode and passes the target id.
                if (roomUserDataBean.getData().getId()==userDataBean.getUserId()){
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("identity", "audience")
                            .putExtra("isSelfOrOther","self")
                    );
                }else {
                    startActivity(new Intent(VoiceRoomNewAudienceActivity.this, PersonalDetailsActivity.class)
                            .putExtra("identity", "audience")
                            .putExtra("userid",""+ roomUserDataBean.getData().getId())
                            .putExtra("isSelfOrOther","other")
                    );
                }

            }
        });
        tv_userSongLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift dialog is created once and then reused. Each tap sets a new recipient
                // on it before showing it.
                if (imGifDialog == null) {
                    imGifDialog = new IM1V1GiftFragment();
                }
                imGifDialog.setUserid(null,""+roomUserDataBean.getData().getId(),
                        ""+roomUserDataBean.getData().getTengxuncode(),"audience");
                imGifDialog.show(getSupportFragmentManager());
            }
        });
        if (isAnchor){
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.VISIBLE);
        }else {
            inflateFansUser.findViewById(R.id.ll_isAnchor).setVisibility(View.GONE);
        }
        TextView tv_tichuRoom=inflateFansUser.findViewById(R.id.tv_tichuRoom);
        TextView tv_BXiaWheat=inflateFansUser.findViewById(R.id.tv_BXiaWheat);
        TextView tv_JinMai=inflateFansUser.findViewById(R.id.tv_JinMai);
        TextView tv_lahei=inflateFansUser.findViewById(R.id.tv_lahei);
        TextView tv_JinYanMessage=inflateFansUser.findViewById(R.id.tv_JinYanMessage);
        // isjinyan 1 means the user is currently silenced, so the button offers to lift it. 2
        // means the user can chat. The same 1/2 mapping is flipped when the toggle is sent.
        if (roomUserDataBean.getData().getIsjinyan()==1){
            tv_JinYanMessage.setText("解禁");
        }else if (roomUserDataBean.getData().getIsjinyan()==2){
            tv_JinYanMessage.setText("禁言");
        }
        Log.i("====禁言==",""+ roomUserDataBean.getData().getIsjinyan()+"==");
        if (isAnchor) {
            if (isMessage) {
                tv_JinYanMessage.setVisibility(View.VISIBLE);
                tv_BXiaWheat.setVisibility(View.GONE);
                tv_JinMai.setVisibility(View.GONE);
            } else {
                tv_JinYanMessage.setVisibility(View.GONE);
                tv_BXiaWheat.setVisibility(View.VISIBLE);
                tv_JinMai.setVisibility(View.VISIBLE);
            }
            // The label shows the action the tap will take. It is not the current state.
            if (isMute){
                tv_JinMai.setText("解禁");
            }else {
                tv_JinMai.setText("禁麦");
            }

            //分别是踢出房间、抱他下麦、禁麦和拉黑等
            tv_tichuRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Room roles 1 and 2 are refused here. This check uses the role of the user
                    // being acted on, not the role of the current user. The same rule guards every
                    // moderation button below.
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // The seat is kicked with no callback, before the notice is sent. So the
                        // seat can be cleared even if the notice below fails.
                        mTRTCVoiceRoom.kickSeat(positionWheat,null);

                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // Message type 7 puts the target's IM id in the message field. The
                        // sender's own profile fills the other fields, and maiId is left empty.
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getTengxuncode());
                        messageDataBean.setPic(""+userDataBean.getPic());
                        messageDataBean.setUserid(""+ userDataBean.getUserId());
                        messageDataBean.setMessageType(7);
                        messageDataBean.setName(""+ userDataBean.getNick());
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        messageDataBean.setMaiId("");
                        String jsonStrMess = new Gson().toJson(messageDataBean);
                        mTRTCVoiceRoom.sendRoomTextMsg(jsonStrMess, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                // Code 0 means the notice was sent. Only then does the popup
                                // close. On failure it stays open.
                                if (code == 0) {
                                    popupWindowUser.dismiss();
                                    ToastUtils.showShort(roomUserDataBean.getData().getNick()+"已踢出房间！");
                                } else {
                                    Log.e("==发送消息失败==", code + "==7=="+msg);
                                    ToastUtils.showShort("踢出人员失败!");
                                }
                            }
                        });

                    }
                }
            });
            tv_BXiaWheat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // positionWheat must be a valid index into mVoiceRoomSeatEntityList, or
                        // get() throws.
                        VoiceRoomSeatEntity seatInfoTemp = mVoiceRoomSeatEntityList.get(positionWheat);
                        //下麦：空出麦位
                        TXSeatInfo seatInfo = new TXSeatInfo();
                        // Frees the seat by writing status 0 and an empty user straight into the
                        // group attribute for that seat index. The current mute flag is kept, so a
                        // muted seat stays muted after the user leaves it.
                        seatInfo.status = 0;
                        seatInfo.mute = seatInfoTemp.isMute;
                        seatInfo.user = "";
                        HashMap<String, String> seatInfoMap = IMProtocol.getSeatInfoJsonStr(positionWheat,seatInfo);
                        // The popup closes right away and does not wait for this asynchronous
                        // write. A failure is only logged.
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoMap, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===抱Ta下麦==","====onError==="+code+"==msg==="+desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("===抱Ta下麦00==","====onSuccess===");
                            }
                        });
                        popupWindowUser.dismiss();

                    }
                }
            });
            tv_JinYanMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {

                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // Message type 15 carries the target's app user id in the message field.
                        // It carries the new silence state in maiId: "2" lifts it, "1" applies it.
                        messageDataBean.setMessage(""+roomUserDataBean.getData().getId());
                        messageDataBean.setPic(""+userDataBean.getPic());
                        messageDataBean.setUserid(""+ userDataBean.getUserId());
                        messageDataBean.setMessageType(15);
                        messageDataBean.setName(""+ userDataBean.getNick());
                        messageDataBean.setTXuserId(""+mSelfUserId);
                        if (roomUserDataBean.getData().getIsjinyan()==1){
                            messageDataBean.setMaiId("2");
                        }else if (roomUserDataBean.getData().getIsjinyan()==2){
                            messageDataBean.setMaiId("1");
                        }
                        String jsonStrMess = new Gson().toJson(messageDataBean);
                        mTRTCVoiceRoom.sendRoomTextMsg(jsonStrMess, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    // The local state is flipped only after the room notice
                                    // succeeds. This keeps the UI in step with what other clients
                                    // were told.
                                    if (roomUserDataBean.getData().getIsjinyan()==1){
                                        setRoomJinyan(2);
                                    }else if (roomUserDataBean.getData().getIsjinyan()==2){
                                        setRoomJinyan(1);
                                    }
                                    popupWindowUser.dismiss();
                                } else {
                                    Log.e("==发送消息失败==", code + "====" + msg);
                                    ToastUtils.showShort("禁言失败!");
                                }
                            }
                        });
                    }
                }
            });
            tv_JinMai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        VoiceRoomSeatEntity seatInfoTemp = mVoiceRoomSeatEntityList.get(positionWheat);
                        TXSeatInfo seatInfo = new TXSeatInfo();
                        // Keeps the seat occupied (status 1) by the same user and flips only the
                        // mute flag, starting from the isMute value passed in. The user id written
                        // is the target's IM code, so it must match the id already stored for that
                        // seat.
                        seatInfo.status = 1;
                        seatInfo.mute = !isMute;
                        seatInfo.user = ""+roomUserDataBean.getData().getTengxuncode();
                        HashMap<String, String> seatInfoMap = IMProtocol.getSeatInfoJsonStr(positionWheat,seatInfo);
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoMap, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===抱Ta下麦==","====onError==="+code+"==msg==="+desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("===抱Ta下麦00==","====onSuccess===");
                            }
                        });
                        popupWindowUser.dismiss();

                    }
                }
            });
            tv_lahei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomUserDataBean.getData().getRoomrole()==2
                            ||roomUserDataBean.getData().getRoomrole()==1){
                        ToastUtils.showShort("暂无权限!");
                    }else {
                        // isMessage and the seat index are passed on so roomUserLahei can also
                        // clear the seat or chat entry. The popup closes without waiting for the
                        // result.
                        roomUserLahei(isMessage,""+roomUserDataBean.getData().getId(),positionWheat);
                        popupWindowUser.dismiss();
                    }
                }
            });
        }
        // The popup is anchored to the bottom of the root room layout. rl_AllRoom must exist in
        // this activity's content view.
        popupWindowUser.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

}
