/*
 * Builds a home tab with three parts: a banner carousel, a four-column grid of skill categories
 * and a paged vertical list of recommended entries, each filled by its own POST request. initView
 * wires both RecyclerView adapters over fields that hold lists, then fires the three requests.
 * Pull-to-refresh resets fansPage to 1 and repeats all three requests, and load-more raises
 * fansPage before asking again. Each success callback clears or extends its list in place and
 * notifies the matching adapter, and the banner callback rebuilds the XBanner through
 * setBannerData. Banner clicks branch on the banner's type, and type 1 first asks the server what
 * kind of room it is before opening a voice or video room screen as host or audience.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.BannerUrlTiaoZhuanActivity;
import com.torteren.smallwoldproject.activity.ConfirmOrderActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.SkillClassificationListActivity;
import com.torteren.smallwoldproject.activity.SkillDetailsActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.activity.videolive.EventDetailsActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.DesignateSkillsBean;
import com.torteren.smallwoldproject.bean.FangJianXingZhiBean;
import com.torteren.smallwoldproject.bean.HomeBannerBean;
import com.torteren.smallwoldproject.bean.TuiJianPeiWanBean;
import com.torteren.smallwoldproject.utils.FilletTransformation;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited userDataBean supplies the token sent as a header, the user id compared on banner
 * clicks and the tengxun code that decides between host and audience room screens.
 */
public class PlayWithFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields from the ids shown, and they stay null until binding has
     * run.
     */
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.recy_jineng)
    RecyclerView recy_jineng;


    /**
     * The recommended list's 1-based page number, sent as pageno. A refresh resets it to 1, and a
     * load-more raises it before its request. A failed or non-zero response lowers it again, so
     * the next load-more asks for the same page.
     */
    private int fansPage = 1;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * The adapters hold these exact list objects, so responses must clear and refill them in place
     * rather than assign new lists.
     */
    private List<HomeBannerBean.DataBean> bannerBeanList = new ArrayList<>();
    private List<TuiJianPeiWanBean.DataEntity> tuijianList = new ArrayList<>();
    private List<DesignateSkillsBean.DataEntity.TypeListEntity> jinengList = new ArrayList<>();

    /**
     * adapter drives recy_viewFans over tuijianList, while baseRVAdapterFans drives the skill grid
     * recy_jineng over jinengList.
     */
    private BaseRVAdapter adapter;
    private BaseRVAdapter baseRVAdapterFans;
    /**
     * Holds the urladdress of the last clicked banner whatever its type, so it may hold a URL or a
     * user id rather than a room id.
     */
    private String roomid = "";
    private String xingzhi = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_with;
    }


    /**
     * Sets up the skill grid, fires the three initial requests, registers the refresh and
     * load-more listeners, then sets up the recommended list.
     */
    @Override
    protected void initView() {
        // Four cells per row for the skill categories.
        recy_jineng.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        baseRVAdapterFans = new BaseRVAdapter<DesignateSkillsBean.DataEntity.TypeListEntity>(getActivity(), jinengList) {
            @Override
            public void onBind(BaseViewHolder holder, final int i) {

                SimpleDraweeView heard_imageview = holder.itemView.findViewById(R.id.heard_imageview);
                // Appending "" turns a null image value into the text "null" rather than passing
                // null to the loader.
                HelperGlide.loadHead(getActivity(), jinengList.get(i).getImg() + "", heard_imageview);
                holder.getTextView(R.id.tv_liwuname).setText(jinengList.get(i).getName());

                RelativeLayout ll_jineng = holder.itemView.findViewById(R.id.ll_jineng);
                // The id and name are captured at bind time, so a tap sends the values of the item
                // this holder was last bound to.
                final String fenleiid = jinengList.get(i).getId();
                final String fenleiname = jinengList.get(i).getName();
                ll_jineng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the category list, keyed by the category's id, with its name
                        // passed along.
                        startActivity(new Intent(getActivity(), SkillClassificationListActivity.class)
                                .putExtra("fenleiid", fenleiid)
                                .putExtra("fenleiname", fenleiname)
                        );
                    }
                });
            }

            @Override
            public int getLayoutId(int index) {
                return R.layout.fragment_peiwan_jineng_item;
            }
        };
        recy_jineng.setAdapter(baseRVAdapterFans);

        getBannerData();
        getDesignatedSkills();
        getTuiJianPeiWanData();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Drops the carousel's current child views before the banner request returns and
                // setBannerData sets the data again.
                xBanner.removeAllViews();
                fansPage = 1;
                getBannerData();
                getDesignatedSkills();
                getTuiJianPeiWanData();
                // Called right after the requests are queued, so the refresh header closes without
                // waiting for the responses. The recommended callback calls finishRefresh again
                // when page 1 arrives.
                smartrefreshlayout.finishRefresh(true);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page goes up before the request so that pageno names the next page; e.g.
                // after page 2 has loaded, this sends "3". The skill grid is not paged, and its
                // request replaces the whole list again.
                fansPage++;
                getDesignatedSkills();
                getTuiJianPeiWanData();
                // Runs against the current item count before any response arrives; the recommended
                // callback runs check again once its response is parsed.
                check();
            }
        });

        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new BaseRVAdapter<TuiJianPeiWanBean.DataEntity>(getActivity(), tuijianList) {
            @Override
            public void onBind(BaseViewHolder holder, final int i) {
                // The layout's circle_image view must be a Round10ImageView, or this cast fails at
                // bind time.
                Round10ImageView circle_image = (Round10ImageView) holder.getView(R.id.circle_image);
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tv_money = holder.getTextView(R.id.tv_money);
                TextView tv_youxiname = holder.getTextView(R.id.tv_youxiname);
                TextView tv_jiedan = holder.getTextView(R.id.tv_jiedan);
                TextView tv_content = holder.getTextView(R.id.tv_content);

                Button bt_xiadan = holder.getButton(R.id.bt_xiadan);
                LinearLayout ll_one = holder.itemView.findViewById(R.id.ll_one);
                LinearLayout ll_two = holder.itemView.findViewById(R.id.ll_two);
                ImageView sex_image = holder.getImageView(R.id.sex_image);
                // As with the skill icons, a null picture becomes the text "null" through the
                // concatenation.
                HelperGlide.loadImg(getActivity(), tuijianList.get(i).getPic() + "", circle_image);
                // Each text is set only when its value is non-empty, so a null or empty field
                // leaves that view's current text unchanged.
                if (!TextUtils.isEmpty(tuijianList.get(i).getNick())) {
                    tv_name.setText(tuijianList.get(i).getNick());
                }
                if (!TextUtils.isEmpty(tuijianList.get(i).getMoney())) {
                    // The amount gets a currency suffix; e.g. money "30" is shown as "30世界币".
                    tv_money.setText(tuijianList.get(i).getMoney() + "世界币");
                }
                if (!TextUtils.isEmpty(tuijianList.get(i).getJinengtypename())) {
                    tv_youxiname.setText(tuijianList.get(i).getJinengtypename());
                }
                if (!TextUtils.isEmpty(tuijianList.get(i).getJiedan())) {
                    // The order count is wrapped in a label; e.g. jiedan "12" puts 12 between the
                    // prefix and the suffix.
                    tv_jiedan.setText("已接单" + tuijianList.get(i).getJiedan() + "次");
                }
                if (!TextUtils.isEmpty(tuijianList.get(i).getBeizhu())) {
                    tv_content.setText(tuijianList.get(i).getBeizhu());
                }
                // "1" shows the male icon and any other value, including a missing one, the
                // female icon.
                if ("1".equals(tuijianList.get(i).getSex())) {
                    sex_image.setBackgroundResource(R.drawable.man_icon);
                } else {
                    sex_image.setBackgroundResource(R.drawable.girl_icon);
                }

                // The picture, both row areas and the description all open SkillDetailsActivity
                // with the same extras. tuijianList.get(i) is read at tap time, so the extras come
                // from whatever the list holds at index i then.
                circle_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), SkillDetailsActivity.class)
                                .putExtra("jinengid", tuijianList.get(i).getId())
                                .putExtra("userid", tuijianList.get(i).getUserid())
                        );
                    }
                });
                ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), SkillDetailsActivity.class)
                                .putExtra("jinengid", tuijianList.get(i).getId())
                                .putExtra("userid", tuijianList.get(i).getUserid())
                        );
                    }
                });
                ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), SkillDetailsActivity.class)
                                .putExtra("jinengid", tuijianList.get(i).getId())
                                .putExtra("userid", tuijianList.get(i).getUserid())
                        );
                    }
                });

                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), SkillDetailsActivity.class)
                                .putExtra("jinengid", tuijianList.get(i).getId())
                                .putExtra("userid", tuijianList.get(i).getUserid())
                        );
                    }
                });

                // The order button goes straight to ConfirmOrderActivity, with the same skill id
                // and user id the detail taps send.
                bt_xiadan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                .putExtra("jinengid", tuijianList.get(i).getId())
                                .putExtra("userid", tuijianList.get(i).getUserid())
                        );
                    }
                });
            }

            @Override
            public int getLayoutId(int index) {
                return R.layout.tuijian_peiwan_layout;
            }
        };
        recy_viewFans.setAdapter(adapter);
    }

    /**
     * Runs after each successful banner fetch. It hands the list to XBanner with no tip texts,
     * sets a 1500 ms autoplay interval and installs the image loader, the rounded outline and the
     * click handler.
     */
    private void setBannerData() {
        xBanner.setData(bannerBeanList, null);
        xBanner.setAutoPalyTime(1500);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The image for each page is looked up by position in bannerBeanList. It shows a
                // placeholder while loading and gets a 10-unit corner rounding transform.
                Glide.with(getActivity())
                        .load(bannerBeanList.get(position).getImage())
                        .placeholder(R.drawable.bannerr_eoor_iconeee)
                        .apply(RequestOptions.bitmapTransform(new FilletTransformation(10)))
                        .into((ImageView) view);
            }
        });

        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is a rounded rectangle the size of the view, with a corner radius
                // from the dp_10 dimension.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                   /*
    1：跳转到房间
    2：跳转链接
    3：跳转用户id
    4：跳转详情文章*/
                int leixing = bannerBeanList.get(position).getLeixing();
                // urladdress means something different for each type: a room id for type 1, a URL
                // for type 2, a user id for type 3 and an article id for type 4.
                roomid = bannerBeanList.get(position).getUrladdress();
                String title = bannerBeanList.get(position).getTitle();
                // Only types 1 to 4 have a branch, and any other value does nothing on click.
                switch (leixing) {
                    case 1:
                        // For a room, the screen to open depends on the room's kind and owner, so
                        // it takes a server lookup first.
                        getFangJianXingZhi(roomid);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), BannerUrlTiaoZhuanActivity.class)
                                .putExtra("url", roomid)
                        );
                        break;
                    case 3:
                        // urladdress holds the user id of the personal page.
                        if (roomid.equals("" + userDataBean.getUserId())) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", roomid).putExtra("isSelfOrOther", "other"));
                        break;
                    case 4:
                        // The id is read again from the banner rather than from roomid. Appending
                        // "" turns a null id into "null".
                        startActivity(new Intent(getActivity(), EventDetailsActivity.class).putExtra("id", bannerBeanList.get(position).getUrladdress() + "").putExtra("title", title));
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
     * Looks up the room's kind on the server using the roomid parameter, which shadows the field
     * of the same name. Kind 1 opens a voice room and kind 2 a video room. Any other kind, or a
     * non-zero code, opens nothing.
     */
    private void getFangJianXingZhi(final String roomid) {

        HttpParams params = new HttpParams();
        params.put("roomid", roomid);
        EasyHttp.post(BaseNetWorkAllApi.getFangJianXingZhi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a failed request, loading is hidden and the banner tap ends with no
                        // screen opened.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        Gson gson = new Gson();
                        try {
                            JSONObject josonObject = new JSONObject(s);
                            // getInt throws JSONException when "code" is missing or not numeric,
                            // and the catch below only prints it.
                            int code = josonObject.getInt("code");
                            if (code == 0) {
                                FangJianXingZhiBean bean = gson.fromJson(s, FangJianXingZhiBean.class);
                                FangJianXingZhiBean.DataEntity data = bean.getData();
                                int xingzhi = data.getXingzhi();
                                if (xingzhi == 1) {
                                    // The current user is the host when the room's txcode equals
                                    // their own tengxuncode. E.g. kind 1 with equal codes opens
                                    // VoiceRoomMasterActivity, and unequal codes open the audience
                                    // screen with the room's code.
                                    if (data.getTxcode() == userDataBean.getTengxuncode()) {
                                        startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class)
                                                .putExtra("userRoomId", roomid + "")
                                                .putExtra("tengxunCode", userDataBean.getTengxuncode() + "")
                                        );
                                    } else {
                                        startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class)
                                                .putExtra("userRoomId", roomid + "")
                                                .putExtra("tengxunCode", data.getTxcode() + "")
                                        );
                                    }
                                } else if (xingzhi == 2) {
                                    // Same host test for video rooms. Both video branches pass the
                                    // room's txcode, which for the host equals the user's own
                                    // code.
                                    if (userDataBean.getTengxuncode() == data.getTxcode()) {
                                        startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                                .putExtra("userRoomId", roomid + "")
                                                .putExtra("tengxunCode", data.getTxcode() + "")
                                        );
                                    } else {
                                        startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                                .putExtra("userRoomId", roomid + "")
                                                .putExtra("tengxunCode", data.getTxcode() + "")
                                        );
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Requests banners with state "1". On code 0 it replaces the list and rebuilds the carousel,
     * and otherwise it shows the server's msg as a toast.
     */
    private void getBannerData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getBanner).params("state", "1").accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Gson gson = new Gson();
                try {
                    JSONObject josonObject = new JSONObject(s);
                    int code = josonObject.getInt("code");
                    if (code == 0) {
                        HomeBannerBean bindCardBean = gson.fromJson(s, HomeBannerBean.class);
                        List<HomeBannerBean.DataBean> data = bindCardBean.getData();
                        // Clearing first keeps repeated refreshes from stacking duplicate banners.
                        bannerBeanList.clear();
                        bannerBeanList.addAll(data);
                        setBannerData();
                    } else {
                        ToastshowUtils.showToastSafe(josonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests one page of recommended entries, sending the token header and fansPage as pageno.
     * The callbacks finish the refresh or load-more state that matches the page asked for.
     */
    private void getTuiJianPeiWanData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", userDataBean.getToken() + "");
        params.put("pageno", fansPage + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_TuiJianPeiWan).params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On page 1 a failure only closes the refresh header. On later pages the
                        // page is lowered back and load-more is closed. Either way the no-network
                        // view is shown.
                        if (fansPage == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            fansPage--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject josonObject = new JSONObject(s);
                            int code = josonObject.getInt("code");
                            // page is read before code is checked, so a reply without a numeric
                            // "page" throws JSONException and the rest of this handler is skipped.
                            int page = josonObject.getInt("page");
                            if (code == 0) {
                                Gson gson = new Gson();
                                TuiJianPeiWanBean bean = gson.fromJson(s, TuiJianPeiWanBean.class);
                                List<TuiJianPeiWanBean.DataEntity> data = bean.getData();
                                // Page 1 replaces the list. Later pages append, unless the data is
                                // empty or page is -1, which marks the end; e.g. asking for page 3
                                // and getting zero items switches load-more to its no-more-data
                                // state.
                                if (fansPage == 1) {
                                    tuijianList.clear();
                                    tuijianList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (data.size() == 0 || page == -1) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        tuijianList.addAll(data);
                                    }
                                    // Runs after the end-of-data call as well as after a normal
                                    // append.
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code gets the same rollback as a network error, but
                                // without the no-network view.
                                if (fansPage == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    fansPage--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                            }
                            // Runs after every parsed reply, so the empty view follows the list's
                            // current size.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the skill categories with only the token header. On code 0 the grid list is replaced
     * from data's typeList, and errors only hide loading, so the grid keeps its old contents.
     */
    private void getDesignatedSkills() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", userDataBean.getToken() + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getJiNengFenLei).params(params)
                .accessToken(true)
                .headers(headers)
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
                            JSONObject josonObject = new JSONObject(s);
                            int code = josonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DesignateSkillsBean bean = gson.fromJson(s, DesignateSkillsBean.class);
                                DesignateSkillsBean.DataEntity data = bean.getData();
                                List<DesignateSkillsBean.DataEntity.TypeListEntity> typeList = data.getTypeList();
                                jinengList.clear();
                                jinengList.addAll(typeList);
                                baseRVAdapterFans.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * With no recommended items it shows stateLayout's empty view, and otherwise it hides the
     * whole state layout. The null checks cover calls made when the view is not bound.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Autoplay starts here and stops in onStop, so the carousel only cycles while the fragment is
     * on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

}
