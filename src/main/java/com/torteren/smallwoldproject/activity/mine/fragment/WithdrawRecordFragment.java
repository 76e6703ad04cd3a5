/*
 * Shows a paged, vertically scrolling list of records fetched by posting leixing "2" and a page
 * number to one endpoint. Each row shows content, time and an amount with a leading minus sign.
 * Pull-to-refresh and the state layout's retry both reset pageno to 1 and call getReactancerData,
 * while load-more advances pageno first. The callback reads pageno to decide whether to replace or
 * extend listBeanList, which the adapter renders, and check() then swaps between the list and the
 * empty view. pageno and listBeanList are the state that the listeners, the callback and the
 * adapter share.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.ReactanceCZBean;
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
 * @Description: 提现记录类
 */
public class WithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView. The success callback and check() use it without a null check, so they
     * rely on initView having run first.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * One-based page number sent as the "pageno" parameter. The callback treats 1 as a full reload
     * that replaces the list, and any higher value as a page to append.
     */
    private int pageno = 1;
    /**
     * Row data read by onBind. It is cleared and refilled in place, so it stays the same object
     * that was handed to the adapter's constructor.
     */
    private List<ReactanceCZBean.DataBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wthdraw_record;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh always restarts from page 1, which makes the callback clear the list
        // before adding the response.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageno = 1;
                getReactancerData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back on error, so a
                // failed load-more makes the next attempt ask for that page again.
                pageno++;
                getReactancerData();
                // check() runs here on the list as it is before this request's rows are added; the
                // success callback runs it again after merging them.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading view and fetches the list again from the first page.
                stateLayout.showLoddingView();
                pageno = 1;
                getReactancerData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected void initView() {
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so the first
        // record sits at the top.
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                // Appending "" turns each value into text, so a null field is shown as the word
                // null.
                tv_text_neirong.setText(listBeanList.get(position).getNeirong() + "");
                tv_time.setText(listBeanList.get(position).getTime() + "");

                // The amount is shown with a minus prefix, so getQianshu() returning 50 displays
                // "-50".
                tv_account_right.setText("-" + listBeanList.get(position).getQianshu());
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // The first load runs after setAdapter, because the success callback calls
        // notifyDataSetChanged on baseRVAdapter.
        getReactancerData();
    }

    //获取列表数据
    private void getReactancerData() {
        // Posts leixing "2" and the current pageno, with the accessToken and timeStamp options
        // switched on. Each outcome is handled in the callback below, which reads pageno again to
        // learn which kind of request finished.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "2")
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====提现列表=onError==", e.getMessage() + "==");
                        // A pageno of 1 means a refresh was pending, so only that indicator is
                        // closed. Otherwise the load-more footer is closed and pageno goes back
                        // one, so a failed request for page 3 leaves pageno at 2.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }

                        // The no-network view is shown on any error, and its retry reloads page 1.
                        if(stateLayout != null){
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====提现列表=Oneo==", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 is parsed into rows. A body that is not JSON, or has no
                            // code, throws JSONException and ends in the catch, which only prints
                            // the stack trace.
                            if (jsonObject.getInt("code") == 0) {
                                ReactanceCZBean reactanceCZBean = new Gson().fromJson(response, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> list = reactanceCZBean.getData();
                                // Page 1 replaces the whole list, so rows the server no longer
                                // returns disappear after a refresh.
                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page tells the footer there is no more data;
                                    // pageno keeps its advanced value.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                baseRVAdapter.notifyDataSetChanged();
                                // After the adapter is notified, check() chooses between the list
                                // and the empty view from the new item count.
                                check();
                            } else {
                                // A non-zero code is rolled back the same way as a network error,
                                // but the server's msg is shown as a toast instead of the
                                // no-network view.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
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
     * Shows the state layout with its empty view when the adapter has no items, and the refresh
     * layout otherwise, so exactly one of the two is visible. The null checks cover a response
     * that arrives after the binding's unbind() has set these view fields to null.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if(smartrefreshlayout != null){
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if(stateLayout != null){
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if(stateLayout != null){
                stateLayout.setVisibility(View.GONE);
            }
            if(smartrefreshlayout != null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
