package com.torteren.smallwoldproject.activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomMasterPickSeatEven;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloudDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate, InputTextMsgDialog.OnTextSendListener {

    private PopupWindow popupWheatManagement, popupHoldUpWheat;
    private List<String> listHoldUpWheat = new ArrayList<>();
    private BaseRVAdapter adapterHoldUpWheat;
    private View inflateWheatManagement, inflateHoldUpWheat;
    private VoiceRoomDataBean voiceRoomDataBean = new VoiceRoomDataBean();//房间信息
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    private String userRoomId, tengxunCode;
    private String mOwnerId;
    protected int mCurrentRole;
    protected boolean mNeedRequest;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected RoomMsgListAdapter mMsgListAdapter;
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    @BindView(R.id.iv_roonBeijing)
    ImageView iv_roonBeijing;
    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;


    /**
     * 主播开关麦位
     *
     * @param positionWheat 麦位下标
     * @param isClose       麦位是否已封禁
     */
    private void dialogAnchorManagement(int positionWheat, boolean isClose) {
        inflateWheatManagement = View.inflate(this, R.layout.room_wheatmangment_layout, null);
        popupWheatManagement = new PopupWindow(inflateWheatManagement, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWheatManagement.setFocusable(true);
        popupWheatManagement.setOutsideTouchable(true);
        popupWheatManagement.setAnimationStyle(R.style.anim_menu_bottombar);
        // The window is dimmed to 0.6 alpha while the popup is open. The dismiss listener below
        // puts it back to 1. Every close path must go through dismiss() or the screen stays
        // dimmed.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);
        popupWheatManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        TextView tv_GoWheat = inflateWheatManagement.findViewById(R.id.tv_GoWheat);
        TextView tv_HoldupWheat = inflateWheatManagement.findViewById(R.id.tv_HoldupWheat);
        TextView tv_FengJMW = inflateWheatManagement.findViewById(R.id.tv_FengJMW);
        // On a locked seat only the lock toggle stays visible, and its label switches to "unlock".
        if (isClose) {//封锁的麦位
            tv_HoldupWheat.setVisibility(View.GONE);
            tv_GoWheat.setVisibility(View.GONE);
            tv_FengJMW.setText("解禁麦位");
        } else {
            tv_HoldupWheat.setVisibility(View.VISIBLE);
            tv_GoWheat.setVisibility(View.VISIBLE);
            tv_FengJMW.setText("封禁麦位");
        }
        tv_GoWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//主播直接坐上麦而且不用审核
                // positionWheat indexes mVoiceRoomSeatEntityList directly. It must be a valid seat
                // index, or get() throws.
                VoiceRoomSeatEntity voiceRoomSeatEntity = mVoiceRoomSeatEntityList.get(positionWheat);
                if (voiceRoomSeatEntity.isUsed) {
                    ToastUtils.showShort("该麦位已经有人了！");
                    return;
                }
                // Someone already on a seat must leave it before entering another one. So the
                // steps run in order: leave, then enter. Calling enterSeat first would leave the
                // user on two seats.
                if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {//已在麦上
                    //(1，调用退麦接口) --> (2，底层Api改变麦位状态) --> (3，调用上麦接口)
                    mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                // A failure here is only logged. The user has already left the old
                                // seat, so a failed enter leaves them on no seat.
                                mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code != 0) {
                                            Log.i("===MVP接口失败==", "====code===" + code + "==msg===" + msg);
                                        }
                                    }
                                });
                            } else {
                                // If leaveSeat fails, the seat at positionWheat is written
                                // straight into the group attributes as empty (status 0, user "").
                                // Only after that write succeeds is enterSeat tried again. The
                                // seat cleared is the target seat, not the one the user is
                                // leaving.
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                                TXSeatInfo txSeatInfo = new TXSeatInfo();
                                txSeatInfo.status = 0;//0：这个座位还没有人 1：这个座位当前有人
                                // Unlike the other fallback paths, this one always writes
                                // mute=false, so it resets the target seat's mute flag.
                                txSeatInfo.mute = false;//开关麦位
                                txSeatInfo.user = "";
                                // Every seat-state write goes through
                                // IMProtocol.getSeatInfoJsonStr. The group attribute map is keyed
                                // by seat index, so only that one seat's entry is overwritten.
                                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Log.i("===底层Api下麦失败==", "====onError===" + code + "==msg===" + msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.i("===底层Api下麦成功==", "====onSuccess===");
                                        mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                } else {
                    mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code != 0) {
                                Log.i("===VP接口上麦失败33==", "====code===" + code + "==msg===" + msg);
                                // Same fallback as when leaveSeat fails: enterSeat failed, so the
                                // seat is forced to empty, its mute flag is kept, and enterSeat is
                                // retried once. The retry result is ignored, so a second failure
                                // is silent.
                                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                                TXSeatInfo txSeatInfo = new TXSeatInfo();
                                txSeatInfo.status = 0;//0：这个座位还没有人 1：这个座位当前有人
                                txSeatInfo.mute = entity.isMute;//开关麦位
                                txSeatInfo.user = "";
                                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Log.i("===底层Api下麦失败33==", "====onError===" + code + "==msg===" + msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.i("===底层Api下麦成功33==", "====onSuccess===");
                                        mTRTCVoiceRoom.enterSeat(positionWheat, new TRTCVoiceRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
                // This dismiss runs right away, before any of the async callbacks above have
                // finished.
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_FengJMW).setOnClickListener(new View.OnClickListener() {
            @Override//控制麦位的封锁和解禁
            public void onClick(View view) {
                // Toggles the seat between unlocked (status 0) and locked (status 2). The user is
                // always cleared. So locking an occupied seat also removes whoever sits there from
                // the stored seat info.
                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(positionWheat);
                TXSeatInfo txSeatInfo = new TXSeatInfo();
                if (isClose) {//该麦位为封锁的，要设置解禁状态
                    txSeatInfo.status = 0;//0：这个座位还没有人 1：这个座位当前有人
                } else {//该麦位为解禁的，要设置为封锁状态
                    txSeatInfo.status = 2;
                }
                txSeatInfo.mute = entity.isMute;//开关麦位
                txSeatInfo.user = "";
                HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(positionWheat, txSeatInfo);
                V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("===封禁麦位00==", "====onError===" + code + "==msg===" + msg);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("==封禁麦位00==", "====onSuccess===");
                    }
                });
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_HoldupWheat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the admin list so a member can be placed on this seat. positionWheat and
                // userRoomId are sent as strings, and the whole seat list must be Serializable.
                // The result comes back as a RoomMasterPickSeatEven through EventBus.
                startActivity(new Intent(VoiceRoomNewAudienceActivity.this, RoomAdminAllListActivity.class).putExtra("SeatEntityList", (Serializable) mVoiceRoomSeatEntityList).putExtra("positionWheat", positionWheat + "").putExtra("isSeat", "Yes").putExtra("userRoomId", userRoomId + "").putExtra("identity", "audience"));
                popupWheatManagement.dismiss();
            }
        });
        inflateWheatManagement.findViewById(R.id.tv_WMdismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWheatManagement.dismiss();
            }
        });
        // The popup is anchored to rl_AllRoom, so the layout must contain that view.
        popupWheatManagement.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    //EventBus.recive接口回调的连麦消息
    @Subscribe(threadMode = ThreadMode.MAIN)//进程接收消息 :用户帐号 房主抱麦用户将此帐号的用户信息获取上来 , 麦位上就直接显示
    public void onMessageEvent(RoomMasterPickSeatEven rMPSeatEven) {
        // Events with no invite user id are ignored. getPositionWheat() is used without a range
        // check and must be a valid seat index.
        if (null != rMPSeatEven && null != rMPSeatEven.getInviteUserId()) {
            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(rMPSeatEven.getPositionWheat());
            // This occupancy check reads the local seat list, which may not yet reflect a change
            // made remotely.
            if (entity.isUsed) {
                ToastUtils.showLong("该麦位已经有人了");
                return;
            }
            TXSeatInfo txSeatInfo = new TXSeatInfo();
            // Marks the seat as taken (status 1) by the invited user and keeps its current mute
            // flag. The seat is only changed through the group attributes; the activity does not
            // update its seat list here.
            txSeatInfo.status = 1;//0：这个座位还没有人 1：这个座位当前有人
            txSeatInfo.mute = entity.isMute;//开关麦位
            txSeatInfo.user = rMPSeatEven.getInviteUserId();//点击抱麦的成员ID
            HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(rMPSeatEven.getPositionWheat(), txSeatInfo);//麦位上有人
            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                @Override
                public void onError(int code, String msg) {
                    Log.i("===抱人上麦失败==", "====onError===" + code + "==msg===" + msg);
                }

                @Override
                public void onSuccess() {
                    Log.i("===抱人上麦成功==", "====onSuccess===");
                }
            });
        }
    }

    /**
     * 发送房间公告、房间背景、房间特效、上下麦消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//进程接收消息
    public void onMessageEvent(RoomMessageDataBean.MessageDataBean messageDataBean) {
        if (null == messageDataBean) {
            return;
        }
        // For a notice, the room data and the local message list only change after a successful
        // send. A failed send leaves nothing local behind.
        if (messageDataBean.getMessageType() == 5) {//房间公告
            String dataMsg = new Gson().toJson(messageDataBean);
            Log.e("===dataMsg=", "" + dataMsg);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        voiceRoomDataBean.getData().setRoomnotice(messageDataBean.getMessage() + "");
                        //本地显示公告
                        mMsgEntityList.add(messageDataBean);
                        mMsgListAdapter.notifyDataSetChanged();
                        // Scrolls to getItemCount(), which is one past the last index. That is
                        // used here as "scroll to the end".
                        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());
                    } else {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        } else if (messageDataBean.getMessageType() == 6) {//房间背景图
            String dataMsg = new Gson().toJson(messageDataBean);
            Log.e("===dataMsg=", "" + dataMsg);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        //将设置过的背景图加载上去
                        HelperGlide.loadNoErrorImage(VoiceRoomNewAudienceActivity.this, messageDataBean.getMessage() + "", iv_roonBeijing);
                    } else {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        } else if (messageDataBean.getMessageType() == 12) {//房间特效设置
            String dataMsg = new Gson().toJson(messageDataBean);
            // Unlike the notice and background paths, the effect setting is stored locally before
            // sending and is not rolled back if the send fails. parseInt throws if the message is
            // not a whole number.
            voiceRoomDataBean.getData().setGifteffects(Integer.parseInt(messageDataBean.getMessage()));
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        Log.e("==消息发送失败==", code + "====" + msg);
                    }
                }
            });
        }  else if (messageDataBean.getMessageType() == 15) {//上下麦消息
            String dataMsg = new Gson().toJson(messageDataBean);
            mTRTCVoiceRoom.sendRoomTextMsg(dataMsg, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int i, String s) {
                    // The callback logs every result, success included, under a "send failed" tag.
                    Log.e("==发送消息失败==", 15 + "===" + i + "====" + s);
                }
            });
        }
    }

    /**
     * Builds a popup listing listHoldUpWheat. Tapping any row only closes the popup. It has the
     * same dim/restore rule as the seat-management popup.
     */
    private void dialogHoldUpWheat() {//想要走麦，可以跳转用户列表到我那（点击用户列表暂时没有跳转）
        inflateHoldUpWheat = View.inflate(this, R.layout.room_wholdupwheat_layout, null);
        popupHoldUpWheat = new PopupWindow(inflateHoldUpWheat, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupHoldUpWheat.setFocusable(true);
        popupHoldUpWheat.setOutsideTouchable(true);
        popupHoldUpWheat.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes3 = getWindow().getAttributes();
        attributes3.alpha = 0.6f;
        getWindow().setAttributes(attributes3);
        popupHoldUpWheat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        RecyclerView recy_holdupwheatView = inflateHoldUpWheat.findViewById(R.id.recy_holdupwheatView);
        recy_holdupwheatView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_holdupwheatView.setAdapter(adapterHoldUpWheat = new BaseRVAdapter(this, listHoldUpWheat) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_holdItemWheat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupHoldUpWheat.dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_holdupwheat_item;
            }
        });
        popupHoldUpWheat.showAtLocation(findViewById(R.id.rl_AllRoom), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles a tap on a seat. When mNeedRequest is true, the user has to apply through
     * ApplyforWheat and does not enter directly. That path needs mOwnerId to be set, and the user
     * must not already be on a seat.
     */
    private void startTakeSeat(int seatId) {//点击麦位上麦
        if (mNeedRequest) {//上麦需要申请
            if (mOwnerId == null) {
                ToastUtils.showShort("房间还没准备好!");
                return;
            }
            if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
                ToastUtils.showShort("您已经是麦上主播了~");
                return;
            }
            ApplyforWheat(seatId);
        } else {
            // In direct mode, a user already on a seat leaves it first and then enters seatId, the
            // same leave-then-enter order as in the seat-management popup.
            if (mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    Log.i("===观众上麦11==", "====code===" + code + "==msg===" + msg);
                                }
                            });
                        } else {
                            // If leaveSeat fails, the seat seatId is cleared in the group
                            // attributes and enterSeat is retried once, with the result ignored.
                            // The seat the user was on is left as it was.
                            VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(seatId);
                            TXSeatInfo txSeatInfo = new TXSeatInfo();
                            txSeatInfo.status = 0;//0：这个座位还没有人 1：这个座位当前有人
                            txSeatInfo.mute = entity.isMute;//开关麦位
                            txSeatInfo.user = "";
                            HashMap<String, String> map = IMProtocol.getSeatInfoJsonStr(seatId, txSeatInfo);
                            V2TIMManager.getGroupManager().setGroupAttributes(tengxunCode, map, new V2TIMCallback() {
                                @Override
                                public void onError(int code, String msg) {
                                    Log.i("===下麦失败333==", "====onError===" + code + "==msg===" + msg);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.i("===下麦成功333==", "====onSuccess===");
                                    mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                // A user not on any seat just enters. The result is only logged and the seat list
                // is not rolled back.
                mTRTCVoiceRoom.enterSeat(seatId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        Log.i("===观众上麦222==", "====code===" + code + "==msg===" + msg);
                    }
                });
            }
        }
    }

}
