/*
 * Shows a paged, refreshable list of records; each row has neirong text, a time and a qianshu
 * amount, signed plus or minus by its leixing. initView wires pull-to-refresh, load-more and the
 * state layout's retry button to getZSData. That method posts the shared pageon counter and
 * replaces the list on page 1 or appends to it on later pages. The adapter binds from that same
 * list, and check chooses between the list and the empty view.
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

public class CharmDetailListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page counter shared by the three triggers and both callbacks; at 1, the next success
     * replaces dataBeanList instead of appending.
     */
    private int pageon = 1;
    private List<GoldDetailDataBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charm_detail_list;
    }

    @Override
    protected void initData() {
        initTitle("魅力值明细", "", true);
    }
    @Override
    protected void initView() {
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so the success branch clears the list before
                // refilling it.
                pageon = 1;
                getZSData();
            }
        });
        //上拉加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageon goes up before the request is sent, and a failed load-more rolls it
                // back.
                pageon++;
                getZSData();
                // The request is still in flight here, so check sees the list as it was before
                // this page arrives.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button shows the loading view and reloads from page 1.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void
            loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                // Both values are concatenated onto empty strings, so a null shows as the text
                // null.
                tv_text_neirong.setText(""+dataBeanList.get(position).getNeirong());
                tv_time.setText(""+dataBeanList.get(position).getTime());
                // leixing 1 adds a plus and 2 a minus, e.g. leixing 2 with qianshu 50 shows -50.
                // Any other leixing sets no text on this view.
                if(dataBeanList.get(position).getLeixing()==1){
                    tv_account_right.setText("+"+dataBeanList.get(position).getQianshu());
                }else if(dataBeanList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+dataBeanList.get(position).getQianshu());
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // The first page loads with pageon at 1.
        getZSData();
    }

    /**
     * With zero items, hides the refresh layout and shows the empty view; otherwise it shows the
     * list and hides the state layout.
     */
    private void check() {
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

    private void getZSData() {

        // Sends the page under the key pageno, with accessToken and timeStamp turned on.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_meililist).
                params("pageno", "" + pageon).
                accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====魅力值明细=onError==", e.getMessage()+"==");
                // Page 1 finishes the refresh as successful. A later page steps pageon back, e.g.
                // from 3 to 2, so the next load-more asks for page 3 again. Either way the
                // no-network view follows.
                if (pageon == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(true);
                    }
                } else {
                    pageon--;
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }

            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("====魅力值明细=Oneo==", "===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 is success; other codes have their msg shown as a toast. A body that
                    // is not JSON, or has no integer code, goes to the catch, which only prints
                    // the stack trace.
                    if (jsonObject.getInt("code") == 0) {
                        //获取data的返回数据提
                        GoldDetailDataBean restart = new Gson().fromJson(response, GoldDetailDataBean.class);
                        List<GoldDetailDataBean.DataBean> data = restart.getData();
                        if (pageon == 1) {
                            //清空列表
                            dataBeanList.clear();
                            //在插入
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            // An empty later page puts the refresh layout into its no-more-data
                            // state.
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        //更新数据
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        // A refused request only stops the animation and toasts msg; pageon keeps
                        // its current value.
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
                    e.printStackTrace();
                }
            }
        });
    }
}
