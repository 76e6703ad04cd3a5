package com.torteren.smallwoldproject.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.InputTextMsgDialog;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget.CommonBottomDialog;
import com.torteren.smallwoldproject.adapter.RoomMsgListAdapter;
import com.torteren.smallwoldproject.animation.HeadFrameAnimation;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.bean.UserDefinedSignatureBean;
import com.torteren.smallwoldproject.bean.VoiceRoomDataBean;
import com.torteren.smallwoldproject.messagequeue.BaseITask;
import com.torteren.smallwoldproject.messagequeue.TaskPriority;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceRoomNewAudienceActivity extends BaseActivity implements TRTCVoiceRoomDelegate , InputTextMsgDialog.OnTextSendListener  {

    @BindView(R.id.btn_mic)
    ImageView btn_mic;

    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    private BaseRVAdapter mVoiceRoomSeatAdapter;
    private boolean mIsSeatInitSuccess = false;

    @BindView(R.id.recy_SeatView)
    RecyclerView recy_SeatView;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    private boolean privateChat=false;

    private VoiceRoomDataBean voiceRoomDataBean =new VoiceRoomDataBean();

    private void setUIData(){
        //座位列表
        for (int i = 0; i < 9; i++) {
            mVoiceRoomSeatEntityList.add(new VoiceRoomSeatEntity());
        }
        // Binds every seat in one layout. Bind order matters: the generic empty-seat name is set
        // first, then replaced by the locked or occupied state below.
        mVoiceRoomSeatAdapter = new BaseRVAdapter<VoiceRoomSeatEntity>(VoiceRoomNewAudienceActivity.this,
                mVoiceRoomSeatEntityList) {
            @Override
            public void onBind(BaseViewHolder mHolder, final int position) {
                //头像
                SimpleDraweeView seat_heard_imageview = (SimpleDraweeView) mHolder.getView(R.id.seat_heard_imageview);
                //名称
                TextView tv_seatName = mHolder.getTextView(R.id.tv_seatName);
                //禁麦标志
                ImageView iv_wheatJM = mHolder.getImageView(R.id.iv_wheatJM);
                //魅力值
                TextView tv_meilizhi = mHolder.getTextView(R.id.tv_meilizhi);
                //光环
                ImageView iv_HeadHalo=mHolder.getImageView(R.id.iv_HeadHalo);
                //头像框
                ImageView iv_headFram=mHolder.getImageView(R.id.iv_headFram);
                //身份
                TextView tv_Seatidentity=mHolder.getTextView(R.id.tv_Seatidentity);

                TextView tv_SeatPossion=mHolder.getTextView(R.id.tv_SeatPossion);

                tv_SeatPossion.setText(""+position);

                //表情层
                ImageView iv_EmojiView=mHolder.getImageView(R.id.iv_EmojiView);

                // A non-empty EmojiUrl plays once. emojiViewShow clears it after playback, so a
                // later rebind hides the view instead of replaying it.
                if (mVoiceRoomSeatEntityList.get(position).EmojiUrl==null || mVoiceRoomSeatEntityList.get(position).EmojiUrl.isEmpty()){
                    iv_EmojiView.setVisibility(View.GONE);
                }else {
                    iv_EmojiView.setVisibility(View.VISIBLE);
                    emojiViewShow(position,mVoiceRoomSeatEntityList.get(position).EmojiUrl,iv_EmojiView);
                }

                // The last list index gets the highlighted "take a seat" label. Other non-host
                // seats share one generic label, and index 0 is labelled as host.
                if (position > 0) {
                    if (mVoiceRoomSeatEntityList.size() - 1 == position) {
                        tv_seatName.setText("点击上座");
                        tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                    } else {
                        tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        tv_seatName.setText("号麦位");
                    }
                } else {
                    tv_seatName.setTextColor(getResources().getColor(R.color.white));
                    tv_seatName.setText("主持");
                }
                // Captured at bind time and used only for the isClose flag passed to the
                // management dialog. The click handler re-reads the list so it acts on the current
                // seat state.
                final VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(position);
                //整个item布局的点击
                mHolder.getView(R.id.rl_seatItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored with a toast until mIsSeatInitSuccess is set, because
                        // before that the seat entries are only empty placeholders.
                        if (!mIsSeatInitSuccess) {
                            ToastUtils.showLong("麦位列表还没有初始化好哦！");
                            return;
                        }
                        // The seat action runs only when ActivityUiUtil.isFastClick() returns
                        // true. Otherwise the click is silently dropped.
                        if (ActivityUiUtil.isFastClick()) {
                            VoiceRoomSeatEntity clickedEntity = mVoiceRoomSeatEntityList.get(position);
                            if (clickedEntity.isUsed) {
                                // mSelfUserId must be non-null here, because equals is called on
                                // it, not on the seat's userId.
                                if (mSelfUserId.equals(clickedEntity.userId)) { //点击自己下麦
                                    final CommonBottomDialog dialog = new CommonBottomDialog(VoiceRoomNewAudienceActivity.this);
                                    dialog.setButton(new CommonBottomDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick(int resid, String str) {
                                                    // Index 0 is the single "下麦" button. Any other
                                                    // result only closes the dialog.
                                                    if (resid == 0) {
                                                        leaveSeat(position);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            },
                                            "下麦");
                                    dialog.show();
                                } else {  //点击他人操作
                                    upUserMessageData(false,clickedEntity.userId,position,clickedEntity.isMute);
                                }
                            } else {//空麦位
                                if (!clickedEntity.isClose) {
                                    // A room role of 2 opens the management dialog for open and
                                    // locked empty seats alike. Any other role, or a missing room
                                    // bean, tries to take an open seat or shows the locked toast.
                                    if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null && voiceRoomDataBean.getData().getRoomrole()==2){
                                        dialogAnchorManagement(position,entity.isClose);
                                    }else {
                                        startTakeSeat(position);
                                    }
                                }else {
                                    if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null && voiceRoomDataBean.getData().getRoomrole()==2){
                                        dialogAnchorManagement(position,entity.isClose);
                                    }else {
                                        ToastshowUtils.showToastSafe("麦位已锁定，无法申请上麦");
                                    }
                                }
                            }
                        }
                    }
                });

                //锁上的麦位
                if (entity.isClose) {
                    seat_heard_imageview.setImageResource(R.drawable.wheat_suo_icon);

                    iv_HeadHalo.setVisibility(View.GONE);
                    iv_headFram.setVisibility(View.GONE);
                    tv_Seatidentity.setVisibility(View.GONE);

                    tv_seatName.setText("座位已锁定");
                    tv_seatName.setTextColor(Color.parseColor("#ffffff"));
                } else { //没锁上麦位
                    // userDefined is parsed only when it looks like a JSON object (contains "{").
                    // Plain strings leave dataBeanNew null, and then charm, head frame and halo
                    // keep whatever the recycled view last showed.
                    Gson gson=new Gson();

                    UserDefinedSignatureBean dataBeanNew=null;
                    if (!TextUtils.isEmpty(entity.userDefined)){
                        if (entity.userDefined.contains("{")){
                            dataBeanNew = gson.fromJson(entity.userDefined, UserDefinedSignatureBean.class);
                        }
                    }
                    final HeadFrameAnimation drawable;

                    // setHeadHalo must run before the cast, because the halo drawable is read back
                    // from iv_HeadHalo and is expected to be a HeadFrameAnimation.
                    setHeadHalo(VoiceRoomNewAudienceActivity.this,iv_HeadHalo);
                    drawable=((HeadFrameAnimation) iv_HeadHalo.getDrawable());

                    //没有人员信息时的显示
                    if (!entity.isUsed) {
                        if (mVoiceRoomSeatEntityList.size() - 1 == position) {
                            seat_heard_imageview.setImageResource(R.drawable.wheat_lapban_icon);
                            tv_seatName.setTextColor(getResources().getColor(R.color.wheat_laoban));
                        } else {
                            seat_heard_imageview.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            tv_seatName.setTextColor(getResources().getColor(R.color.white));
                        }
                        tv_meilizhi.setText("0");

                        iv_HeadHalo.setVisibility(View.GONE);
                        iv_headFram.setVisibility(View.GONE);
                        tv_Seatidentity.setVisibility(View.GONE);

                    } else {
                        iv_HeadHalo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.userAvatar)) {
                            HelperGlide.loadHead(VoiceRoomNewAudienceActivity.this, entity.userAvatar, seat_heard_imageview);
                        } else {
                            seat_heard_imageview.setImageResource(R.drawable.room_wheat_moren_icon_new);
                            iv_HeadHalo.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(entity.userName)) {
                            tv_seatName.setText(entity.userName);
                        }

                        // Role "1" shows the owner badge and "2" shows the admin badge. Any other
                        // non-empty value hides the badge. A null or empty role leaves the badge
                        // visibility unchanged.
                        if (entity.roomrole!=null && !entity.roomrole.isEmpty()){
                            tv_Seatidentity.setVisibility(View.VISIBLE);
                            if (entity.roomrole.equals("1")){
                                tv_Seatidentity.setText("房");
                            }else if (entity.roomrole.equals("2")){
                                tv_Seatidentity.setText("管");
                            }else {
                                tv_Seatidentity.setVisibility(View.GONE);
                            }
                        }

                        if (dataBeanNew!=null){
                            tv_meilizhi.setText(dataBeanNew.getCharmNum()+"");
                        }

                        if (dataBeanNew!=null){
                            tv_meilizhi.setText(dataBeanNew.getCharmNum()+"");
                            if (dataBeanNew.getHeadWear()!=null && !dataBeanNew.getHeadWear().equals("")){
                                HelperGlide.loadNoErrorImage(VoiceRoomNewAudienceActivity.this,dataBeanNew.getHeadWear(),iv_headFram);
                                iv_headFram.setVisibility(View.VISIBLE);
                            }else {
                                iv_headFram.setVisibility(View.GONE);
                            }
                        }
                    }
                    //设置禁麦
                    if (entity.isMute) {
                        iv_wheatJM.setVisibility(View.VISIBLE);
                        if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                            btn_mic.setSelected(false);
                            btn_mic.setEnabled(false);
                        }


                        if (drawable!=null){
                            drawable.stop();
                        }
                    } else {
                        // The halo animation runs only for an unmuted seat whose HeadHalo value is
                        // exactly "0". Every other value, or no parsed data, stops it.
                        if (dataBeanNew!=null && dataBeanNew.getHeadHalo()!=null && dataBeanNew.getHeadHalo().equals("0")){
                            //本地的动画
                            if (drawable!=null){
                                drawable.start();
                                if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                                    btn_mic.setSelected(true);
                                    btn_mic.setEnabled(true);
                                }
                            }

                        }else {
                            if (drawable!=null){
                                drawable.stop();
                            }
                            if (mSelfUserId != null && entity.userId != null && entity.userId.equals(mSelfUserId)) {
                                btn_mic.setSelected(false);
                            }
                        }
                        iv_wheatJM.setVisibility(View.GONE);


                    }
                }
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recyseat_privatechat_item;
            }
        };
        recy_SeatView.setAdapter(mVoiceRoomSeatAdapter);

        if (privateChat){
            // Private chat uses two columns with no span override, and the list is pushed down by
            // 30 dp.
            GridLayoutManager layoutManager=new GridLayoutManager(this,2);
            recy_SeatView.setLayoutManager(layoutManager);

            // 调整座位列表的上边距
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recy_SeatView.getLayoutParams();
            params.setMargins(0, ActivityUiUtil.dp2px(30), 0, 0);// 设置Margin属性
            recy_SeatView.setLayoutParams(params);
        }else {
            // Four columns, with the host seat spanning all 4. Nine seats become 1 + 4 + 4 rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 4 : 1; // 第一个占4个单元格，其他占1个单元格
                }
            });
            recy_SeatView.setLayoutManager(gridLayoutManager);

        }
    }


    /**
     * Emoji types containing the listed keywords first play a shared animated GIF, then switch to
     * the static "<type>.png" after 1 s, and are hidden 1 s later (2 s in total). Other types load
     * "default/<type>" as given, with no ".png" added, and are hidden after 2 s.
     */
    private void  emojiViewShow(int position,String emojiType,ImageView iv_EmojiView){
        String emojiLocal="file:///android_asset/emoji/default/"+emojiType+".png";
        String catLocal="";
        String catType="No";
        if (emojiType.contains("touzi")){
            catLocal="file:///android_asset/emoji/default/emoji_300.gif";
            catType="Yes";

        }else if (emojiType.contains("damaoxian") || emojiType.contains("zhengxinhua")){
            catLocal="file:///android_asset/emoji/default/emoji_301.gif";
            catType="Yes";

        }else if (emojiType.contains("bu") || emojiType.contains("jiaodao") || emojiType.contains("shitou")){
            catLocal="file:///android_asset/emoji/default/emoji_303.gif";
            catType="Yes";

        }else if (emojiType.contains("shuzi")){
            catLocal="file:///android_asset/emoji/default/emoji_304.gif";
            catType="Yes";
        }

        //是否有对应的动画表情
        if (catType.equals("Yes")){
            Glide.with(VoiceRoomNewAudienceActivity.this).load(catLocal).into(iv_EmojiView);

            //动画播放一秒后换成静态图
            Runnable runnable = new Runnable() {
                public void run () {
                    // 动画完成后的代码逻辑
                    if (!isFinishing() && !isDestroyed()){
                        Glide.with(VoiceRoomNewAudienceActivity.this).load(emojiLocal).into(iv_EmojiView);
                        handler.removeCallbacks(null);
                        iv_EmojiView.postDelayed(new Runnable() {
                            @Override
                            public void run () {
                                // 图片展示完成后的代码逻辑
                                iv_EmojiView.setVisibility(View.GONE);
                                // Clearing EmojiUrl stops the emoji from replaying the next time
                                // this position is bound.
                                mVoiceRoomSeatEntityList.get(position).EmojiUrl=null;
                            }
                        }, 1000);
                    }
                }
            };
            handler.postDelayed(runnable, 1000);
        }else {
            handler.removeCallbacks(null);
            Glide.with(VoiceRoomNewAudienceActivity.this).load("file:///android_asset/emoji/default/"+emojiType).into(iv_EmojiView);
            handler.postDelayed(new Runnable() {
                @Override
                public void run () {
                    // 图片展示完成后的代码逻辑
                    iv_EmojiView.setVisibility(View.GONE);
                    mVoiceRoomSeatEntityList.get(position).EmojiUrl=null;
                    handler.removeCallbacks(null);
                }
            }, 2000);
        }
    }



    //====收到服务端返回的礼物================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerGifsBean messageEvent) {
        // Only code 20 carries gifts. Every seat is compared with every gift receiver, so one gift
        // can update several seats if they share a userId.
        if (messageEvent!=null && messageEvent.getCode() == 20) {
            for (int i = 0; i < mVoiceRoomSeatEntityList.size(); i++) {
                VoiceRoomSeatEntity entity = mVoiceRoomSeatEntityList.get(i);
                List<RoomRecePtionServerGifsBean.DataBean> data = messageEvent.getData();
                for (int p = 0; p < data.size(); p++) {
                    RoomRecePtionServerGifsBean.DataBean dataBean = data.get(p);
                    // The receiver id is compared as a string, so a numeric receiver matches the
                    // seat userId by its decimal text.
                    if (entity.userId != null && entity.userId.equals("" + dataBean.getShouliUser())) {
                        Log.i("===更新麦位魅力值==", "==44==");
                        //更新麦位魅力值
                        UserDefinedSignatureBean infBean = new UserDefinedSignatureBean();
                        infBean.setCharmNum(""+dataBean.getCharmNum());
                        infBean.setHeadWear(""+dataBean.getHeadWear());
                        infBean.setHeadHalo(""+dataBean.getHeadHalo());
                        entity.userDefined = "" + new Gson().toJson(infBean);

                        // Each matched gift queues one banner task lasting 6000 ms at default
                        // priority. The queue runs the tasks one after another through doTask and
                        // finishTask.
                        new GiftUITask(dataBean).setDuration(6000).setPriority(TaskPriority.DEFAULT).enqueue();

                        //===下载礼物svga特效友banner========================================
                        String urlPath = dataBean.getGiftTexiao();
                        // The local file name comes from the URL, so the same effect URL is
                        // downloaded once and then played from Save_gift_path.
                        boolean b = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(urlPath));
                        Log.i("===下载地址==", "===" + b + "==" + urlPath);
                        if (!b) {//不存在文件
                            onDownloadGifsFile("" + urlPath);
                        } else {//已经下载好了
                            if (voiceRoomDataBean!=null && voiceRoomDataBean.getData()!=null){
                                int gifteffects = voiceRoomDataBean.getData().getGifteffects();
                                // The effect plays only when the room's gifteffects setting is 1
                                // and BaseAppLication.isSvgaShow is true. The flag is cleared
                                // before playing so a second gift cannot start an overlapping
                                // effect.
                                if (gifteffects==1){
                                    Log.e("===", BaseAppLication.isSvgaShow+"==");
                                    if (BaseAppLication.isSvgaShow) {//没有在播放时才开始播放
                                        BaseAppLication.isSvgaShow= false ;
                                        boolean darkEnough = hasLightSensor(this);
                                        // The effect view is removed before it is added, so adding
                                        // it never fails because the view already has a parent.
                                        // Playback happens only when hasLightSensor returns false.
                                        if (!darkEnough){
                                            rl_svgaLayout.removeView(getGiftTopViewNew());
                                            rl_svgaLayout.addView(getGiftTopViewNew());
                                            getGiftTopViewNew().starShowView(urlPath,BaseConstants.Save_gift_path+ FileUtils.getFileName(urlPath));
                                        }
                                    }
                                }
                            }
                        }

                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        messageDataBean.setMessage("" + new Gson().toJson(dataBean));
                        messageDataBean.setPic("");
                        messageDataBean.setUserid("");
                        // Message type 13 marks a gift entry in the chat list. The gift bean is
                        // stored as JSON in the message text, and the name, avatar and id fields
                        // are left empty.
                        messageDataBean.setMessageType(13);
                        messageDataBean.setName("");
                        messageDataBean.setTXuserId("");
                        messageDataBean.setSex("");

                        mMsgEntityList.add(messageDataBean);
                        mMsgListAdapter.notifyDataSetChanged();
                        // Scrolling to getItemCount() targets one past the last index, which
                        // brings the newest gift message into view.
                        recy_IM_View.smoothScrollToPosition(mMsgListAdapter.getItemCount());

                        mVoiceRoomSeatAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }



    /**
     * Queue task for the floating gift banner. doTask adds the shared banner view and finishTask
     * removes it, so each task shows and then takes down exactly one banner.
     */
    private class GiftUITask extends BaseITask {

        private RoomRecePtionServerGifsBean.DataBean dataBeanNew;

        public GiftUITask(RoomRecePtionServerGifsBean.DataBean dataBeanNew) {
            this.dataBeanNew = dataBeanNew;
        }

        @Override
        public void doTask() {
            super.doTask();

            rl_PiaoPingLayout.addView(getGiftPiaoPingViewNew());
            getGiftPiaoPingViewNew().starView(dataBeanNew);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            rl_PiaoPingLayout.removeView(getGiftPiaoPingViewNew());


        }
    }



    @BindView(R.id.recy_IM_View)
    RecyclerView recy_IM_View;

    //历史消息
    protected List<RoomMessageDataBean.MessageDataBean> mMsgEntityList;
    protected RoomMsgListAdapter mMsgListAdapter;
    //用户自己的ID
    protected String mSelfUserId;

}
