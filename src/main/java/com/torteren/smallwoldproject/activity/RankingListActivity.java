/*
 * Shows a paged leaderboard, fetched from one of three server endpoints chosen by `type` over one
 * of four periods chosen by `itemType`. The category and period tab handlers restyle the header,
 * set those fields and call autoRefresh. Its refresh listener resets pageno to 1 and calls
 * getPaiHangBangList; load-more raises pageno instead. Each response lands in the shared `list`:
 * setViewData copies entries 0 to 2 onto a fixed three-slot podium and stores their user ids for
 * tap-through, while the RecyclerView collapses those rows and draws from position 3 on. Back and
 * the iv_peiwan button both leave through finishExit, which may open a room screen named by the
 * "identity" extra.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RankingListBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StatusBarUtils;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * getLayoutId, initData and initView override BaseActivity hooks; hideLoading and userDataBean,
 * used below, are inherited as well.
 */
public class RankingListActivity extends BaseActivity {
    /**
     * Period tab labels. The selected one is coloured guizu_yellow and the other three white by
     * the ll_ribang, ll_zhoubang, ll_yuebang and ll_zongbang handlers.
     */
    @BindView(R.id.tv_ribang)
    TextView tv_ribang;
    @BindView(R.id.tv_zhoubang)
    TextView tv_zhoubang;
    @BindView(R.id.tv_yuebang)
    TextView tv_yuebang;
    @BindView(R.id.tv_zongbang)
    TextView tv_zongbang;
    @BindView(R.id.tv_gongxian)
    TextView tv_gongxian;//贡献值
    @BindView(R.id.tv_dongtai_hot)
    TextView tv_dongtai_hot;//魅力
    @BindView(R.id.tv_dongtai_fujin)
    TextView tv_dongtai_fujin;//房间
    /**
     * Underlines for the three category tabs. Each category handler makes exactly one VISIBLE:
     * view_line_ling for type 1, view_line_one for type 2, view_line_two for type 3.
     */
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View view_line_two;
    @BindView(R.id.view_line_ling)
    View view_line_ling;
    @BindView(R.id.ll_meili)
    LinearLayout ll_meili;

    /**
     * Period tab containers; the selected one gets the zongbang_bg drawable and the rest
     * tm_transparency.
     */
    @BindView(R.id.ll_ribang)
    LinearLayout ll_ribang;
    @BindView(R.id.ll_zhoubang)
    LinearLayout ll_zhoubang;
    @BindView(R.id.ll_yuebang)
    LinearLayout ll_yuebang;
    @BindView(R.id.ll_zongbang)
    LinearLayout ll_zongbang;
    private int type = 1;  //1贡献值    2 魅力  3 房间
    private int itemType = 1;  //1日    2周  3月  4总榜

    /**
     * Podium avatars, filled by setViewData. image_heard1 shows list entry 0, image_heard entry 1
     * and image_heard2 entry 2, so the numeric suffix does not follow list order.
     */
    @BindView(R.id.image_heard2)
    SimpleDraweeView image_heard2;
    @BindView(R.id.image_heard1)
    SimpleDraweeView image_heard1;
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;

    /**
     * Avatar frames, mapped the same way as the avatars: iv_headFram1 is entry 0, iv_headFram
     * entry 1, iv_headFram2 entry 2. They load only when the entry's toushi is non-empty.
     */
    @BindView(R.id.iv_headFram1)
    ImageView iv_headFram1;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_headFram2)
    ImageView iv_headFram2;

    /**
     * Podium nicknames for entries 0, 1 and 2; initViewData sets all three to the placeholder
     * "虚位以待".
     */
    @BindView(R.id.tv_guanjun_nicheng)
    TextView tv_guanjun_nicheng;
    @BindView(R.id.tv_yajun_nichneg)
    TextView tv_yajun_nichneg;
    @BindView(R.id.tv_jijun_nichneg)
    TextView tv_jijun_nichneg;

    /**
     * Podium sex icons, chosen from getSex() with the same three-way rule the list rows use.
     */
    @BindView(R.id.iv_guanjun_sex)
    ImageView iv_guanjun_sex;
    @BindView(R.id.iv_yajun_sex)
    ImageView iv_yajun_sex;
    @BindView(R.id.iv_jijun_sex)
    ImageView iv_jijun_sex;

    /**
     * Medal images for entries 0 (iv_guanjun), 2 (iv_jijun) and 1 (iv_guizu_yajun), shown only
     * when getIsguizu() is 1.
     */
    @BindView(R.id.iv_guanjun)
    ImageView iv_guanjun;
    @BindView(R.id.iv_jijun)
    ImageView iv_jijun;
    @BindView(R.id.iv_guizu_yajun)
    ImageView iv_guizu_yajun;

    /**
     * Podium score labels; each shows getZhi() followed by the current `name`.
     */
    @BindView(R.id.tv_guanjun_mingmen)
    TextView tv_guanjun_mingmen;
    @BindView(R.id.tv_yajun_mingmenzhi)
    TextView tv_yajun_mingmenzhi;
    @BindView(R.id.tv_jijun_mingmen)
    TextView tv_jijun_mingmen;

    @BindView(R.id.ll_bottom_title)
    LinearLayout ll_bottom_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rv_title)
    RelativeLayout rv_title;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.class_head)
    ClassicsHeader class_head;
    @BindView(R.id.iv_paihang)
    ImageView iv_paihang;


    /**
     * VIP badges for entries 1, 2 and 0, toggled by getIsvip().
     */
    @BindView(R.id.tv_yajun)
    TextView tv_yajun;
    @BindView(R.id.tv_jijun)
    TextView tv_jijun;
    @BindView(R.id.tv_guanjun)
    TextView tv_guanjun;

    /**
     * Badges toggled by getStatus() == 1 on the matching podium entry.
     */
    @BindView(R.id.tv_gerenrenzheng_yajun)
    TextView tv_gerenrenzheng_yajun;
    @BindView(R.id.tv_gerenrenzheng_jijun)
    TextView tv_gerenrenzheng_jijun;
    @BindView(R.id.tv_gerenrenzheng_guanjun)
    TextView tv_gerenrenzheng_guanjun;

    /**
     * Badges toggled by getShipinstate() == 1 on the matching podium entry.
     */
    @BindView(R.id.tv_shipinrenzheng_yajun)
    TextView tv_shipinrenzheng_yajun;
    @BindView(R.id.tv_shipinrenzheng_jijun)
    TextView tv_shipinrenzheng_jijun;
    @BindView(R.id.tv_shipinrenzheng_guanjun)
    TextView tv_shipinrenzheng_guanjun;


    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Created in initView over `list`, the same instance onSuccess fills, so notifyDataSetChanged
     * is enough to show new data.
     */
    private BaseRVAdapter adapter;
    /**
     * Copied from the "identity" intent extra; only finishExit reads it.
     */
    private String identity;
    /**
     * Label appended to every score. Each category handler sets it before reloading, so it matches
     * `type` once the next response is drawn.
     */
    private String name="";
    /**
     * User ids of podium entries 0, 1 and 2. Zero marks an empty slot: the three avatar click
     * handlers do nothing while their id is 0, and initViewData resets all three to 0.
     */
    private int guanjun = 0;
    private int yajun = 0;
    private int jijun = 0;
    @BindView(R.id.rv_money)
    RelativeLayout rv_money;
    @BindView(R.id.rv_money2)
    RelativeLayout rv_money2;


    /**
     * The only data store. onSuccess clears and refills it on page 1 and appends to it on later
     * pages; the adapter and setViewData both read it.
     */
    List<RankingListBean.DataEntity> list = new ArrayList<>();

    /**
     * Layout inflated by BaseActivity; it must contain every id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    /**
     * The "type" extra is separate from the `type` field. The value "1" only hides the ll_meili
     * tab with INVISIBLE, which keeps its space in the tab row; the field still starts at 1.
     */
    @Override
    protected void initData() {
        this.identity = getIntent().getStringExtra("identity");
        String typeExtra = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(typeExtra) && typeExtra.equals("1")) {
            ll_meili.setVisibility(View.INVISIBLE);
            Log.e("RankingListActivitytype",typeExtra);
        }


        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so the full-screen layout and the status
        // bar colour are skipped on older devices. The same block is repeated in each category
        // handler with that category's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.zongbang_bg);
        }

        // Starts the header refresh animation. The OnRefreshListener registered just below
        // performs the actual reload, with pageno reset to 1 and the current type and itemType.
        smartrefreshlayout.autoRefresh();
        // White accent colour for the ClassicsHeader's text and arrow.
        class_head.setAccentColor(Color.parseColor("#ffffff"));
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the list instead of appending to it.
                pageno = 1;
                getPaiHangBangList(type,itemType);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageno is incremented before the request and is rolled back on error. The
                // next load-more therefore asks for the failed page again.
                pageno++;
                getPaiHangBangList(type,itemType);
            }
        });
    }

    @Override
    protected void initView() {
        // Vertical, non-reversed list.
        recy_hotView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds one paihang_item per list position. Positions 0 to 2 still exist as rows, so
        // RealPosition + 1 matches the rank shown by the podium.
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int RealPosition) {
                TextView tv_paixu = holder.getTextView(R.id.tv_paixu);
                SimpleDraweeView sd_image = holder.itemView.findViewById(R.id.sd_image);
                ImageView iv_head = holder.getImageView(R.id.iv_head);
                TextView tv_youxi = holder.getTextView(R.id.tv_youxi);
                ImageView sex_image = holder.getImageView(R.id.sex_image);
                TextView tv_mingmenzhi = holder.getTextView(R.id.tv_mingmenzhi);
                ImageView iv_guizu_image = holder.getImageView(R.id.iv_guizu_image);
                TextView tv_vip = holder.getTextView(R.id.tv_vip);
                TextView tv_gerenrenzheng = holder.getTextView(R.id.tv_gerenrenzheng);
                TextView tv_shipinrenzheng = holder.getTextView(R.id.tv_shipinrenzheng);
                LinearLayout ll_layoutView = (LinearLayout) holder.getView(R.id.ll_layoutView);
                // Rank text from the zero-based position; for example, RealPosition 3 shows "4".
                tv_paixu.setText((RealPosition + 1) + "");

                // Entries 0 to 2 are already drawn on the podium, so their rows are squashed to
                // height 0. Both branches set the height because holders are recycled: a row
                // reused for position 1 after position 7 must collapse, and one reused for
                // position 7 must expand back.
                if (RealPosition>2){//大于2 数据显示
                    ll_layoutView.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
                    HelperGlide.loadHead(RankingListActivity.this, list.get(RealPosition).getPic(), sd_image);

                    // Frame loads only when a toushi value is present; otherwise the row's frame
                    // ImageView is left as it was.
                    if (!TextUtils.isEmpty(list.get(RealPosition).getToushi())){
                        HelperGlide.loadNoErrorImage(RankingListActivity.this, list.get(RealPosition).getToushi(), iv_head);
                    }
                    tv_youxi.setText(list.get(RealPosition).getNick());

                    // Sex 1 maps to man_icon and 2 to girl_icon; any other value, 0 included, gets
                    // sex_icon_moren.
                    if (list.get(RealPosition).getSex() == 1) {
                        sex_image.setImageResource(R.drawable.man_icon);
                    } else if (list.get(RealPosition).getSex() == 2) {
                        sex_image.setImageResource(R.drawable.girl_icon);
                    } else {
                        sex_image.setImageResource(R.drawable.sex_icon_moren);
                    }

                    // A medal appears only when getIsguizu() is exactly 1, and the medal value is
                    // turned into a String by concatenation before loading. Any other value hides
                    // the view with GONE.
                    if (list.get(RealPosition).getIsguizu() == 1) {
                        iv_guizu_image.setVisibility(View.VISIBLE);
                        HelperGlide.loadNoErrorImage(RankingListActivity.this, "" + list.get(RealPosition).getMedal(), iv_guizu_image);
                    }else{
                        iv_guizu_image.setVisibility(View.GONE);
                    }

                    // Status 1 shows tv_gerenrenzheng and shipinstate 1 shows tv_shipinrenzheng;
                    // any other value uses GONE, so a recycled row cannot keep the previous
                    // entry's badge.
                    if (list.get(RealPosition).getStatus()==1){
                        tv_gerenrenzheng.setVisibility(View.VISIBLE);
                    }else{
                        tv_gerenrenzheng.setVisibility(View.GONE);
                    }
                    if (list.get(RealPosition).getShipinstate()==1){
                        tv_shipinrenzheng.setVisibility(View.VISIBLE);
                    }else{
                        tv_shipinrenzheng.setVisibility(View.GONE);
                    }

                    if (list.get(RealPosition).getIsvip() == 1) {
                        tv_vip.setVisibility(View.VISIBLE);
                    } else {
                        tv_vip.setVisibility(View.GONE);
                    }

                    // Score text, for example a zhi of 120 on the type 1 tab gives "120贡献值".
                    tv_mingmenzhi.setText(list.get(RealPosition).getZhi()+name);
                }else{
                    ll_layoutView.getLayoutParams().height= 0;
                }

            }

            @Override
            public int getLayoutId(int ViewType) {
                return R.layout.paihang_item;
            }
        };
        recy_hotView.setAdapter(adapter);


        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimensionPixelSize
        // is applied unchanged. These lines style the default selection, category 1 and period 1,
        // to match the field defaults.
        tv_gongxian.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗

        ll_ribang.setBackgroundResource(R.drawable.zongbang_bg);
        tv_ribang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang_bg));
        name="贡献值";

        // Requests page 1 for the default type and itemType.
        getPaiHangBangList(type,itemType);
    }

    /**
     * Page number sent to the server. Page 1 replaces the list; higher pages append to it.
     */
    private int pageno = 1;
    /**
     * Taps on the first podium slot open the profile of entry 0. The page is opened in "self" mode
     * when the id equals the logged-in user's id; otherwise the id is passed as a string with
     * "other".
     */
    @OnClick(R.id.rv_gerentouxiang1)
    public void rv_gerentouxiang1(){//榜一
        if (guanjun != 0){
            if (guanjun == userDataBean.getUserId()) {
                startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("userid", guanjun + "").putExtra("isSelfOrOther", "other"));
            }
        }

    }

    /**
     * Same as rv_gerentouxiang1, but for the second podium slot, using yajun from entry 1.
     */
    @OnClick(R.id.rv_gerentouxiang)
    public void rv_gerentouxiang(){//榜二
        if (yajun != 0){
            if (yajun == userDataBean.getUserId()) {
                startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("userid", yajun + "").putExtra("isSelfOrOther", "other"));
            }
        }
    }

    /**
     * Same as rv_gerentouxiang1, but for the third podium slot, using jijun from entry 2.
     */
    @OnClick(R.id.rv_gerentouxiang2)
    public void rv_gerentouxiang2(){//榜三
       if (jijun != 0){
           if (jijun == userDataBean.getUserId()) {
               startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
           } else {
               startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("userid", jijun + "").putExtra("isSelfOrOther", "other"));
           }
       }
    }

    /**
     * The `type` parameter shadows the field; every caller passes the fields type and itemType.
     * The endpoint constant is picked by type (1, 2 or 3); pageno and the period go out as string
     * parameters, with the access-token and timestamp options turned on.
     */
    private void getPaiHangBangList(int type,int timeType) {
        HttpParams params = new HttpParams();
        // The period goes out as the "state" parameter, 1 to 4 as listed on itemType.
        params.put("pageno", pageno + "");
        params.put("state", timeType + "");
        String userInfoApi = "";
        if (type == 1) {//贡献榜
            userInfoApi = BaseNetWorkAllApi.APP_GongXianBang;
        } else if (type == 2) {//魅力榜
            userInfoApi = BaseNetWorkAllApi.APP_MeiLiBang;
        } else if (type == 3) {//房间榜
            userInfoApi = BaseNetWorkAllApi.APP_FangJianBang;
        }
        Log.e("=====",type+"==="+timeType);
        PostRequest post = EasyHttp.post(userInfoApi);
        post.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
                if (pageno == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();//结束刷新
                    }
                } else {
                    pageno--;
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();//结束加载
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    // The body is parsed twice: JSONObject first reads "code", and only code 0
                    // goes through Gson into RankingListBean. Any other code shows the server's
                    // "msg" as a toast.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        RankingListBean rankingListBean = gson.fromJson(response, RankingListBean.class);
                        List<RankingListBean.DataEntity> dataEntityList = rankingListBean.getData();


                        // clear plus addAll keeps the same list instance, which the adapter holds;
                        // assigning a new list here would leave the adapter showing the old
                        // entries.
                        if (pageno == 1) {
                            list.clear();
                            list.addAll(dataEntityList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();//结束刷新
                            }
                        } else {
                            // An empty later page marks the footer as having no more data, so
                            // further load-more pulls stop; the empty page is still appended,
                            // which adds nothing.
                            if (dataEntityList.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();//结束加载
                                }
                            }
                            list.addAll(dataEntityList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();//结束加载
                            }
                        }

                        // setViewData fills only the slots the list covers, so short lists first
                        // clear every slot. For example, with 2 entries, slots 0 and 1 are
                        // refilled while slot 2 keeps "虚位以待" and jijun stays 0, so its tap does
                        // nothing. With 3 or more entries, all three slots are overwritten and no
                        // reset is needed.
                        if (list.size()<3){
                            initViewData();
                        }

                        setViewData(list);
                        // Redraws every row, including the collapsed rows 0 to 2.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code closes the same indicator as onError and rolls back
                        // pageno for later pages, so the failed page is requested again.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();//结束刷新
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();//结束加载
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Selects category 1. Its label becomes bold at 16dp and the other two normal at 15dp, and the
     * backgrounds and status bar switch to the gongxian colours. It sets type and name, then
     * reloads from page 1 while keeping the current itemType.
     */
    @OnClick(R.id.ll_gongxian)
    public void ll_gongxian() {
        tv_gongxian.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_dongtai_hot.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rv_title.setBackgroundColor(getResources().getColor(R.color.gongxian_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.gongxian_bg));

        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_ribang_bg));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.gongxian_bg);
        }


        view_line_ling.setVisibility(View.VISIBLE);
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);

        type = 1;
        name="贡献值";
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Selects category 2 with the meili colours and the "魅力值" label, styled the same way as
     * ll_gongxian; the period stays as it was.
     */
    @OnClick(R.id.ll_meili)
    public void ll_meili() {
        tv_dongtai_hot.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_gongxian.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rv_title.setBackgroundColor(getResources().getColor(R.color.meili_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.meili_bg));
        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_meili_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.meili_paihang_bg));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.meili_paihang));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.meili_bg);
        }

        view_line_ling.setVisibility(View.INVISIBLE);
        view_line_one.setVisibility(View.VISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);

        type = 2;
        name="魅力值";
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Selects category 3 with the fangjian colours and the "礼物值" label; the period stays as it
     * was.
     */
    @OnClick(R.id.ll_fangjian)
    public void ll_fangjian() {
        tv_dongtai_hot.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_gongxian.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_fangjian_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.fangjian_bg));
        rv_title.setBackgroundColor(getResources().getColor(R.color.fangjian_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.fangjian_paihang_bg));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.fangjian_paihang));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.fangjian_bg);
        }

        view_line_ling.setVisibility(View.INVISIBLE);
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.VISIBLE);

        type = 3;
        name="礼物值";
        smartrefreshlayout.autoRefresh();
    }


    /**
     * Selects period 1. The tab background and yellow text move to this tab and the other three
     * are reset, so only one tab looks selected. The reload keeps the current type and starts
     * again at page 1.
     */
    @OnClick(R.id.ll_ribang)
    public void ll_ribang() {
        ll_ribang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);

        tv_ribang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType=1;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Selects period 2; otherwise the same as ll_ribang.
     */
    @OnClick(R.id.ll_zhoubang)
    public void ll_zhoubang() {
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);

        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType=2;
        smartrefreshlayout.autoRefresh();
    }


    /**
     * Selects period 3; otherwise the same as ll_ribang.
     */
    @OnClick(R.id.ll_yuebang)
    public void ll_yuebang() {
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);

        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType=3;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Selects period 4; otherwise the same as ll_ribang.
     */
    @OnClick(R.id.ll_zongbang)
    public void ll_zongbang() {
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.drawable.zongbang_bg);

        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        itemType=4;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Close button; leaves the same way as the back key.
     */
    @OnClick(R.id.iv_peiwan)
    public void iv_peiwan() {
        finishExit();
    }

    /**
     * Returning true consumes the back key, so the default handling does not run alongside
     * finishExit; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An identity of "audience", "master", "VideoMaster" or "VideoAudience" starts the matching
     * room activity before this one finishes. A null or unmatched identity just finishes.
     */
    private void finishExit() {
        if (identity != null) {
            if (identity.equals("audience")) {
                startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
            } else if (identity.equals("master")) {
                startActivity(new Intent(this, VoiceRoomMasterActivity.class));
            } else if (identity.equals("VideoMaster")) {
                startActivity(new Intent(this, VideoLiveRoomMasterActivity.class));
            } else if (identity.equals("VideoAudience")) {
                startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
            }
        }
        finish();
    }

    /**
     * Each podium slot is written only when the list reaches it (size 1 fills slot 0, size 2 fills
     * slots 0 and 1, and so on). Slots beyond the size keep their old contents, which is why
     * onSuccess calls initViewData first for short lists.
     */
    private void setViewData(List<RankingListBean.DataEntity> list) {
        if (list.size() >= 1) {
            // Entry 0 goes to image_heard1, not image_heard.
            HelperGlide.loadHead(this, list.get(0).getPic(), image_heard1);
            if (!TextUtils.isEmpty(list.get(0).getToushi())) {
                HelperGlide.loadNoErrorImage(this, ""+list.get(0).getToushi(), iv_headFram1);
            }

            tv_guanjun_nicheng.setText(list.get(0).getNick());

            if (list.get(0).getSex() == 1) {
                iv_guanjun_sex.setImageResource(R.drawable.man_icon);
            } else if (list.get(0).getSex() == 2) {
                iv_guanjun_sex.setImageResource(R.drawable.girl_icon);
            } else {
                iv_guanjun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Read by rv_gerentouxiang1 to choose whose profile to open.
            guanjun = list.get(0).getUserid();

            if (list.get(0).getIsguizu() == 1) {
                iv_guanjun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(this, "" + list.get(0).getMedal(), iv_guanjun);
            }else{
                iv_guanjun.setVisibility(View.GONE);
            }


            Log.e("==getStatus==1=",list.get(0).getStatus()+"===="+list.get(0).getShipinstate()+"=="+list.get(0).getIsvip()+"=="+list.get(0).getZhi());
            if (list.get(0).getStatus()==1){
                tv_gerenrenzheng_guanjun.setVisibility(View.VISIBLE);
            }else{
                tv_gerenrenzheng_guanjun.setVisibility(View.GONE);
            }
            if (list.get(0).getShipinstate()==1){
                tv_shipinrenzheng_guanjun.setVisibility(View.VISIBLE);
            }else{
                tv_shipinrenzheng_guanjun.setVisibility(View.GONE);
            }


            if (list.get(0).getIsvip() == 1) {
                tv_guanjun.setVisibility(View.VISIBLE);
            } else {
                tv_guanjun.setVisibility(View.GONE);
            }
            // Made visible here because initViewData only empties this label.
            tv_guanjun_mingmen.setVisibility(View.VISIBLE);
            tv_guanjun_mingmen.setText(list.get(0).getZhi()+name);
        }
        if (list.size() >= 2) {
            HelperGlide.loadHead(this, list.get(1).getPic(), image_heard);
            if (!TextUtils.isEmpty(list.get(1).getToushi())) {
                HelperGlide.loadNoErrorImage(this, ""+list.get(1).getToushi(), iv_headFram);
            }
            tv_yajun_nichneg.setText(list.get(1).getNick());

            if (list.get(1).getSex() == 1) {
                iv_yajun_sex.setImageResource(R.drawable.man_icon);
            } else if (list.get(1).getSex() == 2) {
                iv_yajun_sex.setImageResource(R.drawable.girl_icon);
            } else {
                iv_yajun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Read by rv_gerentouxiang.
            yajun = list.get(1).getUserid();

            if (list.get(1).getIsguizu() == 1) {
                iv_guizu_yajun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(this, "" + list.get(1).getMedal(), iv_guizu_yajun);
            }else{
                // Entry 1 hides its badges with INVISIBLE, which keeps their space, while entries
                // 0 and 2 use GONE.
                iv_guizu_yajun.setVisibility(View.INVISIBLE);
            }

            tv_gerenrenzheng_yajun.setVisibility(list.get(1).getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            if (list.get(1).getShipinstate()==1){
                tv_shipinrenzheng_yajun.setVisibility(View.VISIBLE);
            }else{
                tv_shipinrenzheng_yajun.setVisibility(View.INVISIBLE);
            }

            if (list.get(1).getIsvip() == 1) {
                tv_yajun.setVisibility(View.VISIBLE);
            } else {
                tv_yajun.setVisibility(View.INVISIBLE);
            }

            Log.e("==getStatus==2=",list.get(1).getStatus()+"===="+list.get(1).getShipinstate()+"=="+list.get(1).getIsvip());
            tv_yajun_mingmenzhi.setVisibility(View.VISIBLE);
            tv_yajun_mingmenzhi.setText(list.get(1).getZhi()+name);
        }
        if (list.size() >= 3) {
            HelperGlide.loadHead(this, list.get(2).getPic(), image_heard2);
            if (!TextUtils.isEmpty(list.get(2).getToushi())) {
                HelperGlide.loadNoErrorImage(this, ""+list.get(2).getToushi(), iv_headFram2);
            }
            tv_jijun_nichneg.setText(list.get(2).getNick());

            if (list.get(2).getSex() == 1) {
                iv_jijun_sex.setImageResource(R.drawable.man_icon);
            } else if (list.get(2).getSex() == 2) {
                iv_jijun_sex.setImageResource(R.drawable.girl_icon);
            } else {
                iv_jijun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Read by rv_gerentouxiang2.
            jijun = list.get(2).getUserid();

            if (list.get(2).getIsguizu() == 1) {
                iv_jijun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(this, "" + list.get(2).getMedal(), iv_jijun);
            }else{
                iv_jijun.setVisibility(View.GONE);
            }

            if (list.get(2).getStatus()==1){
                tv_gerenrenzheng_jijun.setVisibility(View.VISIBLE);
            }else{
                tv_gerenrenzheng_jijun.setVisibility(View.GONE);
            }
            if (list.get(2).getShipinstate()==1){
                tv_shipinrenzheng_jijun.setVisibility(View.VISIBLE);
            }else{
                tv_shipinrenzheng_jijun.setVisibility(View.GONE);
            }

            if (list.get(2).getIsvip() == 1) {
                tv_jijun.setVisibility(View.VISIBLE);
            } else {
                tv_jijun.setVisibility(View.GONE);
            }
            Log.e("==getStatus==3=",list.get(2).getStatus()+"===="+list.get(2).getShipinstate()+"=="+list.get(2).getIsvip());
            tv_jijun_mingmen.setVisibility(View.VISIBLE);
            tv_jijun_mingmen.setText(list.get(2).getZhi()+name);
        }
    }

    /**
     * Empties all three podium slots. Ids return to 0 so the avatar taps are ignored, head and
     * frame images are loaded from empty paths, nicknames become the "虚位以待" placeholder, scores
     * are blanked, and every badge is hidden with GONE.
     */
    private void initViewData() {
        guanjun = 0;
        yajun = 0;
        jijun = 0;

        HelperGlide.loadHead(this, "", image_heard1);
        HelperGlide.loadNoErrorImage(this, "", iv_headFram1);
        tv_guanjun_nicheng.setText("虚位以待");
        tv_guanjun_mingmen.setText("");
        iv_guanjun.setVisibility(View.GONE);
        tv_guanjun.setVisibility(View.GONE);
        tv_gerenrenzheng_guanjun.setVisibility(View.GONE);
        tv_shipinrenzheng_guanjun.setVisibility(View.GONE);

        HelperGlide.loadHead(this, "", image_heard);
        HelperGlide.loadNoErrorImage(this, "", iv_headFram);
        tv_yajun_nichneg.setText("虚位以待");
        tv_yajun_mingmenzhi.setText("");
        iv_guizu_yajun.setVisibility(View.GONE);
        tv_yajun.setVisibility(View.GONE);
        tv_gerenrenzheng_yajun.setVisibility(View.GONE);
        tv_shipinrenzheng_yajun.setVisibility(View.GONE);

        HelperGlide.loadHead(this, "", image_heard2);
        HelperGlide.loadNoErrorImage(this, "", iv_headFram2);
        tv_jijun_nichneg.setText("虚位以待");
        tv_jijun_mingmen.setText("");
        iv_jijun.setVisibility(View.GONE);
        tv_jijun.setVisibility(View.GONE);
        tv_gerenrenzheng_jijun.setVisibility(View.GONE);
        tv_shipinrenzheng_jijun.setVisibility(View.GONE);
    }
}
