/*
 * Builds the home screen from four independent HTTP posts started in initView: a banner carousel,
 * a scrolling notice marquee, an auto-scrolling public chat preview and a tab strip with one
 * room-list page per room category. Each successful reply clears and refills its own list field
 * and then rebuilds the widget that reads from that list, so a tapped position always indexes the
 * same list the widget was built from. Only the category reply builds the tabs, by calling
 * homeTabViewPage and then setFragment, and only that reply hides the state layout. Tapping a room
 * banner sends a second request that chooses between voice and video and between host and audience
 * screens. The lifecycle and visibility callbacks start and stop banner auto-play, the chat
 * preview scrolling and the marquee.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.BannerUrlTiaoZhuanActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.RankingListActivity;
import com.torteren.smallwoldproject.activity.SearchUserInfoActivity;
import com.torteren.smallwoldproject.activity.SystemAnnouncementActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.activity.mine.MembershipCenterActivity;
import com.torteren.smallwoldproject.activity.videolive.CreationRoomActivity;
import com.torteren.smallwoldproject.activity.videolive.EventDetailsActivity;
import com.torteren.smallwoldproject.adapter.BottomHomeOneAdapter;
import com.torteren.smallwoldproject.adapter.HomePublicChatAdapter;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.bean.FangJianXingZhiBean;
import com.torteren.smallwoldproject.bean.HomeBannerBean;
import com.torteren.smallwoldproject.bean.PublicChatBean;
import com.torteren.smallwoldproject.bean.RoomTypeDataBean;
import com.torteren.smallwoldproject.bean.SystemNoticeBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.magicindicator.MagicIndicator;
import com.torteren.smallwoldproject.magicindicator.buildins.UIUtil;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.FilletTransformation;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.ScaleTransitionPagerTitleView;
import com.torteren.smallwoldproject.view.recyclerview.AutoPollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCenterFragment extends BaseFragment {
    private static final String TAG = "HomeCenterFragment";
    /**
     * Created in homeTabViewPage and refreshed at the end of setFragment, so setFragment is only
     * called after this is assigned.
     */
    CommonNavigator mNavigator;
    @BindView(R.id.magic_tab)
    MagicIndicator magicIndicator;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.viewpager_home_tab)
    ViewPager viewpager_home_tab;
    /**
     * Replaced with a new adapter on each homeTabViewPage call, then given one page per category
     * by setFragment.
     */
    BottomHomeOneAdapter mAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rv_public_chat_messages)
    AutoPollRecyclerView rvPCMessages;
    @BindView(R.id.tv_gongliao)
    TextView tv_gongliao;
    @BindView(R.id.tv_enter_chat)
    TextView tv_enter_chat;
    /**
     * Overwritten on every banner tap with that banner's urladdress, which is a room id, a URL or
     * a user id depending on the banner type.
     */
    private String roomid = "";
    private String xingzhi = "";
    /**
     * Each of these three lists is cleared and refilled only on a code-0 reply, so a failed
     * request leaves the previous contents in place.
     */
    private List<HomeBannerBean.DataBean> bannerBeanList = new ArrayList<>();
    private List<RoomTypeDataBean.DataBean.ListBean> roomTypedataBeanList = new ArrayList<>();
    private List<SystemNoticeBean.DataBean.ListBean> gonggaoList = new ArrayList<>();
    /**
     * A new dialog is built on every showPopByPay call; the field lets its click listeners dismiss
     * the current instance.
     */
    private CheckUpDialog dialogSryletwo;
    /**
     * Stays null until the first successful chat reply, and later replies swap in data instead of
     * creating a new adapter.
     */
    private HomePublicChatAdapter mPCAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The four requests run in parallel and their replies can arrive in any order, because
        // each one touches only its own list and widget.
        getBannerData();
        GetRoomBQImage();
        getGongGaoData();
        loadPublicChatData();
        // The loading view is shown after the requests have been started; the category reply ends it.
        stateLayout.showLoddingView();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the old banner pages before the banner request is sent again; the notices
                // and the chat preview are not fetched again on pull-to-refresh.
                xBanner.removeAllViews();
                getBannerData();
                GetRoomBQImage();
                // The refresh is marked finished right away, so the header closes before the
                // banner and category replies arrive.
                refreshlayout.finishRefresh(true);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more always ends with no more data; setFragment also turns load-more off
                // once the tabs are built.
                smartrefreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Only the category request is retried here, because its failure is the only one
                // that shows the no-network view.
                stateLayout.showLoddingView();
                GetRoomBQImage();


            }

            @Override
            public void loginClick() {

            }
        });
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The marquee titles are added in the same order as gonggaoList, so the tapped
                // position selects the matching notice.
                SystemNoticeBean.DataBean.ListBean gonggaoBean = gonggaoList.get(position);
                startActivity(new Intent(getActivity(), SystemAnnouncementActivity.class)
                        .putExtra("title", gonggaoBean.getTitle())
                        .putExtra("createtime", gonggaoBean.getCreatetime())
                        .putExtra("message", gonggaoBean.getMessage())
                );
            }
        });
    }

    /**
     * 排行榜
     */
    @OnClick({R.id.iv_bangdan})
    public void iv_bangdan() {
        startActivity(new Intent(getActivity(), RankingListActivity.class));
    }

    /**
     * 点击进入公聊大厅
     */
    @OnClick({R.id.tv_gongliao, R.id.tv_enter_chat})
    public void tv_enterPublicChat() {
        // A user whose isvip value is anything other than 1 gets the membership dialog, and no
        // group join is attempted.
        if (userDataBean.getIsvip() != 1) {
            showPopByPay();
            return;
        }
        if (getActivity() == null) return;
        // The group id is read from the "PublicChatcode" preference; if nothing is stored, the tap
        // does nothing.
        String pcCode = SharedPreferencesUtils.getString(getContext(), "PublicChatcode", "");
        if (pcCode.isEmpty()) return;
        showLoading();
        // The chat screen opens whether the join succeeds or fails; on failure the error text is
        // shown as a toast first.
        V2TIMManager.getInstance().joinGroup(pcCode, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                hideLoading();
                Log.i("===加入公聊群==", "joinGroup=onError=" + code + "===" + desc);
                ToastshowUtils.showToastSafe(desc);
                enterPublicChat(pcCode);
            }

            @Override
            public void onSuccess() {
                hideLoading();
                Log.i("===加入公聊群==", "joinGroup=onSuccess=");
                enterPublicChat(pcCode);
            }
        });
    }

    private void showPopByPay() {
        // The dialog cannot be cancelled, so only the close icon or the confirm button dismisses
        // it, and confirm also opens the membership center.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.gongliao_isvip_tishi);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_content = dialogSryletwo.findViewById(R.id.tv_content);
        tv_content.setText("只有会员才能进入公聊大厅");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
            }
        });
        dialogSryletwo.show();
    }

    private void enterPublicChat(String id) {
        // Builds a group-type ChatInfo whose id is the group code and marks it as the public chat
        // before handing it to ChatActivity.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(id);
        chatInfo.setChatName("公聊大厅");
        chatInfo.setPublicChat(true);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    private void getGongGaoData() {
        // Called only from initView, so the notice list loads once for the life of the view.
        EasyHttp.post(BaseNetWorkAllApi.APP_message_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 0 means success; any other code shows the server's msg as a
                            // toast, and a JSON parse failure is only logged.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                SystemNoticeBean systemNoticeBean = gson.fromJson(s, SystemNoticeBean.class);
                                List<SystemNoticeBean.DataBean.ListBean> listBeans = systemNoticeBean.getData().getList();
                                gonggaoList.clear();
                                gonggaoList.addAll(listBeans);
                                // Flipping is stopped before the title list is replaced, and
                                // startWithList starts it again with the new titles.
                                marqueeView.stopFlipping();
                                // The titles replace the old ones in server order, so a tapped
                                // position indexes gonggaoList.
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    strings.add(listBeans.get(i).getTitle());
                                }
                                marqueeView.startWithList(strings);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.et_search})
    public void et_search() {
        startActivity(new Intent(getActivity(), SearchUserInfoActivity.class));
    }

    /**
     * 开始直播,创建房间
     */
    @OnClick({R.id.iv_kaishiLive})
    public void iv_kaishiLive() {
        Intent intent = new Intent(getActivity(), CreationRoomActivity.class);
        startActivity(intent);
    }

    private void homeTabViewPage() {

        // Pages are hosted by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        mAdapter = new BottomHomeOneAdapter(getChildFragmentManager());
        viewpager_home_tab.setAdapter(mAdapter); // 设置ViewPager
        mNavigator = new CommonNavigator(getContext());
        // With adjust mode off, each title keeps its own width and the strip can scroll when many
        // categories do not fit.
        mNavigator.setAdjustMode(false);//是否平分剩余空间
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the category list directly, so the title count matches the page count only
                // after setFragment has added the pages and called notifyDataSetChanged on the
                // navigator.
                return roomTypedataBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(roomTypedataBeanList.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps straight to the page at the same index without a
                        // smooth scroll.
                        viewpager_home_tab.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is drawn exactly 15 dp wide and 2 dp tall, lifted 4 dp from the
                // bottom, with eased start and end motion as it moves between titles.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#B37CFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mNavigator);
        // Forwards every pager event to the indicator, so the underline and the title scaling
        // follow the finger during a swipe.
        viewpager_home_tab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Posted so that it runs after layout. The pager height becomes the screen height minus
        // 168 dp; for example, if 168 dp converts to 504 px, a 1920 px tall display gives a 1416
        // px tall pager.
        viewpager_home_tab.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewpager_home_tab.getLayoutParams();
                Resources resources = getActivity().getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                layoutParams.height = dm.heightPixels - ActivityUiUtil.dip2px(getActivity(), 138 + 30);
                viewpager_home_tab.setLayoutParams(layoutParams);
            }
        });
        // The pages are added last, once the adapter, the navigator and the listener are all in
        // place.
        setFragment();
    }

    /**
     * 获取首页中的banner图片
     */
    private void getBannerData() {

        // Requests the banner list with state set to 2; the reply replaces bannerBeanList and
        // rebuilds the carousel.
        EasyHttp.post(BaseNetWorkAllApi.APP_getBanner)
                .params("state", "2")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                HomeBannerBean homeBannerProductBean = gson.fromJson(s, HomeBannerBean.class);
                                List<HomeBannerBean.DataBean> updataBean = homeBannerProductBean.getData();
                                bannerBeanList.clear();
                                bannerBeanList.addAll(updataBean);
                                setBannerData();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setBannerData() {
        if (bannerBeanList == null) return;
        // The list passed here decides the page count, and null is passed for the tip texts.
        xBanner.setData(bannerBeanList, null);
        // Each banner page stays for 1500 ms before auto-play moves on.
        xBanner.setAutoPalyTime(1500);
        // Each image is looked up in bannerBeanList by page position instead of through the model
        // argument, shows a placeholder while loading, and is drawn with rounded corners.
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //加载广告图片
                Glide.with(getActivity()).load(bannerBeanList.get(position).getImage())
                        .placeholder(R.drawable.bannerr_eoor_iconeee)
                        .apply(RequestOptions.bitmapTransform(new FilletTransformation(10)))
                        .into((ImageView) view);
            }
        });
        // Gives the banner view a rounded-rectangle outline the size of the view, with a corner
        // radius of dp_10.
        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0,
                        view.getWidth(), view.getHeight(),
                        getResources().getDimension(R.dimen.dp_10));
            }
        });
        //点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Type 1 opens a room through a second lookup, 2 opens urladdress as a web page, 3
                // opens a personal page and 4 opens an event page; any other type does nothing.
                int type = bannerBeanList.get(position).getLeixing();//1房间，2网页，
                roomid = bannerBeanList.get(position).getUrladdress();
                String title = bannerBeanList.get(position).getTitle();

                switch (type) {
                    case 1:
                        // The room's kind and owner are not part of the banner data, so
                        // getFangJianXingZhi fetches them before choosing the screen.
                        getFangJianXingZhi(roomid);
                        break;
                    case 2://网页
                        startActivity(new Intent(getActivity(), BannerUrlTiaoZhuanActivity.class)
                                .putExtra("url", roomid));
                        break;
                    case 3://跳转个人
                        // urladdress holds the user id of the personal page.
                        if (roomid.equals("" + userDataBean.getUserId())) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", roomid)
                                    .putExtra("isSelfOrOther", "other"));
                        }
                        break;

                    case 4://跳转至活动详情

                        // Here urladdress is passed as the event id, together with the banner
                        // title.
                        startActivity(new Intent(getActivity(), EventDetailsActivity.class)
                                .putExtra("id", String.valueOf(bannerBeanList.get(position).getUrladdress()))
                                .putExtra("title", title));
                        break;
                }

                if (position > bannerBeanList.size()) {
                    return;
                }

                if (position > bannerBeanList.size()) {


                }

            }
        });
    }

    /**
     * 根据房间ID，获取房间的类型，声音还是视频
     */
    private void getFangJianXingZhi(String roomid) {
        // The roomid parameter hides the field of the same name, so this request uses whatever
        // value the caller passes.
        HttpParams httpParams = new HttpParams();
        //当前房间id
        httpParams.put("roomid", roomid);
        EasyHttp.post(BaseNetWorkAllApi.getFangJianXingZhi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // msg is read before the code is checked, so a reply without msg
                            // throws JSONException even on success and is only logged.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                Gson gson = new Gson();
                                FangJianXingZhiBean pojo = gson.fromJson(s, FangJianXingZhiBean.class);
                                FangJianXingZhiBean.DataEntity dataEntity = pojo.getData();
                                // The user counts as host when the room's txcode equals their own
                                // tengxuncode. For example, txcode 1001 with a user code of 1001
                                // opens the master screen; any other user code opens the audience
                                // screen with 1001 passed along. A xingzhi value other than 1 or 2
                                // opens nothing.
                                if (dataEntity.getXingzhi() == 1) { //语音连麦
                                    if (dataEntity.getTxcode() == userDataBean.getTengxuncode()) {
                                        startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class)
                                                .putExtra("userRoomId", "" + roomid)
                                                .putExtra("tengxunCode", "" + userDataBean.getTengxuncode())
                                        );
                                    } else {
                                        startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class)
                                                .putExtra("userRoomId", "" + roomid)
                                                .putExtra("tengxunCode", "" + dataEntity.getTxcode())
                                        );
                                    }

                                } else if (dataEntity.getXingzhi() == 2) { //视频连麦
                                    if (userDataBean.getTengxuncode() == dataEntity.getTxcode()) {
                                        startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                                .putExtra("userRoomId", "" + roomid)
                                                .putExtra("tengxunCode", "" + dataEntity.getTxcode())
                                        );
                                    } else {
                                        startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                                .putExtra("userRoomId", "" + roomid)
                                                .putExtra("tengxunCode", "" + dataEntity.getTxcode())
                                        );
                                    }
                                }
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setFragment() {
        // Nested scrolling lets the refresh layout cooperate with the scrolling lists inside the
        // tab pages.
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setEnableLoadMore(false);
        // Adds one VideoRoomLiveFragment per category, keyed by the category id as a string, in
        // list order, so page i lines up with title i.
        for (int i = 0; i < roomTypedataBeanList.size(); i++) {
            mAdapter.addFragment(VideoRoomLiveFragment.getFragment("" + roomTypedataBeanList.get(i).getId()));
        }
        mAdapter.notifyDataSetChanged();
        // Setting the offscreen limit to the category count keeps every page alive, so switching
        // tabs does not rebuild a page's list.
        viewpager_home_tab.setOffscreenPageLimit(roomTypedataBeanList.size());
        // Run after the pages are added, so the title strip asks for its count only when it
        // matches the adapter.
        mNavigator.notifyDataSetChanged();
    }

    private void GetRoomBQImage() {
        HttpParams httpParams = new HttpParams();
        // Sends no parameters besides the access token and timestamp that every request in this
        // class adds.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomAllCat)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // This is the only request that shows the no-network view on failure, and
                        // refreshClick retries it.
                        stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====获取房间分类onSuccess==", "==" + s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                RoomTypeDataBean imageAndSoundBean = gson.fromJson(s, RoomTypeDataBean.class);
                                List<RoomTypeDataBean.DataBean.ListBean> listBeans = imageAndSoundBean.getData().getList();
                                // On success the category list is replaced and the whole tab
                                // section is built again from it by homeTabViewPage.
                                roomTypedataBeanList.clear();
                                roomTypedataBeanList.addAll(listBeans);
                                // The state layout is hidden only on a code-0 reply, which
                                // uncovers the tab content underneath.
                                stateLayout.setVisibility(View.GONE);
                                homeTabViewPage();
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
     * 获取公聊大厅信息
     */
    private void loadPublicChatData() {
        // Called from initView and again on every onResume, so the chat preview is fetched again
        // each time the fragment resumes.
        EasyHttp.post(BaseNetWorkAllApi.APP_public_chat_info)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.i(TAG, "onSuccess: " + data);
                        try {
                            // Unlike the other requests, any exception while parsing or binding is
                            // caught here, and a null bean, a non-zero code or a null list leaves
                            // the preview as it was.
                            PublicChatBean bean = GsonUtils.fromJson(data, PublicChatBean.class);
                            if (bean != null && bean.getCode() == 0 && bean.getList() != null) {
                                // The adapter is created only once; later replies replace its data
                                // so the RecyclerView keeps the same adapter.
                                if (mPCAdapter == null) {
                                    mPCAdapter = new HomePublicChatAdapter(bean.getList());
                                    rvPCMessages.setAdapter(mPCAdapter);
                                } else {
                                    mPCAdapter.setDataList(bean.getList());
                                }
                                // Auto-scrolling starts after every successful load; onStop stops
                                // it again.
                                rvPCMessages.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.w(TAG, "onError: code=" + e.getCode(), e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play resumes here and is stopped in onStop, so it only runs while the
        // fragment is in the foreground.
        xBanner.startAutoPlay();
        loadPublicChatData();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
        // The marquee is not handled here; its flipping is driven by the visibility hint and
        // hidden-state callbacks below.
        rvPCMessages.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks are needed because the visibility hint can arrive before the views are
        // bound.
        if (isVisibleToUser) {
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide fragment transactions in the same way the visibility hint covers
        // paging, starting the marquee when shown and stopping it when hidden.
        if (!hidden) {
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }
}
