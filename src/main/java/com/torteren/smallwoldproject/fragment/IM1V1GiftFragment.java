/*
 * Shows a gift panel for a one-to-one chat and sends the chosen gift to one recipient. initView
 * builds the quantity popup and the gift pager, then requests the quantity list, the backpack and
 * the gift list; the gift-list reply fills the first tab and the two balance labels. Each tab
 * copies its source into shared PublicGiftBean pages of eight, and tapping a gift stores its page
 * and item index in fields that the send button later reads. A send posts to the server, then
 * sends a custom chat message carrying the gift as JSON, and either claims a pending accost reward
 * or closes the panel. setUserid must run before a send, since it supplies the recipient ids and
 * the accost state.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.RechargeActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.base.GiftBasePopFragment;
import com.torteren.smallwoldproject.bean.GifsListNumBean;
import com.torteren.smallwoldproject.bean.IMGifsListDataBean;
import com.torteren.smallwoldproject.bean.MyBeiBaoBean;
import com.torteren.smallwoldproject.bean.SendGifts1v1Bean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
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
 * Several fields are shared between the pager's click callbacks and the send methods:
 * PageGiftPosstion and GiftPosstion pick the gift, gifsNumPosition picks the quantity, and
 * isBeibao picks both the send endpoint and how prices are drawn.
 */
public class IM1V1GiftFragment extends GiftBasePopFragment {
    /**
     * Argument key written by newInstance and setMomentId and read in onCreate; a non-empty value
     * is sent as the dongtaiid parameter by both send methods.
     */
    public static final String ARGS_MOMENT_ID = "args_moment_id";
    /**
     * Also serves as the fragment tag passed to show(manager, TAG).
     */
    private static final String TAG = "IMRoomGiftFragment";

    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    @BindView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;

    /**
     * Holds the same list object as publicGiftBeans through setMaps, so clearing and refilling
     * publicGiftBeans in place changes what the pager shows.
     */
    private HorizontalScrollAdapter scrollAdapter;
    /**
     * Overwritten each time instantiateItem builds a page, so it refers to whichever page was
     * created last, not to the visible one.
     */
    private RecyclerView recyclerView;
    private BaseRVAdapter baseViewPageAdapterGift;
    /**
     * Gifts per pager page; with the four-column grid made in instantiateItem this gives two rows
     * of four.
     */
    private int pageSize = 8;
    /**
     * Pages of gifts for the current tab, rebuilt by viewPageSetData; index it first by
     * PageGiftPosstion and then by GiftPosstion.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    /**
     * Replaced by the list object from the gift-list reply rather than filled in place.
     */
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();

    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    /**
     * Quantity rows in the reverse of the server's order; gifsNumPosition indexes this list.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    private BaseRVAdapter baseRVAdapterGiftNum;

    /**
     * Inflated once in initView and reused by every popup built in dialogPopupGiftNum.
     */
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;

    private String mMomentId;
    /**
     * When set, gift messages go through this handler; when null they are sent straight to
     * tengxuncode with V2TIMManager.
     */
    public InputLayout.MessageHandler messageHandler;
    /**
     * Sent as the userid parameter of both send requests.
     */
    private String sendUserid;
    /**
     * Chat peer id; used for the history lookup, the direct message send and the txcode parameter
     * of the accost claim.
     */
    private String tengxuncode;
    /**
     * Passed unchanged to RechargeActivity as the identity extra.
     */
    private String identity;

    /**
     * Filled in place by getBeiBaoData; read only when tab three is built.
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * -1 means no quantity was picked; the send path then falls back to the last row.
     */
    private int gifsNumPosition = -1;

    /**
     * True only after tab three is chosen; setUserid and the first two tabs set it back to false.
     */
    private boolean isBeibao = false;
    /**
     * Called with true after a successful send of either kind.
     */
    public OnGiftSendedCallBack mOnGiftSendedCallBack;
    // 目前绑定本界面的ChatProvider
    protected ChatProvider mCurrentProvider;

    //搭讪礼物相关属性
    private boolean isGetAccostGifts = false;
    /**
     * Parsed from the newest chat message in setUserid; its uuid goes to the claim request and its
     * img, name and count fill the reward dialog.
     */
    private SendGifts1v1Bean sendAccostGifts1v1Bean = new SendGifts1v1Bean();
    private CheckUpDialog dialogAccostGifts;
    //搭讪礼物相关属性

    public static IM1V1GiftFragment newInstance(String momentId) {
        // The moment id travels in the arguments Bundle, which onCreate reads back.
        Bundle args = new Bundle();
        args.putString(ARGS_MOMENT_ID, momentId);
        IM1V1GiftFragment fragment = new IM1V1GiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a recreated fragment from registering the same host
        // activity twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this.getActivity())) {
            EventBus.getDefault().register(this.getActivity());
        }
        Bundle arguments = getArguments();
        // Without arguments mMomentId stays null; TextUtils.isEmpty then leaves dongtaiid out of
        // both send requests.
        if (arguments != null) {
            mMomentId = arguments.getString(ARGS_MOMENT_ID);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned and the caller decides where to
        // attach it.
        return inflater.inflate(R.layout.fragment_im_1v1_sendgifs, container, false);
    }

    /**
     * Resets the tab flag and the quantity pick for a new recipient, then looks up the newest
     * message with that peer to decide whether a send should also claim an accost reward.
     */
    public void setUserid(InputLayout.MessageHandler messageHandler, String userid, String code, String ident) {
        this.messageHandler = messageHandler;
        isBeibao = false;
        gifsNumPosition = -1;
        sendUserid = userid;
        tengxuncode = code;
        identity = ident;

        //搭讪礼物数据逻辑
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(tengxuncode, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessages2MessageInfos(new ArrayList<V2TIMMessage>(v2TIMMessages), false);
                // An empty history leaves isGetAccostGifts and sendAccostGifts1v1Bean unchanged.
                if (messageInfos.size() > 0) {
                    MessageInfo messageInfo = messageInfos.get(0);
                    // Only messages whose extra text contains the same marker that this fragment
                    // writes into the type of its own gift messages are parsed.
                    if (messageInfo.getExtra().toString().contains("@@@@@***")) {
                        Gson gson = new Gson();
                        sendAccostGifts1v1Bean = gson.fromJson(messageInfo.getExtra().toString(), SendGifts1v1Bean.class);
                        // Example: a parsed uuid of "abc" turns claiming on, while a gift sent by
                        // this fragment, whose uuid is set to "", turns it off.
                        if (sendAccostGifts1v1Bean.getUuid() != null && !sendAccostGifts1v1Bean.getUuid().equals("")) {
                            isGetAccostGifts = true;
                        } else {
                            isGetAccostGifts = false;
                        }
                    }
                }
            }

            // A failed lookup is ignored, so isGetAccostGifts keeps whatever value it had.
            @Override
            public void onError(int i, String s) {

            }
        });

    }

    public void setMomentId(String momentId) {
        // Once state is saved, setArguments would throw, so the id is written straight to the
        // field instead.
        if (isStateSaved()) {
            mMomentId = momentId;
        } else {
            // This branch only replaces the arguments; mMomentId takes the new id only when
            // onCreate reads them later.
            Bundle arguments = new Bundle();
            arguments.putString(ARGS_MOMENT_ID, momentId);
            setArguments(arguments);
        }
    }

    @Override
    public void initView() {
        // Each new view starts with no gift picked, so a send fails until a gift is tapped.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // Inflated with no parent, because the view becomes the content of a PopupWindow in
        // dialogPopupGiftNum.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recy_giftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recy_giftNumView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Rows show each quantity and its name; tapping a row stores its index and closes the
        // popup.
        recy_giftNumView.setAdapter(baseRVAdapterGiftNum = new BaseRVAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // The "" + prefix turns the int into text; setText with a bare int would treat it
                // as a resource id.
                holder.getTextView(R.id.tv_giftNumItem).setText("" + gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText("" + gifsListNumListBean.get(position).getName());
                // The quantity label shows the picked row's count, or the last row's (the default
                // that tv_sendFigt uses) when no row is picked.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum());

                // The listener is set again on each bind so it captures the position of the row
                // now bound to this holder.
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }
        });
        // The pager and its adapter must exist before the gift-list reply calls viewPageSetData,
        // which notifies scrollAdapter.
        setGiftViewpage();
        GetGifNumListList();
        // Backpack items are only loaded here; tab three shows them when it is pressed.
        getBeiBaoData();
        GetGifListList();

    }

    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        // Building the text with "" + makes a null identity arrive as the text null.
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", "" + identity));
        // The panel is dismissed at once, without the sheet animation.
        close(false);
    }

    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        // isBeibao is set before the rebuild so that onBind draws prices rather than backpack
        // counts.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        // Tabs one, two and three rebuild the pages from giftListBeans, fensiListBeans and
        // beiBaodataBeanList.
        viewPageSetData(1);
    }

    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() {
        // On this tab the send button takes the backpack path and skips the balance check.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt() {
        // GiftPosstion is -1 after initView and after any tab change, so a gift must be tapped
        // after each of these.
        if (GiftPosstion < 0) {
            ToastUtils.showLong("请选择礼物");
            return;
        }

        // A value of -1 means the user never picked a quantity. It falls back to the last row,
        // which after the reverse in GetGifNumListList is the server's first entry. If the
        // quantity list has not loaded yet, the send waits and the list is requested again.
        if (gifsListNumListBean.isEmpty()) {
            // The toast asks the user to wait while the quantity list loads.
            ToastUtils.showLong("礼物数量加载中，请稍后");
            GetGifNumListList();
            return;
        }
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }

        // Total cost is quantity times unit price; for example ten of a gift priced 52 gives 520.
        int giftMoneyAll = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();

        // The balance is read back from the label text that GetGifListList filled and sendGifs
        // lowers after each send; any getGoumaifangshi value other than 1 or 2 leaves the balance
        // at 0.
        int yuene = 0;
        if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
            yuene = Integer.parseInt(tv_UserYE.getText().toString());
        } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
            yuene = Integer.parseInt(tv_jinbiNum.getText().toString());
        }

        // Only non-backpack sends are checked against the balance.
        if (isBeibao) {
            sendBeibapGifs();
        } else {
            // Example: a balance of 480 and a total of 520 stops here with the recharge toast.
            if (yuene < giftMoneyAll) {
                ToastUtils.showLong("余额不足，请充值！");
                return;
            }
            sendGifs(giftMoneyAll);
        }
    }

    /**
     * Sends an owned backpack item: the server call names the backpack entry, and on success a
     * gift message goes to the peer.
     */
    private void sendBeibapGifs() {
        mCurrentProvider = new ChatProvider();
        HttpParams params = new HttpParams();
        params.put("userid", "" + sendUserid);
        // On tab three the id comes from the backpack entry, so this is the backpack id, not a
        // catalogue gift id.
        params.put("beibaoid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (!TextUtils.isEmpty(mMomentId)) {
            params.put("dongtaiid", mMomentId);
        }
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
        // Both callbacks below hide this loading view.
        showLoading("发送中");
        new ChatManagerKit() {
            @Override
            public ChatInfo getCurrentChatInfo() {
                return null;
            }

            @Override
            protected boolean isGroup() {
                return false;
            }
        };
        EasyHttp.post(BaseNetWorkAllApi.APP_beibaosongli)
                .accessToken(true)
                .params(params)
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
                            // A code of 0 is the only reply treated as success; any other code
                            // shows the server's msg.
                            if (jsonObject.getInt("code") == 0) {

                                // Built in the same shape that setUserid parses; the empty uuid
                                // marks it as an ordinary gift, not an accost offer.
                                SendGifts1v1Bean sendGifts1v1Bean = new SendGifts1v1Bean();
                                sendGifts1v1Bean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                sendGifts1v1Bean.setType("@@@@@***");
                                sendGifts1v1Bean.setText("");
                                sendGifts1v1Bean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                                sendGifts1v1Bean.setUuid("");
                                sendGifts1v1Bean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());

                                Gson gson = new Gson();
                                String json1 = gson.toJson(sendGifts1v1Bean);

                                // The server's msg is shown as a toast only on the direct-send
                                // path.
                                if (messageHandler != null) {
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(json1);
                                    messageHandler.sendMessage(info);
                                } else {
                                    // The message is sent as UTF-8 bytes of the JSON, and the send
                                    // result only gets logged.
                                    V2TIMManager.getInstance().sendC2CCustomMessage(json1.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            Log.i("====1v1送礼===", i + "==" + s);
                                        }
                                    });
                                    ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                                }
                                // With a pending accost reward the panel stays open until the
                                // claim succeeds and its dialog is confirmed.
                                if (isGetAccostGifts) {
                                    upGetAccostGiftsData();
                                } else {
                                    close(false);
                                }
                                // Runs whether or not a claim was started.
                                if (mOnGiftSendedCallBack != null) {
                                    mOnGiftSendedCallBack.onGiftSended(true);
                                }
                            } else {
                                // A failed send leaves the panel open with its selection
                                // unchanged.
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    public void setOnGiftSendedCallBack(OnGiftSendedCallBack onGiftSendedCallBack) {
        this.mOnGiftSendedCallBack = onGiftSendedCallBack;
    }

    /**
     * Buys and sends a catalogue gift; giftMoneyAll is the total already checked against the
     * balance in tv_sendFigt.
     */
    private void sendGifs(int giftMoneyAll) {
        HttpParams params = new HttpParams();
        // dongtaiid is added only when a moment id was given.
        if (!TextUtils.isEmpty(mMomentId)) {
            params.put("dongtaiid", mMomentId);
        }
        params.put("userid", "" + sendUserid);
        params.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());

        // This fallback matches the one in tv_sendFigt, so the request names the same quantity row
        // that the check used.
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());

        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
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
                            if (jsonObject.getInt("code") == 0) {

                                // The balance label is lowered locally so the next balance check
                                // sees the spent amount without a reload; for example 1000 minus
                                // 520 shows 480.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The Runnable reads the selection indexes when it runs,
                                        // and the same value of getGoumaifangshi decides which
                                        // label was checked.
                                        if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                                            int yuen = Integer.parseInt(tv_UserYE.getText().toString()) - giftMoneyAll;
                                            tv_UserYE.setText(String.valueOf(yuen));
                                        } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                                            int jinbi = Integer.parseInt(tv_jinbiNum.getText().toString()) - giftMoneyAll;
                                            tv_jinbiNum.setText(String.valueOf(jinbi));
                                        }
                                    }
                                });

                                // The message uses the same marker type and empty uuid as a
                                // backpack send, so the receiver sees both kinds the same way.
                                SendGifts1v1Bean sendGifts1v1Bean = new SendGifts1v1Bean();
                                sendGifts1v1Bean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                sendGifts1v1Bean.setType("@@@@@***");
                                sendGifts1v1Bean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
                                sendGifts1v1Bean.setText("");
                                sendGifts1v1Bean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                                sendGifts1v1Bean.setUuid("");

                                Gson gson = new Gson();
                                String json1 = gson.toJson(sendGifts1v1Bean);

                                if (messageHandler != null) {
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(json1);
                                    messageHandler.sendMessage(info);
                                } else {
                                    V2TIMManager.getInstance().sendC2CCustomMessage(json1.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            Log.i("====1v1送礼===", i + "==" + s);
                                        }
                                    });
                                    ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                                }
                                // A pending accost reward is claimed after a successful send;
                                // otherwise the panel closes.
                                if (isGetAccostGifts) {
                                    upGetAccostGiftsData();
                                } else {
                                    close(false);
                                }


                                // The callback only runs for a reply with code 0.
                                if (mOnGiftSendedCallBack != null) {
                                    mOnGiftSendedCallBack.onGiftSended(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //搭讪礼物操作接口
    private void upGetAccostGiftsData() {
        // Claims the accost reward named by the uuid from the newest message with this peer.
        HttpParams params = new HttpParams();
        params.put("txcode", "" + tengxuncode);
        params.put("uuid", "" + sendAccostGifts1v1Bean.getUuid());
        EasyHttp.post(BaseNetWorkAllApi.APP_lingquDashanJiangli)
                .params(params)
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
                            // Only a code of 0 opens the reward dialog; any other reply, or a
                            // network error, leaves the panel open.
                            if (code == 0) {
                                showPopAccostGift();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void showPopAccostGift() {
        // The dialog cannot be cancelled, so only its confirm button dismisses it and the panel.
        dialogAccostGifts = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogAccostGifts.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAccostGifts.setContentView(R.layout.activit_gifts_accost_dialog);
        dialogAccostGifts.setCancelable(false);

        ImageView iv_giftsImage = dialogAccostGifts.findViewById(R.id.iv_giftsImage);
        TextView tv_GiftsName = dialogAccostGifts.findViewById(R.id.tv_GiftsName);
        TextView tv_content = dialogAccostGifts.findViewById(R.id.tv_content);
        // Shows the error drawable if the image fails to load.
        Glide.with(getActivity()).load("" + sendAccostGifts1v1Bean.getImg())
                .error(R.drawable.image_error)
                .into(iv_giftsImage);
        // Reads as the gift name followed by x and the count, for example a name then x3.
        tv_GiftsName.setText(sendAccostGifts1v1Bean.getGiftsName() + "x" + sendAccostGifts1v1Bean.getGiftsNum());
        tv_content.setText("您已成功领取搭讪礼物");

        // Confirming closes both the dialog and the gift panel.
        dialogAccostGifts.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAccostGifts.dismiss();
                close(false);
            }
        });
        dialogAccostGifts.show();

    }

    //礼物下载接口
    public void onDownloadGifsFile(String url) {
        // Saves into Save_gift_path under the name FileUtils.getFileName gives for the URL, which
        // is the same path the gift click checks before starting a download.
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)//保存路径
                .saveName(FileUtils.getFileName(url))//保存名字
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // The math is done in long before the cast, so large files don't overflow;
                        // 512 of 2048 bytes gives 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        String progressStr = progress + "% ";
                        Log.i("=====礼物下载===", progressStr);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        // Only the saved path is logged; nothing else reacts when the download
                        // ends.
                        Log.i("=====礼物保存路径===", "=" + path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });
    }

    /**
     * PageGiftPosstion and GiftPosstion point into publicGiftBeans as page index, then index
     * within the page. viewPageSetData resets both when it rebuilds the pages.
     */
    private int PageGiftPosstion = 0;
    private int GiftPosstion = -1;

    /**
     * Binds the pager to publicGiftBeans once; later tab changes refill that same list and notify
     * the adapter.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);

        mGiftPanelViewPager.setAdapter(scrollAdapter);
        // The indicator draws one dot per page that the adapter reports.
        circleIndicator.setViewPager(mGiftPanelViewPager);

        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                // Because getItemPosition returns POSITION_NONE, this notify rebuilds every page,
                // which redraws the selection highlight when the user swipes.
                scrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    /**
     * Copies the chosen tab's source rows into fresh PublicGiftBean objects, so highlight flags
     * from an earlier tab don't carry over, then splits them into pages.
     */
    private void viewPageSetData(int page) {
        // Cleared in place because the adapter holds this same list object.
        publicGiftBeans.clear();
        List<IMGifsListDataBean.DataBean.PublicGiftBean> giftBeanList = new ArrayList<>();
        giftBeanList.clear();
        // Any page value other than 1, 2 or 3 leaves giftBeanList empty, which still gives one
        // empty page.
        switch (page) {
            case 1:
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(giftListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(giftListBeans.get(i).getId());
                    publicGiftBean.setGiftname(giftListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(giftListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(giftListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(giftListBeans.get(i).getVersion());

                    giftBeanList.add(publicGiftBean);
                }
                break;
            case 2:
                for (int i = 0; i < fensiListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(fensiListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(fensiListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(fensiListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(fensiListBeans.get(i).getId());
                    publicGiftBean.setGiftname(fensiListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(fensiListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(fensiListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(fensiListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(fensiListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(fensiListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(fensiListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(fensiListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(fensiListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(fensiListBeans.get(i).getVersion());
                    giftBeanList.add(publicGiftBean);
                }

                break;
            case 3:

                // Backpack rows carry their owned count, stored in liwuguishu and shown as x count
                // while isBeibao is true; goumaifangshi isn't copied for them.
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    giftBeanList.add(publicGiftBean);
                }

                break;
        }
        // The old selection indexes are reset here, so a gift must be picked again on the new pages.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // Indexes are reset before the pages change, so no stale index points into the new pages.
        publicGiftBeans.addAll(initData(giftBeanList));
        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the list into pages of pageSize. Example with 19 items: count is 2, giving pages 0 to
     * 8 and 8 to 16, and the remainder of 3 gives a last page 16 to 19. With exactly 8 items the
     * else branch makes one full page; with none it makes one empty page.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> mPublicGifItemBeans) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> list = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> mListData = new ArrayList<>();

        list.clear();
        // The pages are subList views of this private copy, so later changes to the caller's list
        // don't reach them.
        list.addAll(mPublicGifItemBeans);

        // Sixteen items take this branch and give two full pages with no remainder page.
        if (list.size() > pageSize) {
            int count = list.size() / pageSize;
            for (int i = 0; i < count; i++) {
                int from = i * pageSize;
                int to = (i + 1) * pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> listItem = new ArrayList<>();
                listItem.clear();
                // For the first page i is 0, so both forms give the range from 0 to pageSize.
                listItem = i == 0 ? list.subList(i, to) : list.subList(from, to);
                mListData.add(listItem);
            }
            //余数
            int remainder = list.size() % pageSize;

            // Only a part-filled last page is added; a zero remainder adds nothing.
            if (remainder > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> listRemain = new ArrayList<>();
                listRemain.clear();
                listRemain = list.subList(list.size() - remainder, list.size());
                mListData.add(listRemain);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> listElse = new ArrayList<>();
            listElse.clear();
            listElse = list.subList(0, list.size());
            mListData.add(listElse);
        }
        return mListData;
    }


    /**
     * Builds one RecyclerView grid per page of publicGiftBeans; item clicks write the shared
     * selection fields of the outer fragment.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // setMaps must run before the pager asks for the count.
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> list) {
            this.publicGifItemBean = list;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
            // live pages, which is how tab changes and highlight changes reach the screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            // Each page is a new four-column grid; the recyclerView field is overwritten here.
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // The empty-state image follows whichever page was built last; with no gifts there is
            // a single empty page, so it shows.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            baseViewPageAdapterGift = new BaseRVAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int itemPosition) {
                    // Reads from the adapter's page list, which is the same object as
                    // publicGiftBeans.
                    final IMGifsListDataBean.DataBean.PublicGiftBean GoesIteamData = publicGifItemBean.get(position).get(itemPosition);
                    ImageView imageView = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(), "" + GoesIteamData.getPicture(), imageView);
                    holder.getTextView(R.id.verticalText).setText("" + GoesIteamData.getGiftname());

                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);

                    // The highlight comes from a flag kept on the bean itself, set by the click
                    // loop below.
                    if (GoesIteamData.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);

                    // A getShifouquanfu value of 1 shows the extra label on the item.
                    if (GoesIteamData.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    // Backpack items show their owned count instead of a price and hide both
                    // currency icons.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + GoesIteamData.getLiwuguishu());
                    } else {
                        if (GoesIteamData.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (GoesIteamData.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }

                        tv_gifsgoldmoney.setText("" + GoesIteamData.getGoldmoney());
                    }
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // These indexes are what tv_sendFigt and both send methods read to
                            // find the gift.
                            PageGiftPosstion = position;
                            GiftPosstion = itemPosition;

                            String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            // The effect file is downloaded only when no file with its derived
                            // name exists in the gift folder.
                            boolean b = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress));
                            Log.i("===下载地址==", "===" + b+"=="+svgaaddress);
                            if (!b) {
                                onDownloadGifsFile("" + svgaaddress);
                            }

                            // Marks by id across every page, so the flag follows the gift's id
                            // rather than its position, and any other item with the same id is
                            // marked as well.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == GoesIteamData.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // This is the PagerAdapter's notify, so all pages are rebuilt and
                            // redraw their highlight.
                            notifyDataSetChanged();
                        }
                    });

                }
            };

            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);

            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned.
            container.removeView((View) object);
        }
    }

    /**
     * Loads the catalogue gifts, the second gift list and both balances, then shows the first tab.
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
                                IMGifsListDataBean imGifsListDataBean1 = gson.fromJson(response, IMGifsListDataBean.class);
                                // The parsed reply replaces the stored bean whole.
                                imGifsListDataBean = imGifsListDataBean1;

                                // The old list objects are emptied and then replaced by the lists
                                // from the new reply.
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                giftListBeans = imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = imGifsListDataBean.getData().getFensiList();

                                // These labels are the balance source that tv_sendFigt parses and
                                // sendGifs lowers.
                                tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());

                                // Rebuilds the pages from the first list, which also clears any
                                // gift selection.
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
     * Loads the user's backpack items into beiBaodataBeanList in place.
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

                                // Only a JSON parsing error is caught here.
                                List<MyBeiBaoBean.DataBean> dataBeanList = myBeiBaoBean.getData();
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(dataBeanList);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the quantity rows, reverses them and refreshes the popup list.
     */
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
                                // Example: server rows A, B, C become C, B, A, so row 0 is the
                                // server's last row.
                                Collections.reverse(gifsListNumListBean);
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

    @Override
    public void show(FragmentManager manager) {
        // Shows under TAG only when the fragment isn't already added, since adding it a second
        // time throws.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public void close(boolean useAnim) {
        // With animation the sheet behaviour is moved to hidden; without it the dialog is
        // dismissed at once.
        if (useAnim) {
            if (mBehavior != null) mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            dismiss();
        }
    }

    /**
     * Returns the first run of digits, or "" when there is none; "abc123def45" gives "123". The
     * loop returns on its first match.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * Returns the first run of non-digits, or "" when there is none; "123abc" gives "abc" and
     * "abc123" gives "abc".
     */
    public String splitNotNumber(String content) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    private void dialogPopupGiftNum() {
        // A new popup is built on each open around the shared popupGiftNum view.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //显示PopupWindow
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // getWidth returns the WRAP_CONTENT value -2 given to the constructor, so on a
        // 1080-pixel-wide screen this gives 540 minus -1, which is 541.
        int w = width / 2 - popupWindowGiftNum.getWidth() / 2;
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, w, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param object 订阅方法event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    /**
     * Both send paths in this class pass true.
     */
    public interface OnGiftSendedCallBack {
        void onGiftSended(boolean isNormalGift);
    }

}
