/*
 * Runs a diamond lottery screen that has two panes in one activity: the draw pane (sv_lottery) and
 * the win-record pane (ll_lotteryRecord). showRecord switches between them and keeps isRecordShow
 * in step. At start the screen asks the server for prices, balance and rules, and for the prize
 * pool, at the same time. A draw button compares its cached price with the cached balance, posts
 * the draw, shows the gifts won, and then reads the balance again from the server. The record pane
 * pages through wins using pageno, which the refresh, load-more and retry listeners and
 * finishRefreshOrLoad all share.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.RechargeActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggJLXQDataBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggZJJLBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggbeginBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggdataBean;
import com.torteren.smallwoldproject.bean.smasgegg.SmashEggdataJiangPBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽奖
 * 从房间顶部的抽奖按钮打开（extra identity：audience / master / VideoAudience，带给充值页）。
 * 用游戏接口：App_getZadanCanshu（规则、抽一次/十次/百次的钻石价格、钻石余额），App_getZadanJiangpinList（奖池），
 * App_zadanStart（leixing 1/2/3 抽奖，返回本次抽中的礼物），App_getZadanRecord（中奖记录，分页）。
 * 余额不够时提示充值；右上角“中奖记录”切到记录列表，再点“返回抽奖”或返回键回到抽奖。
 */
public class DrawaLotteryActivity extends BaseActivity {
    /**
     * Container of the draw pane; it is hidden while the record pane is shown.
     */
    @BindView(R.id.sv_lottery)
    ScrollView sv_lottery;
    @BindView(R.id.tv_lotteryBalance)
    TextView tv_lotteryBalance;//钻石余额
    @BindView(R.id.tv_lotteryOne)
    TextView tv_lotteryOne;//抽一次
    @BindView(R.id.tv_lotteryTen)
    TextView tv_lotteryTen;//抽十次
    @BindView(R.id.tv_lotteryHundred)
    TextView tv_lotteryHundred;//抽百次
    @BindView(R.id.ll_lotteryResult)
    LinearLayout ll_lotteryResult;//本次抽中
    /**
     * Grid of the gifts won by the most recent draw only.
     */
    @BindView(R.id.recyview_result)
    RecyclerView recyview_result;
    @BindView(R.id.recyview_jiangchi)
    RecyclerView recyview_jiangchi;//奖池
    @BindView(R.id.tv_lotteryRule)
    TextView tv_lotteryRule;//规则
    @BindView(R.id.ll_lotteryRecord)
    LinearLayout ll_lotteryRecord;//中奖记录
    /**
     * Wraps the record list; checkRecord and the error path hide it and show stateLayout instead
     * when there are no rows.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyview_record)
    RecyclerView recyview_record;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private String identity;
    /**
     * Diamond prices for one, ten and a hundred draws. They stay 0 until getLotteryData succeeds,
     * and startLottery reads 0 as "not loaded yet".
     */
    private int danciMoney, shiciMoney, baiciMoney;
    /**
     * Balance as last reported by the server. It is never lowered locally after a draw; it only
     * changes when getLotteryData returns.
     */
    private int userMoney;
    /**
     * Record page to request next, starting at 1. Load-more raises it before the request, and
     * finishRefreshOrLoad lowers it again when that page fails.
     */
    private int pageno = 1;
    /**
     * true 时显示中奖记录，false 时显示抽奖。
     */
    private boolean isRecordShow = false;
    /**
     * The three lists below are the backing lists of the three adapters. They are always cleared
     * and refilled in place and never reassigned, so the adapters keep seeing the same list
     * objects.
     */
    private List<SmashEggdataJiangPBean.DataBean> jiangchiList = new ArrayList<>();
    private List<SmashEggbeginBean.DataBean> resultList = new ArrayList<>();
    private List<SmashEggZJJLBean.DataBean> recordList = new ArrayList<>();
    private BaseRVAdapter jiangchiAdapter, resultAdapter, recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawa_lottery;
    }

    @Override
    protected void initData() {
        // The right title button starts as "中奖记录"; showRecord later switches its text between that
        // and "返回抽奖".
        initTitle("抽奖", "中奖记录", true);
        // Kept only to forward to the recharge screen.
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    protected void initView() {
        // Four-column grid for the prize pool; each cell shows a gift image and its name.
        recyview_jiangchi.setLayoutManager(new GridLayoutManager(this, 4));
        // Nested scrolling is off, so the grid scrolls together with the enclosing ScrollView
        // instead of on its own.
        recyview_jiangchi.setNestedScrollingEnabled(false);
        jiangchiAdapter = new BaseRVAdapter(this, jiangchiList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_lottery_gift_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                HelperGlide.loadImg(DrawaLotteryActivity.this, "" + jiangchiList.get(position).getJpimg(), holder.getImageView(R.id.iv_giftImg));
                holder.getTextView(R.id.tv_giftName).setText("" + jiangchiList.get(position).getJpname());
            }
        };
        recyview_jiangchi.setAdapter(jiangchiAdapter);

        recyview_result.setLayoutManager(new GridLayoutManager(this, 4));
        recyview_result.setNestedScrollingEnabled(false);
        // Same cell layout as the pool, but the label is the won count. A gift with num 3 shows as
        // "x3".
        resultAdapter = new BaseRVAdapter(this, resultList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_lottery_gift_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                HelperGlide.loadImg(DrawaLotteryActivity.this, "" + resultList.get(position).getLiwupic(), holder.getImageView(R.id.iv_giftImg));
                holder.getTextView(R.id.tv_giftName).setText("x" + resultList.get(position).getNum());
            }
        };
        recyview_result.setAdapter(resultAdapter);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads the list from the first page.
                pageno = 1;
                getLotteryRecord();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that page fails,
                // finishRefreshOrLoad lowers it again, so the next load-more asks for the same
                // page.
                pageno++;
                getLotteryRecord();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty or no-network view shows the loading view and restarts at
                // page 1; the list reappears once checkRecord sees rows.
                stateLayout.showLoddingView();
                pageno = 1;
                getLotteryRecord();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_record.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordAdapter = new BaseRVAdapter(this, recordList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_lottery_record_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SmashEggZJJLBean.DataBean record = recordList.get(position);
                holder.getTextView(R.id.tv_recordTime).setText("" + record.getCreatetime());
                TextView tv_recordLeixing = holder.getTextView(R.id.tv_recordLeixing);
                // Record types 1, 2 and 3 are the same codes that the three draw buttons send. Any
                // other value leaves the label blank and keeps the color from the recycled view.
                if (record.getLeixing() == 1) {
                    tv_recordLeixing.setText("一次");
                    tv_recordLeixing.setTextColor(Color.parseColor("#A2278A"));
                } else if (record.getLeixing() == 2) {
                    tv_recordLeixing.setText("十次");
                    tv_recordLeixing.setTextColor(Color.parseColor("#249BA5"));
                } else if (record.getLeixing() == 3) {
                    tv_recordLeixing.setText("百次");
                    tv_recordLeixing.setTextColor(Color.parseColor("#E99504"));
                } else {
                    tv_recordLeixing.setText("");
                }
                // The value text appears only when the server sent one; for example, 520 is shown
                // as "价值520钻".
                if (!TextUtils.isEmpty(record.getZongjiazhi())) {
                    holder.getTextView(R.id.tv_recordJiazhi).setText("价值" + record.getZongjiazhi() + "钻");
                } else {
                    holder.getTextView(R.id.tv_recordJiazhi).setText("");
                }
                holder.getTextView(R.id.tv_recordGifts).setText(getRecordGifts(record.getLiwulist()));
            }
        };
        recyview_record.setAdapter(recordAdapter);

        // Both initial requests call hideLoading in every callback, so the loading shown here is
        // ended by whichever reply arrives.
        showLoading();
        getLotteryData();
        getLotteryJiangChi();
    }

    /**
     * 记录里的 liwulist 是礼物数组的 JSON 文本，显示成“礼物x数量、礼物x数量”。
     */
    private String getRecordGifts(String liwulist) {
        // Null or empty text gives an empty label without parsing.
        if (TextUtils.isEmpty(liwulist)) {
            return "";
        }
        try {
            // Malformed JSON makes Gson throw, and the catch below turns that into an empty
            // string. JSON null gives no list, so the result is also empty.
            List<SmashEggJLXQDataBean> gifts = new Gson().fromJson(liwulist, new TypeToken<List<SmashEggJLXQDataBean>>() {
            }.getType());
            StringBuilder text = new StringBuilder();
            if (gifts != null) {
                for (SmashEggJLXQDataBean gift : gifts) {
                    // The separator goes before every gift after the first. Two gifts A with count
                    // 2 and B with count 1 give "Ax2、Bx1".
                    if (text.length() > 0) {
                        text.append("、");
                    }
                    text.append(gift.getLiwuname()).append("x").append(gift.getLiwunum());
                }
            }
            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @OnClick(R.id.tv_lotteryOne)
    public void tv_lotteryOne() {
        // Each button sends its draw type ("1", "2" or "3") together with the price cached for
        // that type.
        startLottery("1", danciMoney);
    }

    @OnClick(R.id.tv_lotteryTen)
    public void tv_lotteryTen() {
        startLottery("2", shiciMoney);
    }

    @OnClick(R.id.tv_lotteryHundred)
    public void tv_lotteryHundred() {
        startLottery("3", baiciMoney);
    }

    @OnClick(R.id.tv_recharge)
    public void tv_recharge() {
        // String concatenation turns a missing identity extra into the text "null".
        startActivity(new Intent(this, RechargeActivity.class).putExtra("identity", "" + identity));
    }

    @Override
    protected void onClickTitleRight(View view) {
        super.onClickTitleRight(view);
        // The same title button both opens and closes the record pane.
        showRecord(!isRecordShow);
    }

    @Override
    protected void onClickTitleLeft(View view) {
        // While records are shown, the left title button returns to the draw pane instead of
        // running the base handler.
        if (isRecordShow) {
            showRecord(false);
        } else {
            super.onClickTitleLeft(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only in the record pane; in the draw pane it falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRecordShow) {
            showRecord(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换抽奖 / 中奖记录。打开记录时从第一页重新加载。
     */
    private void showRecord(boolean show) {
        isRecordShow = show;
        // The title views are looked up by id each time rather than bound.
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tilt_right_tv = findViewById(R.id.tilt_right_tv);
        if (show) {
            tv_title.setText("中奖记录");
            tilt_right_tv.setText("返回抽奖");
            sv_lottery.setVisibility(View.GONE);
            ll_lotteryRecord.setVisibility(View.VISIBLE);
            // Each time the record pane opens, it reloads from page 1. Closing it leaves the
            // record data as it was.
            pageno = 1;
            showLoading();
            getLotteryRecord();
        } else {
            tv_title.setText("抽奖");
            tilt_right_tv.setText("中奖记录");
            ll_lotteryRecord.setVisibility(View.GONE);
            sv_lottery.setVisibility(View.VISIBLE);
        }
    }

    private void startLottery(String leixing, int price) {
        // A price of 0 means the parameters have not arrived yet. It triggers a reload and no draw
        // is posted.
        if (price <= 0) {
            ToastshowUtils.showToastSafe("抽奖数据加载中，请稍后");
            getLotteryData();
            return;
        }
        // A local check against the cached balance. With a balance of 50 and a ten-draw price of
        // 100, only the toast is shown and nothing is sent.
        if (userMoney < price) {
            ToastshowUtils.showToastSafe("钻石余额不足，请充值！");
            return;
        }
        showLoading("正在抽奖");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_zadanStart)
                .params("leixing", leixing)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastshowUtils.showToastSafe("抽奖失败，请重试");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====抽奖===", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggbeginBean smashEggbeginBean = new Gson().fromJson(s, SmashEggbeginBean.class);
                        // The result grid is replaced, not appended, so it always shows just the
                        // latest draw.
                        resultList.clear();
                        if (smashEggbeginBean.getData() != null) {
                            resultList.addAll(smashEggbeginBean.getData());
                        }
                        resultAdapter.notifyDataSetChanged();
                        ll_lotteryResult.setVisibility(View.VISIBLE);
                        //余额以服务器为准
                        getLotteryData();
                    } else if (code == 1001) {
                        // Code 1001 logs the user out and shows the server message. Every other
                        // non-zero code shows the message and re-reads the parameters.
                        logout(DrawaLotteryActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        getLotteryData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //抽奖参数：规则、价格、钻石余额
    private void getLotteryData() {
        // Called at start, after every draw reply with code 0 or another non-1001 code, and
        // whenever a draw is tried before prices are known.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanCanshu)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====抽奖参数===", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggdataBean smashEggdataBean = new Gson().fromJson(s, SmashEggdataBean.class);
                        // Missing data returns early, so the previous prices, balance and rule
                        // stay on screen.
                        if (smashEggdataBean.getData() == null) {
                            return;
                        }
                        danciMoney = smashEggdataBean.getData().getDanciMoney();
                        shiciMoney = smashEggdataBean.getData().getShiciMoney();
                        baiciMoney = smashEggdataBean.getData().getBaiciMoney();
                        userMoney = smashEggdataBean.getData().getUserMoney();
                        // Each button shows its label and price on two lines, for example
                        // "抽十次\n100钻".
                        tv_lotteryOne.setText("抽一次\n" + danciMoney + "钻");
                        tv_lotteryTen.setText("抽十次\n" + shiciMoney + "钻");
                        tv_lotteryHundred.setText("抽百次\n" + baiciMoney + "钻");
                        tv_lotteryBalance.setText("钻石余额：" + userMoney);
                        // The rule text is treated as HTML and replaced only when non-empty, so an
                        // empty rule keeps the one already shown.
                        if (!TextUtils.isEmpty(smashEggdataBean.getData().getGuize())) {
                            RichText.fromHtml(smashEggdataBean.getData().getGuize()).into(tv_lotteryRule);
                        }
                    } else if (code == 1001) {
                        logout(DrawaLotteryActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //奖池
    private void getLotteryJiangChi() {
        // The prize pool is requested once, from initView; nothing reloads it later.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanJiangpinList)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====抽奖奖池===", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggdataJiangPBean jiangPBean = new Gson().fromJson(s, SmashEggdataJiangPBean.class);
                        jiangchiList.clear();
                        if (jiangPBean.getData() != null) {
                            jiangchiList.addAll(jiangPBean.getData());
                        }
                        jiangchiAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        logout(DrawaLotteryActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //中奖记录
    private void getLotteryRecord() {
        // The page sent is whatever pageno holds at call time, so callers set or change pageno
        // first.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getZadanRecord)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                finishRefreshOrLoad();
                // With rows already shown, a failed request keeps them visible; the no-network
                // view appears only when the list is empty.
                if (recordList.size() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====中奖记录===", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SmashEggZJJLBean smashEggZJJLBean = new Gson().fromJson(s, SmashEggZJJLBean.class);
                        List<SmashEggZJJLBean.DataBean> list = smashEggZJJLBean.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the list and clears any earlier "no more data" state so
                        // load-more works again. Later pages are appended.
                        if (pageno == 1) {
                            recordList.clear();
                            recordList.addAll(list);
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.setNoMoreData(false);
                        } else {
                            recordList.addAll(list);
                            // An empty later page ends paging. For example, if page 3 returns 0
                            // rows, load-more stops and pageno stays at 3.
                            if (list.size() == 0) {
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        recordAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        finishRefreshOrLoad();
                        logout(DrawaLotteryActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        finishRefreshOrLoad();
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Runs after every parsed reply, including error codes, so the empty view
                    // always matches the current row count.
                    checkRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void finishRefreshOrLoad() {
        // Ends whichever gesture is running. For a page above 1, it also lowers pageno, so a
        // failed load of page 3 leaves pageno at 2.
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh();
        } else {
            pageno--;
            smartrefreshlayout.finishLoadMore();
        }
    }

    /**
     * 没有中奖记录时显示空页面
     */
    private void checkRecord() {
        // Uses the adapter's count rather than recordList, and swaps the list container for the
        // empty state.
        if (recordAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
