/*
 * Shows a paged list of records fetched with a POST whose type parameter is fixed at "3" and whose
 * page number comes from the shared pageno field. Pull-to-refresh and the state layout's retry
 * reset pageno to 1, and pull-up advances it. A response for page 1 replaces the rows, and a later
 * page is appended to them. The network callback finishes the matching refresh or load-more
 * indicator and rolls pageno back when a later page fails. After a good answer, check() decides
 * whether the list or the empty view is visible. baseRVAdapter, built in initView, has to exist
 * before any response or load-more gesture arrives, because both use it.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ConversionRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Built in initView; the success callback and check() both call it directly.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Shared by the listeners and the callback: set to 1 on refresh or retry, raised by one on
     * pull-up, and lowered by one when a later page fails, so at page 3 a failed pull-up goes 3 →
     * 4 → 3.
     */
    private int pageno = 1; //页码

    /**
     * Rows that onBind reads by position; a page-1 response replaces them and later pages append
     * to them.
     */
    private List<ReactanceCZBean.DataBean> listBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        // Pull-down restarts from the first page, which makes the success handler clear the rows
        // instead of appending.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno = 1;
                getReactancerData();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails, so the next pull-up asks for the same page again.
                pageno++;
                getReactancerData();
                // Runs right after the request is sent, so it sees the rows as they stand before
                // this page's response arrives.
                check();
            }
        });
        // Retry from the state layout shows the loading view and reloads page 1; loginClick does
        // nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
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
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                // Concatenating with an empty string turns each value into text, so a null
                // reference shows as the word null.
                tv_text_neirong.setText("" + listBeanList.get(position).getNeirong());
                tv_time.setText("" + listBeanList.get(position).getTime());
                // The amount always gets a leading plus sign, so a value of 50 shows as +50.
                tv_account_right.setText("+" + listBeanList.get(position).getQianshu());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);

        // First fetch; pageno still holds its starting value of 1, so the response replaces the
        // list.
        getReactancerData();
    }


    //获取数据流水
    private void getReactancerData() {

        // Page and type are sent as string parameters; pageno is read here at send time and read
        // again inside the callbacks when the answer comes back.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "3")
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====兑换列表=onError==",e.getMessage()+"==");
                        if(pageno == 1){
                            if(smartrefreshlayout != null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else{
                            // Gives back the page that failed so the next pull-up asks for it
                            // again.
                            pageno--;
                            if(smartrefreshlayout != null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null){
                            // Shown whichever page failed, including a later page while rows are
                            // already listed.
                            stateLayout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====兑换列表=Oneo==","==="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if(code==0){
                                Gson gson = new Gson();
                                // The whole body is mapped again with Gson, and the rows come from
                                // its data field.
                                ReactanceCZBean reactanceCZBean = gson.fromJson(s, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> data = reactanceCZBean.getData();

                                if(pageno == 1){
                                    listBeanList.clear();
                                    listBeanList.addAll(data);
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    // An empty later page sets the no-more-data state;
                                    // finishLoadMore still runs after it.
                                    if(data.size() == 0){
                                        if(smartrefreshlayout != null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(data);
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Redraws every row first, so check() then judges the new item
                                // count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            }else{
                                if(pageno == 1){
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    pageno--;
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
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
     * Switches on the adapter's item count: zero hides the refresh layout and shows the empty
     * view, while any rows bring the list back and hide the state layout.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.showEmptyView();

                stateLayout.setVisibility(View.VISIBLE);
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion_record;
    }

}
