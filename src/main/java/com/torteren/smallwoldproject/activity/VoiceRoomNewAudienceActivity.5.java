package com.torteren.smallwoldproject.activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.CommonBottomDialog;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.HashMap;
import java.util.List;

/**
 * Audience activity of a voice room. Among other things it handles the wheat (on-mic)
 * application flow: the confirmation dialog that sends an apply or cancel message, and
 * the popup list of waiting audience members that the anchor can accept.
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {

    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    protected String mSelfUserId;
    private String tengxunCode;
    private boolean isRoomAnchor = false;
    private boolean isApplyforWheat=true;
    //申请排麦集合数据
    protected List<RoomMessageDataBean.MessageDataBean> audienceWheatList;
    //试听排麦的弹框
    private PopupWindow popupWindowSeatRowwheat;
    private View inflateSeatRowwheat;
    private BaseRVAdapter BaseRVAdapterRowWhead;
    private TextView tv_PaiMaiTitle;
    @BindView(R.id.tv_textPMNum)
    TextView tv_textPMNum;

    //点击上麦按钮时的弹框
    //点击弹框中的上麦按钮时
    private void ApplyforWheat(int itemPos) {
        // The button label follows the current queue state: apply when not queued, cancel when
        // already queued.
        String strText=isApplyforWheat?"申请排麦":"取消排麦";
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        //申请排麦
        dialog.setButton(new CommonBottomDialog.OnButtonClickListener() {
            @Override
            public void onClick(int index, String name) {
                switch (index) {
                    case 0:
                        //申请排麦
                        if(isApplyforWheat){
                            //说明未排麦
                            if(mVoiceRoomSeatEntityList.get(itemPos).isUsed){
                                ToastshowUtils.showToastSafe("该麦位已经被人占了");
                                return;
                            }
                            RoomMessageDataBean.MessageDataBean voiceRoomMessageBean = new RoomMessageDataBean.MessageDataBean();
                            voiceRoomMessageBean.setMessage("上麦");
                            voiceRoomMessageBean.setPic("" + userDataBean.getPic());
                            voiceRoomMessageBean.setUserid("" + userDataBean.getUserId());
                            // Apply and cancel both use type 2; only the message text ("上麦" or
                            // "下麦") tells the receiver which one it is.
                            voiceRoomMessageBean.setMessageType(2);
                            voiceRoomMessageBean.setName("" + userDataBean.getNick());
                            voiceRoomMessageBean.setTXuserId("" + mSelfUserId);
                            // The seat index travels as a string inside the message; the anchor
                            // side parses it back with Integer.parseInt when accepting.
                            voiceRoomMessageBean.setMaiId("" + itemPos);
                            voiceRoomMessageBean.setSex("" + userDataBean.getSex());
                            Gson gson = new Gson();
                            String toJson = gson.toJson(voiceRoomMessageBean);
                            mTRTCVoiceRoom.sendRoomTextMsg(toJson, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                       // The flag flips only once the apply message is confirmed
                                       // sent, so a failed send leaves the button offering "申请排麦"
                                       // again and the user can simply retry.
                                       isApplyforWheat=false;
                                        ToastUtils.showShort("申请已发出，请等待主播处理！");
                                    } else {
                                        Log.e("==消息发送失败==", "" + code + "====" + msg);
                                        ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });
                        }else{
                            //说明已排麦，申请取消排麦
                            RoomMessageDataBean.MessageDataBean voiceRoomMessageBean = new RoomMessageDataBean.MessageDataBean();
                            voiceRoomMessageBean.setMessage("下麦");
                            voiceRoomMessageBean.setPic("" + userDataBean.getPic());
                            voiceRoomMessageBean.setUserid("" + userDataBean.getUserId());
                            voiceRoomMessageBean.setMessageType(2);
                            voiceRoomMessageBean.setName("" + userDataBean.getNick());
                            voiceRoomMessageBean.setTXuserId("" + mSelfUserId);
                            voiceRoomMessageBean.setMaiId("" + itemPos);
                            voiceRoomMessageBean.setSex("" + userDataBean.getSex());
                            Gson gson = new Gson();
                            String toJson = gson.toJson(voiceRoomMessageBean);
                            mTRTCVoiceRoom.sendRoomTextMsg(toJson, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                        // Reset only after the cancel message went out; on failure
                                        // the user stays marked as queued and the dialog keeps
                                        // offering cancellation.
                                        isApplyforWheat=true;
                                        ToastUtils.showShort("申请已取消！");
                                    } else {
                                        Log.e("==消息发送失败==", "" + code + "====" + msg);
                                        ToastUtils.showShort("消息发送失败!");
                                    }
                                }
                            });
                        }
                        // The dialog closes as soon as the message is handed off; the result is
                        // reported later by toast from the callback.
                        dialog.dismiss();
                        break;
                }
            }
        }, strText);
        dialog.show();
    }

    //试听排麦的弹框数据
    private void dialogSeatRowwheat() {
        inflateSeatRowwheat = View.inflate(this, R.layout.room_rowwheat_layout, null);
        popupWindowSeatRowwheat = new PopupWindow(inflateSeatRowwheat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //三个参数：1.自定义的布局。2.width. 3.height
        popupWindowSeatRowwheat.setFocusable(true);
        //设置为true表示点击屏幕其他区域弹出框消失
        popupWindowSeatRowwheat.setOutsideTouchable(true);
        popupWindowSeatRowwheat.setAnimationStyle(R.style.anim_menu_bottombar);
        // The activity window is dimmed to 60% while the popup is open; the dismiss listener below
        // restores full opacity, so every way of closing the popup undoes the dimming.
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.6f;
        getWindow().setAttributes(lp);
        //popupWindow消失监听方法
        popupWindowSeatRowwheat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });
        tv_PaiMaiTitle = inflateSeatRowwheat.findViewById(R.id.tv_PaiMaiTitle);
        if (tv_PaiMaiTitle != null) {
            // The count is taken once when the popup is built and is not refreshed when rows are
            // removed while it is open.
            tv_PaiMaiTitle.setText("当前排麦人数：" + audienceWheatList.size());
        }
        RecyclerView recyclerWheatView = inflateSeatRowwheat.findViewById(R.id.recy_wheatapplyforView);
        recyclerWheatView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds the same list object, so removals from audienceWheatList followed by
        // notifyDataSetChanged update the visible rows directly.
        BaseRVAdapterRowWhead = new BaseRVAdapter(this, audienceWheatList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Queue numbers are shown from 1, so the first waiting user reads "1".
                holder.getTextView(R.id.tv_itemNum).setText(position + 1 + "");
                LinearLayout ll_isAnchorBt = (LinearLayout) holder.getView(R.id.ll_isAnchorBt);
                // Only the anchor sees the accept and reject buttons on each row; audience members
                // see a read-only queue.
                if (isRoomAnchor) {
                    ll_isAnchorBt.setVisibility(View.VISIBLE);
                } else {
                    ll_isAnchorBt.setVisibility(View.GONE);
                }
                TextView TVconsent = holder.getTextView(R.id.tv_consent);
                SimpleDraweeView head_Fresco = (SimpleDraweeView) holder.getView(R.id.head_image_mine);
                TextView tv_NamePMWheat = holder.getTextView(R.id.tv_NamePM);
                ImageView iv_SexPMWheat = holder.getImageView(R.id.iv_SexPM);
                TextView Tv_IDPM = holder.getTextView(R.id.tv_IDPM);
                HelperGlide.loadHead(VoiceRoomNewAudienceActivity.this, audienceWheatList.get(position).getPic()+"", head_Fresco);
                tv_NamePMWheat.setText("" + audienceWheatList.get(position).getName());
                Tv_IDPM.setText("ID:" + audienceWheatList.get(position).getTXuserId());
                // A null or empty sex leaves the icon untouched; "1" and "2" pick the man and girl
                // icons, and any other value the default icon.
                if (audienceWheatList.get(position).getSex() != null && !audienceWheatList.get(position).getSex().equals("")) {
                    if (audienceWheatList.get(position).getSex().equals("1")) {
                        iv_SexPMWheat.setImageResource(R.drawable.man_icon);
                    } else if (audienceWheatList.get(position).getSex().equals("2")) {
                        iv_SexPMWheat.setImageResource(R.drawable.girl_icon);
                    } else {
                        iv_SexPMWheat.setImageResource(R.drawable.sex_icon_moren);
                    }
                }

                holder.getTextView(R.id.tv_jujueShang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拒绝上麦
                        audienceWheatList.remove(position);
                        // Rejecting removes the entry only from this local list; no message is
                        // sent back to the requester.
                        notifyDataSetChanged();
                    }
                });
                //试听端遇到同意时
                TVconsent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int seatIndex;
                        try {
                            // maiId comes from a received room message, so a non-numeric value is
                            // logged and the accept is dropped rather than crashing the click.
                            seatIndex = Integer.parseInt(audienceWheatList.get(position).getMaiId());
                        } catch (NumberFormatException e) {
                            Log.e("===抱人上麦失败==", "====maiId===" + audienceWheatList.get(position).getMaiId());
                            return;
                        }
                        // The parsed index must address an existing seat, e.g. with 8 seats only 0
                        // to 7 pass; anything else is logged and ignored.
                        if (seatIndex < 0 || seatIndex >= mVoiceRoomSeatEntityList.size()) {
                            Log.e("===抱人上麦失败==", "====maiId===" + seatIndex);
                            return;
                        }
                        VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatEntityList.get(seatIndex);
                        // The seat may have been taken since the request was queued, so it is
                        // checked again right before writing the group attribute.
                        if (seatEntity.isUsed) {
                            ToastUtils.showLong("麦位已经有人了");
                            return;
                        }
                        TXSeatInfo txSeatInfo = new TXSeatInfo();
                        // Only the status and the user are new; the mute state is copied from the
                        // current seat so accepting someone does not unmute or mute the seat.
                        txSeatInfo.status = 1;
                        txSeatInfo.mute = seatEntity.isMute;
                        txSeatInfo.user = audienceWheatList.get(position).getTXuserId();
                        HashMap<String, String> seatInfoJsonStr = IMProtocol.getSeatInfoJsonStr(seatIndex, txSeatInfo);
                        // The seat change is made by writing the room group's attributes keyed by
                        // seat, using the room code as the group ID; the queue entry is removed
                        // only on success, so a failed write leaves the request in the list.
                        V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, seatInfoJsonStr, new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                Log.i("===抱人上麦失败==", "====onError===" + i + "==msg===" + s);
                            }
                            @Override
                            public void onSuccess() {
                                audienceWheatList.remove(position);
                                // The badge mirrors the remaining queue length and is hidden at
                                // zero instead of showing "0".
                                if(audienceWheatList.size()>0){
                                    tv_textPMNum.setVisibility(View.VISIBLE);
                                    tv_textPMNum.setText(audienceWheatList.size()+"");
                                }else{
                                    tv_textPMNum.setVisibility(View.GONE);
                                }
                                notifyDataSetChanged();
                                Log.i("===抱人上麦成功==", "====onSuccess===");
                            }
                        });
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_wheatapplyfor_item;
            }
        };
        recyclerWheatView.setAdapter(BaseRVAdapterRowWhead);

        TextView tv_RowWheat = inflateSeatRowwheat.findViewById(R.id.tv_RowWheat);
        LinearLayout ll_paimaiLayout = inflateSeatRowwheat.findViewById(R.id.ll_paimaiLayout);
        //如果是主播，则底部无按钮
        if (isRoomAnchor) {
            tv_RowWheat.setVisibility(View.GONE);
            ll_paimaiLayout.setVisibility(View.GONE);
        }
        // 显示在页面底部
        popupWindowSeatRowwheat.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }
}
