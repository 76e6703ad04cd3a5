/*
 * Shows a room's ranking board: three category tabs pick which endpoint is queried, and four
 * period tabs pick the period sent with it. The fetched entries fill a three-slot podium at the
 * top and a list below it. Each tab handler only restyles its own controls and sets type, itemType
 * or name, then calls autoRefresh; the refresh listener resets pageno to 1 and runs
 * getPaiHangBangList, while load-more advances pageno and appends. The podium and the adapter
 * share the accumulated list: setViewData draws its first three entries on the podium, and the
 * adapter collapses those same rows, so the visible list starts at rank 4. Leaving through the
 * close button or the back key goes through finishExit, which reopens the room screen named by the
 * identity extra.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 房间排行榜
 */
public class RoomRanKingListActivity extends BaseActivity {


    /**
     * Ranking category, which getPaiHangBangList turns into the endpoint. Only the three category
     * tab handlers change it, always to 1, 2 or 3, so one of the url branches is always taken.
     */
    private int type = 1;
    /**
     * Period sent as the state parameter. The period tab handlers set it to 1 through 4, and the
     * category handlers leave it alone, so switching category reloads the same period.
     */
    private int itemType = 1;
    /**
     * First-place podium views. setViewData fills them from index 0 of the list, and they pair
     * with guanjun and the rv_money1 click.
     */
    @BindView(R.id.image_heard1)
    SimpleDraweeView image_heard1;
    @BindView(R.id.iv_headFram1)
    ImageView iv_headFram1;
    @BindView(R.id.tv_guanjun_nicheng)
    TextView tv_guanjun_nicheng;
    @BindView(R.id.iv_guanjun_sex)
    ImageView iv_guanjun_sex;
    @BindView(R.id.iv_guanjun)
    ImageView iv_guanjun;
    @BindView(R.id.tv_guanjun_mingmen)
    TextView tv_guanjun_mingmen;
    @BindView(R.id.tv_guanjun)
    TextView tv_guanjun;
    @BindView(R.id.tv_gerenrenzheng_guanjun)
    TextView tv_gerenrenzheng_guanjun;
    @BindView(R.id.tv_shipinrenzheng_guanjun)
    TextView tv_shipinrenzheng_guanjun;
    /**
     * Second-place podium views, even though they have no numeric suffix. setViewData fills them
     * from index 1, and they pair with yajun and the rv_money click.
     */
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.tv_yajun_nichneg)
    TextView tv_yajun_nichneg;
    @BindView(R.id.iv_yajun_sex)
    ImageView iv_yajun_sex;
    @BindView(R.id.iv_guizu_yajun)
    ImageView iv_guizu_yajun;
    @BindView(R.id.tv_yajun_mingmenzhi)
    TextView tv_yajun_mingmenzhi;
    @BindView(R.id.tv_yajun)
    TextView tv_yajun;
    @BindView(R.id.tv_gerenrenzheng_yajun)
    TextView tv_gerenrenzheng_yajun;
    @BindView(R.id.tv_shipinrenzheng_yajun)
    TextView tv_shipinrenzheng_yajun;
    /**
     * Third-place podium views, filled from index 2 and paired with jijun and the rv_money2 click.
     */
    @BindView(R.id.image_heard2)
    SimpleDraweeView image_heard2;
    @BindView(R.id.iv_headFram2)
    ImageView iv_headFram2;
    @BindView(R.id.tv_jijun_nichneg)
    TextView tv_jijun_nichneg;
    @BindView(R.id.iv_jijun_sex)
    ImageView iv_jijun_sex;
    @BindView(R.id.iv_jijun)
    ImageView iv_jijun;
    @BindView(R.id.tv_jijun_mingmen)
    TextView tv_jijun_mingmen;
    @BindView(R.id.tv_jijun)
    TextView tv_jijun;
    @BindView(R.id.tv_gerenrenzheng_jijun)
    TextView tv_gerenrenzheng_jijun;
    @BindView(R.id.tv_shipinrenzheng_jijun)
    TextView tv_shipinrenzheng_jijun;
    /**
     * Unit label appended to every score on the podium and in the rows. It is set in the same
     * handler as type, so a new category must also set it, or scores carry the previous category's
     * label.
     */
    private String name = "";
    /**
     * List below the podium. Its rows for ranks 1 to 3 exist but are collapsed by the adapter.
     */
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Underline markers for the three category tabs, in the order contribution, charm, room. Each
     * category handler shows one and hides the other two with INVISIBLE, so the tab row keeps its
     * layout.
     */
    @BindView(R.id.view_line_ling)
    View view_line_ling;
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View view_line_two;
    /**
     * Labels of the three category tabs. The selected one is drawn at dp_16 and bold, the others
     * at dp_15 and normal.
     */
    @BindView(R.id.tv_gongxian)
    TextView tv_gongxian;
    @BindView(R.id.tv_dongtai_hot)
    TextView tv_dongtai_hot;
    @BindView(R.id.tv_dongtai_fujin)
    TextView tv_dongtai_fujin;
    @BindView(R.id.rv_title)
    RelativeLayout rv_title;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_paihang)
    ImageView iv_paihang;
    @BindView(R.id.ll_bottom_title)
    LinearLayout ll_bottom_title;
    /**
     * Period tab containers and labels. The selected tab gets the zongbang_bg background and
     * guizu_yellow text; the others get a transparent background and white text.
     */
    @BindView(R.id.ll_ribang)
    LinearLayout ll_ribang;
    @BindView(R.id.tv_ribang)
    TextView tv_ribang;
    @BindView(R.id.ll_zhoubang)
    LinearLayout ll_zhoubang;
    @BindView(R.id.tv_zhoubang)
    TextView tv_zhoubang;
    @BindView(R.id.ll_yuebang)
    LinearLayout ll_yuebang;
    @BindView(R.id.tv_yuebang)
    TextView tv_yuebang;
    @BindView(R.id.ll_zongbang)
    LinearLayout ll_zongbang;
    @BindView(R.id.tv_zongbang)
    TextView tv_zongbang;
    /**
     * Refresh header, whose accent colour initData sets to white.
     */
    @BindView(R.id.class_head)
    ClassicsHeader class_head;
    @BindView(R.id.rv_money)
    RelativeLayout rv_money;
    @BindView(R.id.rv_money2)
    RelativeLayout rv_money2;
    @BindView(R.id.ll_meili)
    LinearLayout ll_meili;
    /**
     * Room category tab. initData hides it when the type extra is "1", using INVISIBLE so it still
     * takes up its space.
     */
    @BindView(R.id.ll_fangjian)
    LinearLayout ll_fangjian;

    /**
     * Chooses which room screen finishExit reopens. A null or unrecognised value reopens none.
     */
    private String identity;
    /**
     * Adapter that reads list directly, so notifyDataSetChanged must follow any change to list.
     */
    private BaseRVAdapter adapter;
    /**
     * User ids of the three podium entries, read by the podium click handlers. A value of 0 means
     * the slot is empty, and the click then does nothing; setViewData sets these ids and
     * initViewData resets them to 0.
     */
    private int guanjun = 0;
    private int yajun = 0;
    private int jijun = 0;
    /**
     * Room whose ranking is shown. It is added to the request only when it is non-empty.
     */
    private String roomid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_ran_king_list;
    }

    /**
     * Reads the launch extras and styles the status bar and refresh header. It then wires
     * pull-to-refresh and load-more to getPaiHangBangList: a refresh always restarts at page 1,
     * while load-more asks for the next page, and the request callback rolls that page back if it
     * fails.
     */
    @Override
    protected void initData() {
        identity = getIntent().getStringExtra("identity");
        String typeExtra = getIntent().getStringExtra("type");
        roomid = getIntent().getStringExtra("roomid");
        if (!TextUtils.isEmpty(typeExtra)){
            if (typeExtra.equals("1")){
                ll_fangjian.setVisibility(View.INVISIBLE);
                Log.e("RankingListActivitytype",typeExtra);
            }
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so both the flag and the status
        // bar colour are applied there only. LAYOUT_FULLSCREEN lets the content extend under the
        // status bar, which is coloured to match the current category.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(RoomRanKingListActivity.this, R.color.zongbang_bg);
        }
        // Starts the refresh animation. The request callbacks end it with finishRefresh or
        // finishLoadMore, depending on pageno.
        smartrefreshlayout.autoRefresh();
        class_head.setAccentColor(Color.parseColor("#ffffff"));
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts paging so the callback replaces list instead of appending to it.
                pageno = 1;
                getPaiHangBangList(type,itemType);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the callback sees a page above 1 and appends. If
                // the request fails, the callback decrements it again.
                pageno++;
                getPaiHangBangList(type,itemType);
            }
        });
    }

    /**
     * Builds the adapter over list and draws the default selection, the contribution category and
     * the first period tab, which matches the initial type 1 and itemType 1. It then requests the
     * first page.
     */
    @Override
    protected void initView() {

        recy_hotView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        adapter = new BaseRVAdapter(this, list) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Binds one row from list at the same position. The podium ranks are skipped by
                // collapsing their rows rather than by leaving them out of list.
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

                // The rank shown is the position plus one, so position 3 shows "4". Ranks 1 to 3
                // never show here because their rows are collapsed below.
                tv_paixu.setText(""+(position+1));
                // Positions 0, 1 and 2 are already drawn on the podium, so their rows get zero
                // height. The height is set on every bind because holders are recycled: a holder
                // collapsed for position 0 would otherwise stay collapsed when reused for position
                // 5.
                if (position > 2){
                    ll_layoutView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Head picture from pic; the frame image from toushi is loaded only when
                    // toushi is non-empty.
                    HelperGlide.loadHead(RoomRanKingListActivity.this, list.get(position).getPic(), sd_image);
                    if (!TextUtils.isEmpty(list.get(position).getToushi())){
                        HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, list.get(position).getToushi(), iv_head);
                    }
                    tv_youxi.setText(list.get(position).getNick());
                    // Sex 1 and 2 pick the man and girl icons; any other value, including 0, gets
                    // the default icon.
                    if (list.get(position).getSex() == 1){
                        sex_image.setImageResource(R.drawable.man_icon);
                    }else if (list.get(position).getSex() == 2){
                        sex_image.setImageResource(R.drawable.girl_icon);
                    }else {
                        sex_image.setImageResource(R.drawable.sex_icon_moren);
                    }
                    // Medal image is shown only when isguizu is 1 and is removed with GONE
                    // otherwise, so it takes no space.
                    if (list.get(position).getIsguizu() == 1){
                        iv_guizu_image.setVisibility(View.VISIBLE);
                        HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this,""+list.get(position).getMedal(),iv_guizu_image);
                    }else {
                        iv_guizu_image.setVisibility(View.GONE);
                    }
                    // Each badge follows its own flag, with 1 meaning shown: status drives the
                    // personal badge, shipinstate the video badge and isvip the VIP label.
                    if (list.get(position).getStatus() == 1){
                        tv_gerenrenzheng.setVisibility(View.VISIBLE);
                    }else {
                        tv_gerenrenzheng.setVisibility(View.GONE);
                    }
                    if (list.get(position).getShipinstate() == 1){
                        tv_shipinrenzheng.setVisibility(View.VISIBLE);
                    }else {
                        tv_shipinrenzheng.setVisibility(View.GONE);
                    }
                    if (list.get(position).getIsvip() == 1){
                        tv_vip.setVisibility(View.VISIBLE);
                    }else {
                        tv_vip.setVisibility(View.GONE);
                    }

                    // Score followed by the current unit label; for example, zhi 120 with name
                    // "贡献值" shows "120贡献值".
                    tv_mingmenzhi.setText(list.get(position).getZhi()+name);

                }else {
                    ll_layoutView.getLayoutParams().height = 0;
                }
            }

            @Override
            public int getLayoutId(int position) {
                // Every position uses the same row layout.
                return R.layout.paihang_item;
            }

        };

        recy_hotView.setAdapter(adapter);

        // Initial category tab style, the same one ll_gongxian applies.
        tv_gongxian.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // First period tab highlighted, matching itemType 1.
        ll_ribang.setBackgroundResource(R.drawable.zongbang_bg);

        tv_ribang.setTextColor(getResources().getColor(R.color.guizu_yellow));


        iv_paihang.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang_bg));
        // Label for type 1, set here because name starts out empty.
        name = "贡献值";

        // Fetches page 1 directly, separately from the refresh that initData starts.
        getPaiHangBangList(type,itemType);
    }

    /**
     * Opens the first-place user's profile. It passes "self" when the id equals userDataBean's
     * user id, and otherwise "other" with the id as a string. An id of 0 means the slot is empty,
     * and nothing opens.
     */
    @OnClick(R.id.rv_money1)
    public void rv_gerentouxiang1(){
        if (guanjun != 0){
            if (guanjun == userDataBean.getUserId()){
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("isSelfOrOther", "self"));
            }else {
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("userid", ""+guanjun)
                        .putExtra("isSelfOrOther", "other"));
            }
        }
    }

    /**
     * Same rules for second place, whose id is held in yajun.
     */
    @OnClick(R.id.rv_money)
    public void rv_gerentouxiang(){
        if (yajun != 0){
            if (yajun == userDataBean.getUserId()){
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("isSelfOrOther", "self"));
            }else {
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("userid", ""+yajun)
                        .putExtra("isSelfOrOther", "other"));
            }
        }
    }

    /**
     * Same rules for third place, whose id is held in jijun.
     */
    @OnClick(R.id.rv_money2)
    public void rv_gerentouxiang2(){
        if (jijun != 0){
            if (jijun == userDataBean.getUserId()){
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("isSelfOrOther", "self"));
            }else {
                startActivity(new Intent(RoomRanKingListActivity.this, PersonalDetailsActivity.class)
                        .putExtra("userid", ""+jijun)
                        .putExtra("isSelfOrOther", "other"));
            }
        }
    }
    /**
     * Page last requested, starting at 1. onRefresh resets it, onLoadMore advances it, and the
     * callbacks step it back when a later page fails.
     */
    private int pageno = 1;
    /**
     * All entries loaded so far for the current category and period, in the order the server sent
     * them. Indices 0 to 2 feed the podium and the rest feed the rows.
     */
    List<RankingListBean.DataEntity> list = new ArrayList<>();

    /**
     * type chooses the endpoint: 1 is the contribution list, 2 the charm list and 3 the room list. itemType is
     * sent as "state" and matches the period tabs, from 1 for the day tab through 4 for the
     * overall tab.
     */
    private void getPaiHangBangList(  int type,int itemType){
        // All parameters are sent as strings; pageno and itemType are converted by concatenation.
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageno);
        params.put("state", "" + itemType);
        String url = "";
        // roomid is sent only when present, so without it the request carries only pageno and
        // state.
        if (!TextUtils.isEmpty(roomid)){
            params.put("roomid",roomid);
        }
        if (type == 1){
            url = BaseNetWorkAllApi.APP_roomgongxianbang;
        }else if (type == 2){
            url = BaseNetWorkAllApi.APP_roommeilibang;
        }else if (type == 3){
            url = BaseNetWorkAllApi.APP_FangJianBang;
        }
        Log.e("=====",type+"==="+itemType);
        // POST with EasyHttp's access token and timestamp options turned on. The same callback
        // handles page 1 and later pages and tells them apart by pageno.
        EasyHttp.post(url)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            // The code field is read with org.json first, and Gson maps the whole
                            // body only when the code is 0.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0 ){
                                RankingListBean bean = new Gson().fromJson(response, RankingListBean.class);
                                List<RankingListBean.DataEntity> data = bean.getData();
                                // The podium is reset to its placeholder state before the list is
                                // replaced or extended. With fewer than three entries in the new
                                // page, setViewData may only overwrite
                                // the slots it has data for, so this clears what the earlier tab
                                // or period left in the rest.
                                if (data.size() < 3){
                                    initViewData();
                                }

                                // Page 1 replaces the list, so entries from the previous category
                                // or period disappear; later pages append to it.
                                if (pageno == 1){
                                    list.clear();
                                    list.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {
                                    // An empty later page tells the layout there is no more data,
                                    // which stops further load-more attempts.
                                    if (data.size() == 0){
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    list.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // The podium is redrawn from the whole accumulated list, not just
                                // the new page. For example, if page 2 returns 1 entry, the reset
                                // above clears the podium, and this call refills it from the first
                                // three entries of list.
                                setViewData(list);
                                adapter.notifyDataSetChanged();
                            }else {
                                // A non-zero code closes the running animation, rolls back a later
                                // page the same way onError does, and shows the server's msg.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    pageno--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Selects the contribution category. It enlarges and bolds its label, switches the page
     * colours and status bar to gongxian_bg, and shows its underline. It then sets type 1 and the
     * matching label, and autoRefresh reloads page 1 for the current period.
     */
    @OnClick(R.id.ll_gongxian)
    public void ll_gongxian(){
        tv_gongxian.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));

        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rv_title.setBackgroundColor(getResources().getColor(R.color.gongxian_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.gongxian_paihang_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.gongxian_bg));
        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_ribang_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(RoomRanKingListActivity.this, R.color.gongxian_bg);
        }
        view_line_ling.setVisibility(View.VISIBLE);
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        type = 1;
        name = "贡献值";
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Charm category: the same steps with the meili colours, type 2 and its label.
     */
    @OnClick(R.id.ll_meili)
    public void ll_meili(){
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_gongxian.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));

        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rv_title.setBackgroundColor(getResources().getColor(R.color.meili_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.meili_bg));
        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_meili_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.meili_paihang_bg));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.meili_paihang));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(RoomRanKingListActivity.this, R.color.meili_bg);
        }
        view_line_ling.setVisibility(View.INVISIBLE);
        view_line_one.setVisibility(View.VISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        type = 2;
        name = "魅力值";
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Room category: the same steps with the fangjian colours, type 3 and its label.
     */
    @OnClick(R.id.ll_fangjian)
    public void ll_fangjian(){
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_gongxian.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_16));

        tv_gongxian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ll_bottom_title.setBackground(getResources().getDrawable(R.drawable.zongbang_fangjian_bg));
        rl_title.setBackgroundColor(getResources().getColor(R.color.fangjian_bg));
        rv_title.setBackgroundColor(getResources().getColor(R.color.fangjian_bg));
        smartrefreshlayout.setBackground(getResources().getDrawable(R.drawable.fangjian_paihang_bg));
        iv_paihang.setBackground(getResources().getDrawable(R.drawable.fangjian_paihang));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(RoomRanKingListActivity.this, R.color.fangjian_bg);
        }
        view_line_ling.setVisibility(View.INVISIBLE);
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.VISIBLE);
        type = 3;
        name = "礼物值";
        smartrefreshlayout.autoRefresh();

    }

    /**
     * First period tab. It highlights only this tab and sets itemType 1, leaving type as it is,
     * and autoRefresh reloads page 1.
     */
    @OnClick(R.id.ll_ribang)
    public void ll_ribang(){
        ll_ribang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);
        tv_ribang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType = 1;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Second period tab: the same steps as ll_ribang with itemType 2.
     */
    @OnClick(R.id.ll_zhoubang)
    public void ll_zhoubang(){
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);
        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType = 2;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Third period tab: the same steps with itemType 3.
     */
    @OnClick(R.id.ll_yuebang)
    public void ll_yuebang(){
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.drawable.zongbang_bg);
        ll_zongbang.setBackgroundResource(R.color.tm_transparency);
        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        tv_zongbang.setTextColor(getResources().getColor(R.color.white));
        itemType = 3;
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Fourth period tab: the same steps with itemType 4.
     */
    @OnClick(R.id.ll_zongbang)
    public void ll_zongbang(){
        ll_ribang.setBackgroundResource(R.color.tm_transparency);
        ll_zhoubang.setBackgroundResource(R.color.tm_transparency);
        ll_yuebang.setBackgroundResource(R.color.tm_transparency);
        ll_zongbang.setBackgroundResource(R.drawable.zongbang_bg);
        tv_ribang.setTextColor(getResources().getColor(R.color.white));
        tv_zhoubang.setTextColor(getResources().getColor(R.color.white));
        tv_yuebang.setTextColor(getResources().getColor(R.color.white));
        tv_zongbang.setTextColor(getResources().getColor(R.color.guizu_yellow));
        itemType = 4;
        smartrefreshlayout.autoRefresh();
    }


    /**
     * Close button, which leaves through finishExit just like the back key.
     */
    @OnClick(R.id.iv_peiwan)
    public void iv_peiwan() {
        finishExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the room screen that matches identity, for an audience or master in a voice room or a
     * video room, and then always finishes this screen. A null or unrecognised identity only
     * finishes.
     */
    private void  finishExit(){
        if (identity != null){
            if (identity.equals("audience")){
                startActivity(new Intent(RoomRanKingListActivity.this,VoiceRoomNewAudienceActivity.class));
            }else if (identity.equals("master")){
                startActivity(new Intent(RoomRanKingListActivity.this,VoiceRoomMasterActivity.class));
            }else if (identity.equals("VideoMaster")){
                startActivity(new Intent(RoomRanKingListActivity.this,VideoLiveRoomMasterActivity.class));
            }else if (identity.equals("VideoAudience")){
                startActivity(new Intent(RoomRanKingListActivity.this,VideoLiveRoomAudienceActivity.class));
            }
        }
        finish();
    }

    /**
     * Fills podium slots 0, 1 and 2 from the matching list indices, checking the size before each
     * one, so a one-entry list draws only first place. For every slot it draws, it stores the user
     * id for the clicks and sets the score text with the current unit label.
     */
    private void setViewData(List<RankingListBean.DataEntity> list ){
        if (list.size() >= 1){
            HelperGlide.loadHead(RoomRanKingListActivity.this, list.get(0).getPic(), image_heard1);
            if (!TextUtils.isEmpty(list.get(0).getToushi())){
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, ""+list.get(0).getToushi(), iv_headFram1);
            }
            tv_guanjun_nicheng.setText(list.get(0).getNick());
            if (list.get(0).getSex() == 1){
                iv_guanjun_sex.setImageResource(R.drawable.man_icon);
            }else if (list.get(0).getSex() == 2){
                iv_guanjun_sex.setImageResource(R.drawable.girl_icon);
            }else {
                iv_guanjun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Stored so rv_gerentouxiang1 can open this user's profile.
            guanjun = list.get(0).getUserid();
            if (list.get(0).getIsguizu() == 1){
                iv_guanjun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this,""+list.get(0).getMedal(),iv_guanjun);
            }else {
                iv_guanjun.setVisibility(View.GONE);
            }

            Log.e("==getStatus==1=",""+list.get(0).getStatus()+"===="+list.get(0).getShipinstate()+"=="+list.get(0).getIsvip()+"=="+list.get(0).getZhi());

            if (list.get(0).getStatus() == 1){
                tv_gerenrenzheng_guanjun.setVisibility(View.VISIBLE);
            }else {
                tv_gerenrenzheng_guanjun.setVisibility(View.GONE);
            }

            if (list.get(0).getShipinstate() == 1){
                tv_shipinrenzheng_guanjun.setVisibility(View.VISIBLE);
            }else {
                tv_shipinrenzheng_guanjun.setVisibility(View.GONE);
            }

            if (list.get(0).getIsvip() == 1){
                tv_guanjun.setVisibility(View.VISIBLE);
            }else {
                tv_guanjun.setVisibility(View.GONE);
            }
            // The score label is made visible and refilled together, so it shows the current
            // category's label.
            tv_guanjun_mingmen.setVisibility(View.VISIBLE);
            tv_guanjun_mingmen.setText(list.get(0).getZhi()+name);
        }

        if (list.size() >= 2){
            HelperGlide.loadHead(RoomRanKingListActivity.this, list.get(1).getPic(), image_heard);
            if (!TextUtils.isEmpty(list.get(1).getToushi())){
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, ""+list.get(1).getToushi(), iv_headFram);
            }
            tv_yajun_nichneg.setText(list.get(1).getNick());
            if (list.get(1).getSex() == 1){
                iv_yajun_sex.setImageResource(R.drawable.man_icon);
            }else if (list.get(1).getSex() == 2){
                iv_yajun_sex.setImageResource(R.drawable.girl_icon);
            }else {
                iv_yajun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Stored so rv_gerentouxiang can open this user's profile.
            yajun = list.get(1).getUserid();
            if (list.get(1).getIsguizu() == 1){
                iv_guizu_yajun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this,""+list.get(1).getMedal(),iv_guizu_yajun);
            }else {
                iv_guizu_yajun.setVisibility(View.GONE);
            }
            if (list.get(1).getShipinstate() == 1){
                tv_shipinrenzheng_yajun.setVisibility(View.VISIBLE);
            }else {
                tv_shipinrenzheng_yajun.setVisibility(View.GONE);
            }

            if (list.get(1).getIsvip() == 1){
                tv_yajun.setVisibility(View.VISIBLE);
            }else {
                tv_yajun.setVisibility(View.GONE);
            }

            Log.e("==getStatus==2=",""+list.get(1).getStatus()+"===="+list.get(1).getShipinstate()+"=="+list.get(1).getIsvip());

            tv_yajun_mingmenzhi.setVisibility(View.VISIBLE);
            tv_yajun_mingmenzhi.setText(list.get(1).getZhi()+name);
        }

        if (list.size() >= 3){
            HelperGlide.loadHead(RoomRanKingListActivity.this, list.get(2).getPic(), image_heard2);
            if (!TextUtils.isEmpty(list.get(2).getToushi())){
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, ""+list.get(2).getToushi(), iv_headFram2);
            }
            tv_jijun_nichneg.setText(list.get(2).getNick());
            if (list.get(2).getSex() == 1){
                iv_jijun_sex.setImageResource(R.drawable.man_icon);
            }else if (list.get(2).getSex() == 2){
                iv_jijun_sex.setImageResource(R.drawable.girl_icon);
            }else {
                iv_jijun_sex.setImageResource(R.drawable.sex_icon_moren);
            }
            // Stored so rv_gerentouxiang2 can open this user's profile.
            jijun = list.get(2).getUserid();
            if (list.get(2).getIsguizu() == 1){
                iv_jijun.setVisibility(View.VISIBLE);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this,""+list.get(2).getMedal(),iv_jijun);
            }else {
                iv_jijun.setVisibility(View.GONE);
            }
            if (list.get(2).getStatus() == 1){
                tv_gerenrenzheng_jijun.setVisibility(View.VISIBLE);
            }else {
                tv_gerenrenzheng_jijun.setVisibility(View.GONE);
            }
            if (list.get(2).getShipinstate() == 1){
                tv_shipinrenzheng_jijun.setVisibility(View.VISIBLE);
            }else {
                tv_shipinrenzheng_jijun.setVisibility(View.GONE);
            }
            if (list.get(2).getIsvip() == 1){
                tv_jijun.setVisibility(View.VISIBLE);
            }else {
                tv_jijun.setVisibility(View.GONE);
            }

            Log.e("==getStatus==3=",""+list.get(2).getStatus()+"===="+list.get(2).getShipinstate()+"=="+list.get(2).getIsvip());

            tv_jijun_mingmen.setVisibility(View.VISIBLE);
            tv_jijun_mingmen.setText(list.get(2).getZhi()+name);
        }
    }

    /**
     * Puts all three podium slots into the empty state. It sets the ids to 0 so the clicks do
     * nothing, shows a placeholder nickname and an empty score text, and hides the medal, VIP and
     * both verification badges with GONE.
     */
    private void initViewData(){
        guanjun = 0;
        yajun = 0;
        jijun = 0;
            HelperGlide.loadHead(RoomRanKingListActivity.this, "", image_heard1);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, "", iv_headFram1);
            tv_guanjun_nicheng.setText("虚位以待");
            tv_guanjun_mingmen.setText("");
                iv_guanjun.setVisibility(View.GONE);
                tv_guanjun.setVisibility(View.GONE);
                tv_gerenrenzheng_guanjun.setVisibility(View.GONE);
                tv_shipinrenzheng_guanjun.setVisibility(View.GONE);



            HelperGlide.loadHead(RoomRanKingListActivity.this, "", image_heard);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, "", iv_headFram);
            tv_yajun_nichneg.setText("虚位以待");
                tv_yajun_mingmenzhi.setText("");
                iv_guizu_yajun.setVisibility(View.GONE);
                tv_yajun.setVisibility(View.GONE);
                tv_gerenrenzheng_yajun.setVisibility(View.GONE);
                tv_shipinrenzheng_yajun.setVisibility(View.GONE);


            HelperGlide.loadHead(RoomRanKingListActivity.this, "", image_heard2);
                HelperGlide.loadNoErrorImage(RoomRanKingListActivity.this, "", iv_headFram2);
            tv_jijun_nichneg.setText("虚位以待");
                tv_jijun_mingmen.setText("");
                iv_jijun.setVisibility(View.GONE);
                tv_jijun.setVisibility(View.GONE);
                tv_gerenrenzheng_jijun.setVisibility(View.GONE);
                tv_shipinrenzheng_jijun.setVisibility(View.GONE);


    }
}
