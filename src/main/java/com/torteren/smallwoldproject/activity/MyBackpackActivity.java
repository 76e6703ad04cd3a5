/*
 * Loads the whole backpack in one request and shows it as a four-column grid. The screen switches
 * between the grid, a no-network view and an empty view. initView connects pull-to-refresh and the
 * state view's retry to the same getBeiBaoData and then starts the first load. Each successful
 * reply replaces dataBeanList, which the adapter reads, and check then chooses which container is
 * visible.
 */
package com.torteren.smallwoldproject.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MyBeiBaoBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * 我的背包
 * The gifts I own (APP_getMeKnapsack → MyBeiBaoBean.data[]), four to a row with picture, name,
 * count and value. They are given away from the gift sheets in rooms and chats; this screen only
 * shows them. The whole backpack comes in one reply, so there is no load-more.
 */
public class MyBackpackActivity extends BaseActivity {
    @BindView(R.id.recyview_backpack)
    RecyclerView recyview_backpack;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Replaced completely on every successful reply. onBind reads it by position, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private List<MyBeiBaoBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    protected void initData() {
        initTitle("我的背包", "", true);
    }

    @Override
    protected void initView() {
        // Load-more is off because the reply is never paged; only a pull-down reloads.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBeiBaoData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows the state view's loading page and reloads. After a successful reply,
                // check switches back to the grid.
                stateLayout.showLoddingView();
                getBeiBaoData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_backpack.setLayoutManager(new GridLayoutManager(this, 4));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_backpack_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                MyBeiBaoBean.DataBean dataBean = dataBeanList.get(position);
                HelperGlide.loadImg(MyBackpackActivity.this, "" + dataBean.getPicture(), holder.getImageView(R.id.iv_gift));
                holder.getTextView(R.id.tv_giftName).setText("" + dataBean.getGiftname());
                // The count gets an x prefix and the value gets the 钻 suffix. For example, a count
                // of 3 and a value of 520 show as x3 and 520钻.
                holder.getTextView(R.id.tv_giftNum).setText("x" + dataBean.getLiwushuliang());
                holder.getTextView(R.id.tv_giftMoney).setText(dataBean.getGoldmoney() + "钻");
            }
        };
        recyview_backpack.setAdapter(baseRVAdapter);
        showLoading();
        getBeiBaoData();
    }

    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks hide the loading view and finish the refresh first, so
                        // the UI is unblocked whatever the outcome.
                        hideLoading();
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                        }
                        // An error replaces the grid only when it is empty. A list from an earlier
                        // successful load stays on screen.
                        if (stateLayout != null && dataBeanList.size() == 0) {
                            smartrefreshlayout.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                        }
                        Log.i("=====我的背包=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Code 0 replaces the list. A null data array counts as empty, and
                            // check then shows the empty view.
                            if (code == 0) {
                                MyBeiBaoBean myBeiBaoBean = new Gson().fromJson(s, MyBeiBaoBean.class);
                                dataBeanList.clear();
                                if (myBeiBaoBean.getData() != null) {
                                    dataBeanList.addAll(myBeiBaoBean.getData());
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else if (code == 1001) {
                                logout(MyBackpackActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or has no code is only printed. The spinner
                            // and refresh were already finished above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Visibility follows the size of dataBeanList. Size 0 hides the grid and shows the empty view.
     * Any other size shows the grid and hides the state view, which also clears an earlier
     * no-network view.
     */
    private void check() {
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
