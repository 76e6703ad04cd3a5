/*
 * Fetches the visitor list page by page and keeps three views in step: the refresh layout that
 * drives paging, the recycler that shows rows, and the state layout that replaces the list when it
 * is empty or a request failed. Pull-to-refresh, load-more and the retry button all call the
 * single loader getFangKeList. That loader reads the shared pageno counter and fills dataBeanList
 * in place. pageno is advanced before a load-more request and stepped back when that request
 * fails, so a failed page is asked for again next time. Server code 0 carries data, and 1001 logs
 * the user out.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.adapter.MineFangKeAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.MineFangKeBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的访客
 * Opened from the "我的" tab's visitor counter and by the "用户访问" push. Lists who looked at my
 * profile (APP_FangeKe, paged by pageno) with MineFangKeAdapter; a row opens that user's profile.
 */
public class MyDynamicListActivity extends BaseActivity {
    @BindView(R.id.recyview_fangke)
    RecyclerView recyview_fangke;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page number sent with the next or current request; 1 means the first page. The response
     * handlers read it again to choose between replacing and appending.
     */
    private int pageno = 1;
    /**
     * The adapter keeps this list by reference (refreshData), so it is only filled in place.
     */
    private List<MineFangKeBean.DataEntity> dataBeanList = new ArrayList<>();
    private MineFangKeAdapter mineFangKeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic_list;
    }

    @Override
    protected void initData() {
        initTitle("我的访客", "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the list instead of appending to it.
                pageno = 1;
                getFangKeList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request: from page 2 this asks for page 3, and a failure
                // steps it back to 2.
                pageno++;
                getFangKeList();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty or no-network view always restarts at the first page.
                pageno = 1;
                getFangKeList();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_fangke.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mineFangKeAdapter = new MineFangKeAdapter(this);
        mineFangKeAdapter.refreshData(dataBeanList);
        mineFangKeAdapter.setOnclickDZ(new MineFangKeAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int position) {
                // A row tap arrives here: open the visitor's profile.
                String userid = dataBeanList.get(position).getUserid();
                // Concatenating with "" turns getUserId() into a String so it can be compared with
                // the row's userid; a match opens the self view without passing any id.
                if (("" + userDataBean.getUserId()).equals(userid)) {
                    startActivity(new Intent(MyDynamicListActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    // Any other visitor is opened by id in the "other" mode.
                    startActivity(new Intent(MyDynamicListActivity.this, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + userid).putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void OnclickShareWx(int position) {

            }
        });
        recyview_fangke.setAdapter(mineFangKeAdapter);
        // The first page loads as soon as the views are wired; both callbacks hide the loading
        // indicator again.
        showLoading();
        getFangKeList();
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private void getFangKeList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_FangeKe)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // finishRefresh picks refresh or load-more from pageno, so it must run
                        // before pageno is stepped back. With pageno 2, stepping back first would
                        // give 1 and stop the wrong indicator.
                        hideLoading();
                        finishRefresh();
                        // A failed page 1 is not decremented, so pageno never drops below 1.
                        if (pageno > 1) {
                            pageno--;
                        }
                        // The no-network view replaces only an empty list; rows that are already
                        // shown stay visible and no message appears.
                        if (stateLayout != null && dataBeanList.size() == 0) {
                            smartrefreshlayout.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        finishRefresh();
                        Log.i("=====访客列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The body is read twice: as a plain JSONObject for code and msg, and
                            // then by Gson into the typed bean only when code is 0.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MineFangKeBean mineFangKeBean = new Gson().fromJson(s, MineFangKeBean.class);
                                List<MineFangKeBean.DataEntity> data = mineFangKeBean.getData();
                                // The list is cleared only after a successful first page, so a
                                // failed refresh keeps the old rows.
                                if (pageno == 1) {
                                    dataBeanList.clear();
                                }
                                if (data != null) {
                                    // An empty later page marks the end and switches the footer to
                                    // no-more-data; pageno keeps that page's number here.
                                    if (pageno > 1 && data.size() == 0 && smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                }
                                // The adapter shares dataBeanList, so a full notify is enough.
                                // check() then decides between the list and the empty view.
                                mineFangKeAdapter.notifyDataSetChanged();
                                check();
                            } else if (code == 1001) {
                                // logout runs before msg is read, so a body without msg still logs
                                // out and then lands in the catch below.
                                logout(MyDynamicListActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                // Any other code is a failed request: a load-more step is undone
                                // as in onError, and the server's msg is shown.
                                if (pageno > 1) {
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns without action when the bound view is already null. Otherwise pageno 1 stops
     * pull-to-refresh, and any higher value stops load-more.
     */
    private void finishRefresh() {
        if (smartrefreshlayout == null) {
            return;
        }
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadMore();
        }
    }

    /**
     * No rows shows the empty view instead of the list.
     */
    private void check() {
        // Unlike onError, this also hides the state layout again once rows exist, which is how the
        // list returns after a successful retry.
        if (dataBeanList.size() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
