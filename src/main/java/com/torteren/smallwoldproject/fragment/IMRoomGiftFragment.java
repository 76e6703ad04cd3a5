/*
 * Drives the gift panel of a voice room as a bottom sheet: the user picks recipients among
 * occupied seats, a gift from one of three tabs and a quantity, then sends. The caller fills the
 * seat list through setGiftList before the view is built; initView then builds the recipient row,
 * the quantity popup and the gift pager, and starts three requests for quantities, backpack items
 * and the gift catalog. A tab switch copies one source list into PublicGiftBean objects, cuts them
 * into pages of eight, and the pager shows one four-column grid per page. Tapping a gift records
 * its page and index in PageGiftPosstion and GiftPosstion, which the send path later reads
 * together with gifsNumPosition and the isGifsSend flags on the seat objects.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.VoiceRoomSeatEntity;
import com.torteren.smallwoldproject.activity.mine.RechargeActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.base.GiftBasePopFragment;
import com.torteren.smallwoldproject.bean.GifsListNumBean;
import com.torteren.smallwoldproject.bean.IMGifsListDataBean;
import com.torteren.smallwoldproject.bean.MyBeiBaoBean;
import com.torteren.smallwoldproject.utils.FileUtils;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GiftBasePopFragment whose bound views, selection indexes and loaded lists are shared by the
 * seat row, the quantity popup, the inner pager adapter and the network callbacks.
 */
public class IMRoomGiftFragment extends GiftBasePopFragment {
    @BindView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.rl_AllWheat)
    RelativeLayout rl_AllWheat;
    @BindView(R.id.iv_allwheat)
    ImageView iv_allwheat;
    @BindView(R.id.tv_AllWheat)
    TextView tv_AllWheat;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    private String TAG = "IMRoomGiftFragment";
    /**
     * baseViewPageAdapterGift is replaced each time the pager creates a page, so it holds the
     * adapter of the page built most recently, not necessarily the one on screen.
     */
    private BaseRVAdapter baseRVAdapterWheat, baseRVAdapterGiftNum, baseViewPageAdapterGift;
    /**
     * Overwritten by every instantiateItem call, so it refers to the last page created.
     */
    private RecyclerView recyclerView;
    @BindView(R.id.recy_wheatView)
    RecyclerView recy_wheatView;
    private List<String> listWheat = new ArrayList<>();
    /**
     * Items per pager page used by initData; with the four-column grid this gives two rows per
     * page.
     */
    private int pageSize = 8;//每页显示的数量
    /**
     * Pages of the current tab; the pager adapter receives this same list object through setMaps,
     * so clearing and refilling it in viewPageSetData changes what the pager shows.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    private List< IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List< IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    private HorizontalScrollAdapter scrollAdapter;
    @BindView(R.id.seat_quanmai_imageview)
    ImageView seat_quanmai_imageview;

    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    /**
     * Every seat handed to setGiftList, in seat order.
     */
    private List<VoiceRoomSeatEntity> voiceRoomSeatEntities = new ArrayList<>();//当前房间麦位
    /**
     * Only the occupied seats held by users other than the current one; each entry's isGifsSend
     * flag marks it as a recipient of the next send.
     */
    private List<VoiceRoomSeatEntity> sendSeatEntities = new ArrayList<>();//当前房间麦位
    /**
     * Index into gifsListNumListBean of the chosen quantity, or -1 when none was picked; the send
     * paths then fall back to the last index.
     */
    private int gifsNumPosition = -1;
    /**
     * Tracks the all-seats toggle in rl_AllWheat; individual seat taps do not change it, so the
     * next all-seats tap acts on the mode last set there.
     */
    private boolean currentMode=false;
    /**
     * True only while the backpack tab is active; it selects the backpack send path and makes gift
     * cells show a count instead of a price.
     */
    private boolean  isBeibao=false;        //是否是背包礼物
    private String userRoomId;
    private String identity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hosting activity, not this fragment, is registered; the isRegistered check matters
        // because EventBus rejects registering the same subscriber twice with an exception.
        super.onCreate(savedInstanceState);
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
    }

    /**
     * GiftPosstion is the index inside a page and -1 means no gift is chosen; with
     * PageGiftPosstion it addresses publicGiftBeans.get(page).get(index).
     */
    private int GiftPosstion = -1;
    private int PageGiftPosstion = 0;

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_i_m_room_gift, container, false);
    }
protected String mSelfUserId;
    /**
     * Must run before initView builds the recipient row. The seat objects are the caller's own, so
     * seatPosition and isGifsSend written here and later are visible to the caller. Because the
     * row adapter holds sendSeatEntities itself, calling this again and then updataSeat refreshes
     * the row.
     */
    public void setGiftList(List<VoiceRoomSeatEntity> mVoiceRoomSeatViewList,String roomId,String ident) {
        isBeibao=false;
        userRoomId=roomId;
        identity=ident;
        voiceRoomSeatEntities.clear();
        sendSeatEntities.clear();
        voiceRoomSeatEntities.addAll(mVoiceRoomSeatViewList);
        gifsNumPosition=-1;
        // Falls back to "" when no login code is stored, so the equals check below never sees
        // null. Called before the sheet is attached, so the application context is used.
        mSelfUserId=SharedPreferencesUtils.getString(BaseAppLication.getAppContext(),"logincode","");
        // seatPosition stores the index in the full seat list, so labels keep the room's
        // numbering; seats [self, empty, B, C] give recipients B with "2" and C with "3".
        for (int i=0; i < mVoiceRoomSeatViewList.size(); i++){
            VoiceRoomSeatEntity seatEntity = mVoiceRoomSeatViewList.get(i);
            if(!mSelfUserId.equals(seatEntity.userId)){
                if(seatEntity.isUsed) {
                    seatEntity.seatPosition=String.valueOf(i);
                    sendSeatEntities.add(seatEntity);
                }
            }
        }
    }
    /**
     * Rebinds the recipient row, then sets the all-seats icon. Each used seat overwrites the
     * selected state, so the icon ends up matching the last used seat: flags [true, false] leave
     * it unselected, [false, true] leave it selected. Does nothing before initView has created the
     * adapter.
     */
    public void updataSeat(){
        if(baseRVAdapterWheat!=null) {
            baseRVAdapterWheat.notifyDataSetChanged();
            for (int i=0; i < sendSeatEntities.size(); i++){
                VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
                if(seatEntity.isUsed) {
                    if (!seatEntity.isGifsSend) {
                        if (seat_quanmai_imageview != null)
                            seat_quanmai_imageview.setSelected(false);
                    } else {
                        if (seat_quanmai_imageview != null)
                            seat_quanmai_imageview.setSelected(true);
                    }
                }
            }
        }
    }
    /**
     * The quantity adapter is created before GetGifNumListList and the pager before
     * GetGifListList, because their callbacks call notifyDataSetChanged on them and would
     * otherwise find null.
     */
    @Override
    public void initView() {
        // Reopening the sheet clears the previous gift choice, so a send without a new pick shows
        // the choose-a-gift toast.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        recy_wheatView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
         // Same last-used-seat rule as in updataSeat decides the all-seats icon at start.
         for (int i=0; i < sendSeatEntities.size(); i++){
            VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
            if(seatEntity.isUsed) {
                if (!seatEntity.isGifsSend) {
                    seat_quanmai_imageview.setSelected(false);
                } else {
                    seat_quanmai_imageview.setSelected(true);
                }
            }
        }
        baseRVAdapterWheat = new BaseRVAdapter(getActivity(), sendSeatEntities) {
            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(position);
                RelativeLayout rl_WheatItem = (RelativeLayout) holder.getView(R.id.rl_WheatItem);
                TextView tv_WheatItem = holder.getTextView(R.id.tv_WheatItem);
                SimpleDraweeView seat_heard_imageview = (SimpleDraweeView) holder.getView(R.id.seat_heard_imageview);
                ImageView iv_WheatItem = holder.getImageView(R.id.iv_WheatItem);
                // Entries are all occupied when setGiftList filters them, but the objects are
                // shared with the caller, so a seat freed later is hidden here instead of removed.
                if(seatEntity.isUsed){
                    rl_WheatItem.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(seatEntity.userAvatar)){
                        HelperGlide.loadHead(getActivity(),seatEntity.userAvatar,seat_heard_imageview);

                    }else{
                        seat_heard_imageview.setImageResource(R.mipmap.heard);
                    }
                    // Seat "0" is the first seat of the full list and gets its own label; every
                    // other seat is labeled with its number.
                    if(seatEntity.seatPosition.equals("0")){
                        tv_WheatItem.setText("主持");
                    }else {
                        tv_WheatItem.setText("麦位" + seatEntity.seatPosition);
                    }
                }else{
                    rl_WheatItem.setVisibility(View.GONE);
                }
                if(seatEntity.isGifsSend){
                    tv_WheatItem.setSelected(true);
                    tv_WheatItem.setTextColor(getResources().getColor(R.color.white));
                    iv_WheatItem.setVisibility(View.VISIBLE);
                }else{
                    tv_WheatItem.setSelected(false);
                    tv_WheatItem.setTextColor(getResources().getColor(R.color.black));
                    iv_WheatItem.setVisibility(View.GONE);
                }
                rl_WheatItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Flips only this seat's recipient flag.
                       if(seatEntity.isGifsSend){
                           seatEntity.isGifsSend=false;
                       }else{
                           seatEntity.isGifsSend=true;
                       }
                        // Any used seat that is not a recipient clears the all-seats label and
                        // check mark; the icon again ends up matching the last used seat in the
                        // list.
                        for (int i=0; i < sendSeatEntities.size(); i++){
                            VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
                            if(seatEntity.isUsed) {
                                if (!seatEntity.isGifsSend) {
                                    iv_allwheat.setVisibility(View.GONE);
                                    seat_quanmai_imageview.setSelected(false);
                                    tv_AllWheat.setSelected(false);
                                    tv_AllWheat.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    seat_quanmai_imageview.setSelected(true);
                                }
                            }
                        }
                        // Rebinds the whole row so every seat's text color and check mark match
                        // its flag.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_wheat_gift_item;
            }
        };
        recy_wheatView.setAdapter(baseRVAdapterWheat);

        // Inflated once here; dialogPopupGiftNum wraps this same view in a new PopupWindow on each
        // open.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recyclerViewNum = (RecyclerView) popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyclerViewNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapterGiftNum = new BaseRVAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                TextView tv_giftNumItem = holder.getTextView(R.id.tv_giftNumItem);
                // Quantity and its label come from the server list, which GetGifNumListList stores
                // reversed.
                tv_giftNumItem.setText("" + gifsListNumListBean.get(position).getNum());
                TextView tv_giftTextItem = holder.getTextView(R.id.tv_giftTextItem);
                tv_giftTextItem.setText("" + gifsListNumListBean.get(position).getName());

                // On every bind, the shown quantity is set to the picked entry, or to the last
                // entry of the list, which is the default the send paths use when gifsNumPosition is -1.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum());

                View ll_AllGiftItem = holder.getView(R.id.ll_AllGiftItem);
                ll_AllGiftItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time; the list is only replaced in
                        // GetGifNumListList, which rebinds right after, so the captured index
                        // matches the shown row.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null) {
                            if (popupWindowGiftNum.isShowing()) {
                                popupWindowGiftNum.dismiss();
                            }
                        }
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
        };
        recyclerViewNum.setAdapter(baseRVAdapterGiftNum);

        // The three requests run concurrently; the catalog callback sets the balances and opens
        // tab 1, while quantities and backpack items just fill their lists.
        setGiftViewpage();
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();
    }

    @OnClick({R.id.ll_chongzhi})
    public void ll_chongzhi() {
        // identity from setGiftList is passed on to the recharge screen, and the sheet closes
        // without animation.
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity",""+identity));
        close(false);
    }
    @OnClick({R.id.rl_AllWheat})
    public void rl_AllWheat(){
        // Turning the mode off clears the flag on every entry, used or not; turning it on sets it
        // only on used seats.
        if(currentMode){
            currentMode=false;
            for (int i=0; i < sendSeatEntities.size(); i++){
                VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
                if(seatEntity.isUsed) {
                    seatEntity.isGifsSend=false;
                }else{
                    seatEntity.isGifsSend=false;
                }
            }
            seat_quanmai_imageview.setSelected(false);
        }else{
            currentMode=true;
           for (int i=0; i < sendSeatEntities.size(); i++){
                VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
                if(seatEntity.isUsed) {
                    seatEntity.isGifsSend=true;
                }
            }
            seat_quanmai_imageview.setSelected(true);
        }
        // Rebinds the row so each seat's highlight follows the flags just written.
        baseRVAdapterWheat.notifyDataSetChanged();
    }
    @OnClick({R.id.ll_SendGiftNum})
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    /**
     * Tab 1 shows giftListBeans; every tab switch goes through viewPageSetData, which also clears
     * the current gift choice.
     */
    @OnClick({R.id.tv_GiftTypeOne})
    public void tv_GiftTypeOne() {
        isBeibao=false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    /**
     * Tab 2 shows fensiListBeans.
     */
    @OnClick({R.id.tv_GiftTypeTwo})
    public void tv_GiftTypeTwo() {
        isBeibao=false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    /**
     * Tab 3 shows the backpack; isBeibao is set before viewPageSetData so the rebuilt cells show
     * counts.
     */
    @OnClick({R.id.tv_GiftTypeThree})
    public void tv_GiftTypeThree() {
        isBeibao=true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }
    @OnClick({R.id.tv_sendFigt})
    public void tv_sendFigt() {
        // Nothing is sent until a gift is chosen and the quantity list has loaded, since both
        // indexes are used to price and send.
        if (GiftPosstion >= 0) {
            if (gifsListNumListBean.isEmpty()) {
                ToastUtils.showLong("礼物数量加载失败，请稍后重试");
                return;
            }
            String userIdList ="";
            int money=0;
            // Cost is quantity × unit price for each chosen recipient. With quantity 10, price 5
            // and two recipients the loop builds "a,b," and money 100.
            for (int i=0; i < sendSeatEntities.size(); i++){
                VoiceRoomSeatEntity seatEntity = sendSeatEntities.get(i);
                if(seatEntity.isGifsSend) {
                    userIdList=userIdList+seatEntity.userId+",";
                    // The default quantity index is resolved only when at least one recipient is
                    // chosen, and it is then kept for later sends.
                    if (gifsNumPosition == -1) {
                        gifsNumPosition = gifsListNumListBean.size() - 1;
                    }
                    money=money+gifsListNumListBean.get(gifsNumPosition).getNum()
                            *publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
                      }
                }
            // An empty id string means no recipient is flagged.
            if(userIdList.length()==0){
                ToastUtils.showLong("请选择赠送的麦序");
                return;
            }


                // The balance is read back from the text views that GetGifListList and sendGifs
                // fill: mode 1 uses tv_UserYE, mode 2 uses tv_jinbiNum, and any other mode leaves
                // 0.
                int useYuE = 0;
                if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                    useYuE = Integer.parseInt(tv_UserYE.getText().toString());
                } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                    useYuE = Integer.parseInt(tv_jinbiNum.getText().toString());
                }


                // Drops the trailing comma; the empty case already returned, so "a,b," becomes
                // "a,b".
                userIdList=userIdList.substring(0,userIdList.length()-1);

            // Backpack gifts skip the balance check and the computed cost.
            if(isBeibao){
                sendBeibapGifs( userIdList);
            }else {
                if (useYuE < money) {
                    ToastUtils.showLong("余额不足，请充值！");
                    return;
                } else {
                    sendGifs(userIdList, money);
                }

            }
        } else {
            ToastUtils.showLong("请选择礼物");
        }
    }

    //背包礼物赠送
    private void sendBeibapGifs(String userid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", userRoomId + "");
        httpParams.put("userid", userid + "");
        httpParams.put("beibaoid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        httpParams.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
        Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_beibaoroomsl)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====背包送礼=onError==", e.getMessage() + "==");
                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====背包送礼=onSuccess==", response + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                IMRoomGiftFragment.this.close(false);
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
/**
 * money is not sent to the server; after code 0 it is subtracted from the shown balance of the
 * gift's payment mode, so a later send checks against the reduced text without a reload.
 */
private void sendGifs(String userid,int money) {
    HttpParams httpParams = new HttpParams();
    httpParams.put("roomid", userRoomId + "");
    httpParams.put("userid",  userid + "");
    httpParams.put("giftid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
    if (gifsNumPosition == -1) {
        gifsNumPosition = gifsListNumListBean.size() - 1;
    }
    httpParams.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
    Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);

    showLoading("发送中");
    EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_roomsl)
            .accessToken(true)
            .params(httpParams)
            .timeStamp(true)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    hideLoading();
                    Log.i("=====送礼=onError==", e.getMessage() + "==");
                }

                @Override
                public void onSuccess(String response) {
                    hideLoading();
                    Log.i("====送礼=onSuccess==", response + "==");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String data = jsonObject.getString("data");
                            JSONObject jsondata = new JSONObject(data);
                                // The balance label is updated through the activity's UI thread
                                // before the sheet is dismissed just below.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                                            int useYuE = Integer.parseInt(tv_UserYE.getText().toString());
                                            int sy = useYuE - money;
                                            tv_UserYE.setText(String.valueOf(sy));
                                        } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                                            int useYuE = Integer.parseInt(tv_jinbiNum.getText().toString());
                                            int sy = useYuE - money;
                                            tv_jinbiNum.setText(String.valueOf(sy));
                                        }
                                    }
                                });
                            IMRoomGiftFragment.this.close(false);
                        } else {
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
}
    /**
     * The adapter and the fragment share publicGiftBeans. Three offscreen pages are kept on each
     * side. On each page change the pager is notified, and since getItemPosition returns
     * POSITION_NONE all live pages are rebuilt, which refreshes highlights set on another page.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        circleIndicator.setViewPager(mGiftPanelViewPager);
        mGiftPanelViewPager.setCurrentItem(0);
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                scrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Saves the SVGA file under Save_gift_path with the name taken from the URL, the same path the
     * gift click checks, so a file already present is not fetched again. Progress is
     * bytesRead*100/contentLength, e.g. 512 of 2048 bytes gives 25. Errors are only logged.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载===", progress + "% ");
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===", "=" + path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });
    }
    /**
     * Copies the chosen source list into new PublicGiftBean objects, so the gifItemPosition
     * highlight starts cleared on every tab switch. Any position other than 1 to 3 yields an empty
     * list and thus one empty page.
     */
    private void viewPageSetData(int position) {
        // The page list is cleared in place rather than replaced, because the pager adapter holds
        // this same object.
        publicGiftBeans.clear();
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanList=new ArrayList<>();
        publicGiftBeanList.clear();
        switch (position) {
            case 1:
             for(int i=0;i<giftListBeans.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(giftListBeans.get(i).getId() );
                    publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime() );
                    publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(giftListBeans.get(i).getId() );
                    publicGiftBean.setGiftname(giftListBeans.get(i).getGiftname() );
                    publicGiftBean.setPicture(giftListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(giftListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(giftListBeans.get(i).getVersion());
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
            case 2:
                for(int i=0;i<fensiListBeans.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(fensiListBeans.get(i).getId() );
                    publicGiftBean.setCreatetime(fensiListBeans.get(i).getCreatetime() );
                    publicGiftBean.setGifteffects(fensiListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(fensiListBeans.get(i).getId() );
                    publicGiftBean.setGiftname(fensiListBeans.get(i).getGiftname() );
                    publicGiftBean.setPicture(fensiListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(fensiListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(fensiListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(fensiListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(fensiListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(fensiListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(fensiListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(fensiListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(fensiListBeans.get(i).getVersion());
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
            case 3:
              // Backpack entries carry their held count in liwuguishu, which the cells show as "x
              // N" while isBeibao is set; no payment mode is copied for them.
              for(int i=0;i<beiBaodataBeanList.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId() );
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime() );
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId() );
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname() );
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
        }


        // Notifying after the refill makes the pager rebuild every page, since getItemPosition
        // returns POSITION_NONE.
        publicGiftBeans.addAll(initData(publicGiftBeanList));
        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * 返回分页显示后List<V> 初始化数据
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> list) {
        //原始数据
        List<IMGifsListDataBean.DataBean.PublicGiftBean> infoAll = new ArrayList<>();
        infoAll.clear();
        infoAll.addAll(list);
        //分页后数据
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> AllData = new ArrayList<>();
        // 19 gifts give pageNum 2, pages [0,8) and [8,16), plus a remainder of 3 as [16,19): three
        // pages. 16 gifts give exactly two pages. Eight or fewer, including none, give one page,
        // so the pager has at least one page and an empty tab still shows the empty-state image.
        if (infoAll.size() > pageSize) { // 数据大于每页的显示界面的时候才启用分页显示
            // 分页后，每页显示8条数据
            int pageNum = infoAll.size() / pageSize; // 总开销/每页显示条数 = 需要显示的页数
            for (int i = 0; i < pageNum; i++) {
                int end = pageSize * (i + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> page = new ArrayList<IMGifsListDataBean.DataBean.PublicGiftBean>();
                if (i == 0) {
                    // Each page is a subList view of infoAll, a new list made for this call, so
                    // later changes to the source list do not reach the pages.
                    page = infoAll.subList(i, end);
                } else {
                    page = infoAll.subList(i * pageSize, end);
                }
                AllData.add(page);
            }
            //假设不平分  用最后一页单独放置
            int modNum = infoAll.size() % pageSize;
            if (modNum > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> modPage = new ArrayList<IMGifsListDataBean.DataBean.PublicGiftBean>();
                modPage = infoAll.subList(infoAll.size() - modNum, infoAll.size());
                AllData.add(modPage);
            }
        } else {// 否则每页显示的信息为所有信息
            List<IMGifsListDataBean.DataBean.PublicGiftBean> onePage = new ArrayList<IMGifsListDataBean.DataBean.PublicGiftBean>();
            onePage = infoAll.subList(0, infoAll.size());
            AllData.add(onePage);
        }
        return AllData;
    }

    /**
     * The response is read twice: once as a JSONObject for the code, once through Gson into the
     * bean. The catalog lists are replaced, both balance labels that tv_sendFigt reads are set,
     * and tab 1 is shown. Any parse exception is printed and the panel keeps its previous content.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                IMGifsListDataBean gifsListBeans = gson.fromJson(response, IMGifsListDataBean.class);
                                imGifsListDataBean=gifsListBeans;
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                // Assigning new list references is enough here because
                                // viewPageSetData reads these fields at call time.
                                giftListBeans=imGifsListDataBean.getData().getGiftList();
                                fensiListBeans=imGifsListDataBean.getData().getFensiList();
                                tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());
                                viewPageSetData(1);
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Only fills beiBaodataBeanList and does not redraw the pager; the backpack tab shows whatever
     * has loaded when it is tapped. Only JSONException is caught here.
     */
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                MyBeiBaoBean myBeiBaoBean = gson.fromJson(response, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> dataBeans = myBeiBaoBean.getData();
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(dataBeans);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //礼物赠送数量列表
    private void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GifsListNumBean gifsListNumBean = gson.fromJson(response, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                                Collections.reverse(gifsListNumListBean);
                                // Rebinding also rewrites tv_SendGiftNum through onBind, so the
                                // default quantity appears once the list arrives.
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The isAdded check keeps a second call from adding the same fragment again while it is shown.
     */
    @Override
    public void show(FragmentManager manager) {
        if (!isAdded())
            show(manager, TAG);
    }

    @Override
    public void close(boolean isAnim) {
        if (isAnim) {
            if (mBehavior != null)
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else
            dismiss();
    }

    /**
     * 提取字符串中第一段连续数字
     */
    public String getNumbers(String content) {
        // Returns the first run of digits, e.g. "x12ab3" gives "12"; the loop returns on its first
        // match, and with no digits the result is "".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 提取字符串中第一段连续非数字的字符串
     */
    public String splitNotNumber(String content) {
        // Returns the first run of non-digits, e.g. "x12ab3" gives "x", and "" when the text is
        // all digits or empty.
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 礼物数量弹出框
     */
    private void dialogPopupGiftNum() {
        // A new PopupWindow wraps the single inflated quantity view each time; focusable and
        // outside-touchable let a tap outside dismiss it, and a quantity tap dismisses it through
        // the field.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击弹窗外隐藏自身
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int popupWindowWidth = width / 2 - popupWindowGiftNum.getWidth() / 2;

        // Anchored to the bottom of this fragment's view with the computed horizontal offset.
        popupWindowGiftNum.showAtLocation(this.getView(), Gravity.BOTTOM, popupWindowWidth, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }


    /**
     * One page per inner list of publicGiftBeans, each drawn as a new four-column RecyclerView;
     * setMaps must be called before the pager first asks for getCount.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;
        private Context context;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return publicGifItemBean.size();// 总页数
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> datalist) {
            this.publicGifItemBean = datalist;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            recyclerView = new RecyclerView(context);
            GridLayoutManager gvm = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gvm);
         // The empty-state image is shared by all pages, so whichever page is built last decides
         // it; with one empty page it shows.
         if(publicGifItemBean.get(position).size()>0){
             iv_imageKong.setVisibility(View.GONE);
         }else{
             iv_imageKong.setVisibility(View.VISIBLE);
         }
            // The adapter reads this page's list directly, so highlight flags written in the click
            // handler appear on its next bind.
            baseViewPageAdapterGift = new BaseRVAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public void onBind(final BaseViewHolder holder, final int itemPosition) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = publicGifItemBean.get(position).get(itemPosition);

                    ImageView ivImage = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(), "" + bean.getPicture(), ivImage);

                    TextView tv_Title = holder.getTextView(R.id.verticalText);
                    tv_Title.setText("" + bean.getGiftname());

                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    tv_gifsgoldmoney.setText("" + bean.getGoldmoney());

                    LinearLayout ll_ItemXZ = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // gifItemPosition is the selection flag the click handler writes across all
                    // pages.
                    if(bean.isGifItemPosition()){
                        Drawable drawable=getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5);
                        ll_ItemXZ.setBackground(drawable);
                    }else{
                        ll_ItemXZ.setBackground(null);
                    }


                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);

                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    // A quanfu value of 1 shows the extra label on the cell.
                    if (bean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    if (bean.getGoumaifangshi() == 1) {           //购买方式1钻石
                        iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                    } else if (bean.getGoumaifangshi() == 2) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.VISIBLE);
                    }
                    // In the backpack tab both currency icons are hidden and the held count
                    // replaces the price; otherwise the icon follows the payment mode, 1 or 2.
                    if(isBeibao){
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x "+bean.getLiwuguishu());
                    }else {
                        if (bean.getGoumaifangshi() == 1) {           //购买方式1钻石
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (bean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText("" + bean.getGoldmoney());
                    }

                    ll_ItemXZ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position and itemPosition come from the bind and index
                            // publicGiftBeans, the same list as publicGifItemBean, so the bean
                            // read below is the tapped one.
                            PageGiftPosstion = position;
                            GiftPosstion = itemPosition;
                            String giftSVGA=publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            // The local file name is derived the same way as in
                            // onDownloadGifsFile, so the check finds files that method saved.
                            boolean GifFileIs= FileUtils.fileIsExists(BaseConstants.Save_gift_path+FileUtils.getFileName(giftSVGA));
                            Log.i("===下载地址==", "===" + GifFileIs + "=="+giftSVGA);
                            if(!GifFileIs){
                                onDownloadGifsFile(""+giftSVGA);
                            }
                            // Highlights every bean with the tapped id across all pages and clears
                            // the rest; gifts that share an id would be highlighted together.
                            for(int i=0;i<publicGifItemBean.size();i++){
                                for(int j=0;j<publicGifItemBean.get(i).size();j++){
                                    if(publicGifItemBean.get(i).get(j).getId()==bean.getId()){
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    }else{
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Only this page's grid is rebound; other pages pick up the cleared
                            // highlight when the pager rebuilds them on the next page change.
                            notifyDataSetChanged();

                        }
                    });

                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged on the pager destroy and
            // recreate all live pages, which is how tab switches and highlight changes reach pages
            // already shown.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The object returned by instantiateItem is the page's RecyclerView itself, so
            // identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the RecyclerView that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }

}
