/*
 * Shows a paged list of free-time entries, each with a description, a time and a signed amount.
 * The list supports pull-to-refresh, load-more and a retry action on the state layout. All three
 * triggers set the page counter pageon and call getFreeTimeData. Its callback reads pageon to
 * decide whether to replace dataBeanList (page 1) or append to it. dataBeanList is the adapter's
 * own list, so changes appear once notifyDataSetChanged runs. check then switches between the list
 * and the empty view depending on whether the adapter has any rows.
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
import com.torteren.smallwoldproject.bean.FreeTimeListBean;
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

public class FreeTimeCallActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private BaseRVAdapter baseRVAdapter;
    /**
     * The page most recently requested, starting at 1. Load-more raises it before sending, and a
     * failed load-more lowers it again so the next attempt asks for the same page. Example: pages
     * 1 and 2 loaded, load-more sets 3, a network error returns it to 2.
     */
    private int pageon = 1;
    /**
     * Handed to the adapter by reference, so it is changed in place and never reassigned.
     */
    private List<FreeTimeListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initTitle("免费时长", "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the callback clear the list before
                // adding the reply.
                pageon = 1;
                getFreeTimeData();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageon = pageon + 1;
                getFreeTimeData();
                // check runs as soon as the request is sent, so it judges the rows already shown,
                // not the reply to this request.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows the loading view and reloads from page 1; check hides the state
                // layout again once a successful reply adds rows.
                stateLayout.showLoddingView();
                pageon = 1;
                getFreeTimeData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                tv_text_neirong.setText("" + dataBeanList.get(position).getNeirong());
                tv_time.setText("" + dataBeanList.get(position).getTime());

                // leixing picks the sign: 1 prefixes "+", 2 prefixes "-", so qianshu 30 with
                // leixing 2 shows "-30"; for any other value this method does not set
                // tv_account_right.
                if (dataBeanList.get(position).getLeixing() == 1) {
                    tv_account_right.setText("+" + dataBeanList.get(position).getQianshu());
                } else if (dataBeanList.get(position).getLeixing() == 2) {
                    tv_account_right.setText("-" + dataBeanList.get(position).getQianshu());
                }

            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // First load of page 1, sent only after the adapter is attached so the reply has a list to
        // fill.
        getFreeTimeData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_time_call;
    }

    private void getFreeTimeData() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_freetimelist)
                .params("pageno", "" + pageon)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====时长明细=onError==", e.getMessage() + "==");
                // The indicator that matches the request is stopped: page 1 ends the refresh,
                // later pages end load-more and move pageon back by one.
                if (pageon == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(true);
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageon = pageon - 1;
                }

                if (stateLayout != null) {
                    // Any failure, whatever the page, switches the state layout to its no-network
                    // view.
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====时长明细=Oneo==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int codeNO = jsonObject.getInt("code");
                    if (codeNO == 0) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply into FreeTimeListBean. A missing data field
                        // gives null, which is replaced with an empty list so the branches below
                        // need no null check.
                        FreeTimeListBean freeListBean = gson.fromJson(s, FreeTimeListBean.class);
                        List<FreeTimeListBean.DataBean> dataBeans = freeListBean.getData();
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }

                        if (pageon == 1) {
                            dataBeanList.clear();
                            // If the response has no data field, dataBeans is an empty list here,
                            // so the list is simply cleared.
                            dataBeanList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            // An empty page after the first tells the layout there is no more
                            // data, which stops further load-more requests.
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

                        // The adapter is refreshed and check run again only when the server
                        // returns code 0.
                        baseRVAdapter.notifyDataSetChanged();
                        check();

                    } else {
                        // A non-zero code stops the indicator and shows the server's msg, leaving
                        // the list and pageon unchanged.
                        if (pageon == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks code, only prints the stack
                    // trace; the list and the indicators are left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void check() {
        // With zero rows the list is hidden and the empty view shown; otherwise the list is shown
        // and the state layout hidden.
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
