/*
 * Shows a paged vertical list of rows, each with an icon, a nickname and a visit time, fetched by
 * POST from BaseNetWorkAllApi.APP_ZuJi. initView attaches an adapter over the shared list field
 * and requests page 1. initData wires the state layout's retry button and the load-more gesture;
 * both set pageno and call getZujiList. The callback replaces the list for page 1 or appends for
 * later pages, then redraws and lets check choose between the list and the empty view.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.text.TextUtils;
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
import com.torteren.smallwoldproject.bean.MineRoomBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众列表
 */

public class UserFragment extends BaseFragment {
    /**
     * Filled by UserFragment_ViewBinding; check hides it when there are no rows and shows it again
     * once rows arrive.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * The one list the adapter reads in onBind and the request callback fills; every change must
     * be followed by notifyDataSetChanged.
     */
    List<MineRoomBean.DataEntity> list = new ArrayList<>();
    private BaseRVAdapter adapter;
    /**
     * Page sent to the server, starting at 1. Page 1 replaces the list and later pages append to
     * it. A failed later page is stepped back, so the next load-more asks for the same page again.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initData() {

        // The retry from the state layout shows the loading view and resets to page 1, so the
        // reply replaces the list instead of appending to it.
        state_layout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                state_layout.showLoddingView();
                pageno = 1;
                getZujiList();
            }

            @Override
            public void loginClick() {
            }
        });
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno = 1;
            }
        });
        // pageno is raised before the request, so after page 1 the call asks for page 2; if that
        // call fails, the callback puts pageno back to 1.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多（上拉）

                pageno++;
                //业务请求操作
                getZujiList();
            }
        });
    }

    @Override
    protected void initView() {
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));//设置每行内部Item的方向为竖向

        // Rows are bound by position straight from list, so list and the adapter's count must
        // agree whenever notifyDataSetChanged runs.
        adapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_fragment_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView circle_image = (Round10ImageView) holder.itemView.findViewById(R.id.circle_image);
                HelperGlide.loadImg(getActivity(), list.get(position).getUsericon(), circle_image);
                TextView textView = holder.getTextView(R.id.tv_nicheng);
                // The nickname and visit time are set only when non-empty; for an empty value the
                // TextView keeps whatever text it already had.
                if (!TextUtils.isEmpty(list.get(position).getUsernick())) {
                    textView.setText(list.get(position).getUsernick());
                }

                TextView tv_time = holder.getTextView(R.id.tv_time);

                if (!TextUtils.isEmpty(list.get(position).getFangwentime())) {
                    tv_time.setText("访问时间:  "+list.get(position).getFangwentime());
                }

            }
        };
        recy_hotView.setAdapter(adapter);
        // First load of page 1, made only after the adapter is attached so the reply has somewhere
        // to show.
        getZujiList();
    }

    /**
     * Chooses the visible view by the adapter's count: 0 rows hides the refresh layout and shows
     * the empty view, and any rows reverse that. It runs only after a successful reply with code
     * 0.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (state_layout != null) {
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
        } else {
            if (state_layout != null) {
                state_layout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends userid from the inherited userDataBean, the current pageno as text and leixing fixed
     * at "1"; accessToken and timeStamp are switched on for the request.
     */
    private void getZujiList() {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("pageno", pageno + "");
        params.put("leixing", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_ZuJi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // The network failure ends whichever indicator matches the current page and
                    // shows the no-network view. The list is left unchanged and a failed later page
                    // steps pageno back.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        if (state_layout != null) {
                            state_layout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The loading indicator is hidden first, on every reply, before the body
                        // is parsed.
                        hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            Integer aInt = jsonObject.getInt("code");//返回的标记，是否连接成功
                            // Only code 0 is taken as data; any other code goes to the branch that
                            // shows the server's msg in a toast.
                            if (aInt == 0) {
                                MineRoomBean mineRoomBean = new Gson().fromJson(s, MineRoomBean.class);
                                List<MineRoomBean.DataEntity> tempData = mineRoomBean.getData();
                                if (pageno == 1) {
                                    list.clear();
                                    list.addAll(tempData);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }

                                } else {
                                    // A later page with 0 items marks that no more data remains.
                                    // For example, if page 3 comes back empty, the footer stops
                                    // offering load-more and the list keeps its old count.
                                    if (tempData.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    list.addAll(tempData);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }

                                }
                                // The whole list is redrawn after each page, and check then
                                // decides whether the empty view replaces it.
                                adapter.notifyDataSetChanged();
                                check();

                            } else {
                                // A rejected request is handled like a network failure for paging:
                                // the matching indicator ends and a later page steps pageno back.
                                // The toast with the server message takes the place of the
                                // no-network view.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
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
                            // A body that is not valid JSON only prints the stack trace. Neither
                            // indicator is finished and the list is not touched.
                            e.printStackTrace();
                        }
                    }
                });

    }


}
