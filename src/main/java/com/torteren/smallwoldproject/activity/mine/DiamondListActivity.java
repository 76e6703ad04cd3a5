/*
 * Shows a paged list of balance records, where each page comes from a POST that sends the page
 * number and asks for the access token and timestamp to be added. Rows are kept in one list that
 * is shared with the RecyclerView adapter. Pull-to-refresh and the error view's retry both reset
 * the page to 1, while load-more moves on to the next page. The response handler replaces or
 * appends rows, ends the matching refresh or load-more animation, and then calls check to choose
 * between the list and the empty view.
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
import com.torteren.smallwoldproject.bean.DiamondListDataBean;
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
 * 世界界钻石明细记录
 */
public class DiamondListActivity extends BaseActivity {

    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Built in initView over dataBeanList itself, so rows added to that list appear once
     * notifyDataSetChanged is called.
     */
    private BaseRVAdapter baseRVAdapter;

    /**
     * One-based page number sent as pageno. Refresh sets it to 1 and load-more raises it before
     * the request. A failed load-more lowers it again, so the same page is asked for next time.
     */
    private int pageon = 1;
    /**
     * Holds every row loaded so far across pages. A page 1 response clears it first, and later
     * pages append to it.
     */
    private List<DiamondListDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_list;
    }

    @Override
    protected void initData() {
        initTitle("世界币明细","",true);
    }


    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the response handler treat the result as a
                // fresh first page and replace the list.
                pageon = 1;
                getZSData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageon++;
                getZSData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading state while page 1 is fetched again after the user taps retry.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void loginClick() {
            }
        });

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyview_blackList.setLayoutManager(layoutManager);

        // Every row uses the same item layout, so viewType is ignored.
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);

                // Appending an empty string turns each value into text, so a null value shows as
                // the word null.
                tv_neirong.setText(dataBeanList.get(position).getNeirong() + "");
                tv_time.setText(dataBeanList.get(position).getTime() + "");

                // Type 1 puts a plus sign before the amount and type 2 a minus sign, so amount 50
                // with type 2 reads -50. Any other type leaves this view's text as it was.
                if(dataBeanList.get(position).getLeixing()==1){
                    tv_account_right.setText("+"+dataBeanList.get(position).getQianshu());
                }else if(dataBeanList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+dataBeanList.get(position).getQianshu());
                }
            }



        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // Loads the first page once the adapter is attached, since pageon starts at 1.
        getZSData();

    }

    /**
     * 获取钻石列表
     */
    private void getZSData() {
        // The page number is sent as a string parameter.
        EasyHttp.post(BaseNetWorkAllApi.APP_zuanshilistt)
                .params("pageno", pageon+"")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====钻石列表=onError==",e.getMessage()+"==");

                        // On page 1 only the refresh animation is ended. On a later page the
                        // load-more increment is undone: if page 4 failed, pageon goes back to 3
                        // and the next load-more asks for page 4 again.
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

                        // A failure on any page switches the state layout to its no-network view.
                        // The null checks guard against view fields that unbind has already
                        // cleared.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====钻石列表=Oneo==","==="+s);
                        try {
                            // The raw text is first read as JSON only to check code. Only code 0
                            // is parsed by Gson into the bean, and other codes show the msg field
                            // as a toast.
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DiamondListDataBean diamondListDataBean = gson.fromJson(s, DiamondListDataBean.class);

                                List<DiamondListDataBean.DataBean> data = diamondListDataBean.getData();
                                if (pageon == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }

                                } else {
                                    // An empty later page tells the refresh layout there is no
                                    // more data, so further load-more gestures stop. Appending the
                                    // empty list changes nothing.
                                    if (data.size() == 0 && smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Redraws the whole list, then check shows the empty view if no
                                // rows are left.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                if (pageon == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }

                                } else {
                                    // A non-zero code on a later page undoes the page increment in
                                    // the same way as a network error.
                                    pageon--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                String codemsg = object.getString("msg");
                                ToastshowUtils.showToastSafe(codemsg);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON, or that lacks code or msg, ends here
                            // with only a stack trace. No list, state or animation change follows.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检查是否有数据
     */
    private void check() {
        // With zero rows, the refresh layout is hidden and the state layout shows its empty view.
        // Otherwise the state layout is hidden and the list is shown.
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
