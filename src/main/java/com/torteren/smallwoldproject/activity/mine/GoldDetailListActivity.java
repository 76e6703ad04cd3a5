/*
 * Shows a paged list of gold-coin transactions fetched from the server, with pull-to-refresh,
 * load-more and a retry screen. Every trigger sets the page counter pageon and then calls
 * getZSData, which posts that page number. Its callback uses the same counter to decide whether to
 * replace or append the shared list dataBeanList, and which refresh indicator to close. The
 * adapter reads dataBeanList directly, so each change to the list is followed by
 * notifyDataSetChanged. check then switches between the list and the empty view based on the
 * adapter's item count.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.GoldDetailDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金币明细列表
 */
public class GoldDetailListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * 1-based page number sent as "pageno"; 1 means the list is being rebuilt, and anything higher
     * means the page is appended.
     */
    private int pageon = 1;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Backing list shared with the adapter by reference; getZSData clears or extends it in place,
     * so the adapter never needs a new list.
     */
    private List<GoldDetailDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail_list;
    }

    @Override
    protected void initData() {
        initTitle("金币明细", "", true);
    }


    @Override
    protected void initView() {
        //设置刷新监听事件
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the response replaces the list
                // instead of appending to it.
                pageon = 1;
                getZSData();
            }
        });
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and is rolled back in onError when
                // the request fails, so the next load-more asks for the failed page again.
                pageon++;
                getZSData();
                // Runs as soon as the request is sent, against the items already loaded; getZSData
                // calls check again once the new page is in.
                check();
            }
        });

        //监听部分
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button shows a loading view and reloads page 1, which replaces
                // whatever the list held.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                tv_text_neirong.setText(dataBeanList.get(position).getNeirong() + "");
                tv_time.setText(dataBeanList.get(position).getTime() + "");

                // Type 1 is shown as a credit with "+" and type 2 as a debit with "-", e.g. type 2
                // with amount 50 gives "-50"; for any other type this method does not write the
                // amount text.
                if (dataBeanList.get(position).getLeixing() == 1) {
                    tv_account_right.setText("+" + dataBeanList.get(position).getQianshu());
                } else if (dataBeanList.get(position).getLeixing() == 2) {
                    tv_account_right.setText("-" + dataBeanList.get(position).getQianshu());
                }

            }

            @Override
            public int getLayoutId(int postion) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        // Initial load, using the starting page value of 1.
        getZSData();
    }

    /**
     * 明细的详情
     */
    private void getZSData() {

        // The page number is sent as a string, and the request asks the HTTP layer to add the
        // access token and a timestamp.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_jinbilist)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====金币明细=onError==", e.getMessage() + "==");

                // On page 1 only the refresh indicator is closed; on a later page the load-more
                // indicator is closed and the counter is stepped back.
                if (pageon == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(true);
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageon--;
                }
                // Any failure, first page or later, switches the state layout to its no-network
                // view.
                if (stateLayout!=null){
                    stateLayout.showNoNetworkView();
                }

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====金币明细=Oneo==", "===" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    // Only code 0 is parsed into beans; other codes show the server's "msg" as a
                    // toast and leave the list unchanged.
                    if (code == 0) {

                        Gson gson = new Gson();
                        GoldDetailDataBean roomMessageDataBean = gson.fromJson(s, GoldDetailDataBean.class);
                        List<GoldDetailDataBean.DataBean> dataBeans = roomMessageDataBean.getData();

                        // Page 1 replaces the list, so a refresh drops pages loaded earlier; an
                        // empty page 1 leaves the list empty, and check then shows the empty view.
                        if (pageon == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            // An empty later page marks the footer as having no more data; e.g. a
                            // request for page 4 that returns zero rows stops further load-more,
                            // and the counter stays at 4.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Redraws every row, then re-checks whether the empty view or the list
                        // should be visible.
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        if (pageon == 1) {

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 判断加载是否有数据
    private void check() {
        // With no items, the refresh layout is hidden and the state layout shows its empty view;
        // otherwise the list is shown and the state layout is hidden.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {

                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {

            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }

        }
    }

}
