/*
 * Shows a paged list of system messages; each one opens a detail screen that shows its HTML body.
 * initView wires pull-to-refresh, load-more and the StateLayout's retry to getSystemData, which
 * posts pageno. Its callback replaces the list on page 1, appends on later pages, and steps pageno
 * back when a later page fails. check() then switches between the list and StateLayout's empty
 * view based on the adapter's item count. A request error shows StateLayout's no-network view. The
 * first page is requested at the end of initView.
 */
package com.torteren.smallwoldproject.activity.message;

import android.content.Intent;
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
import com.torteren.smallwoldproject.bean.StstemMessageBean;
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
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息Activity
 */
public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Takes the list's place when it is empty or after a request error; its refresh button reloads
     * from page 1.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Rows shown by baseRVAdapter, shared by reference with onBind.
     */
    private List<StstemMessageBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * One-based page sent as "pageno". A value of 1 makes a successful reply replace the list, and
     * a higher value makes it append.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {
        initTitle("系统消息", "", true);
    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                pageno = 1;
                getSystemData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is rolled back on failure. check() here runs before the response
                // arrives, so it reflects the old item count.
                pageno++;
                getSystemData();
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // It shows the loading view and reloads the list from the first page.
                stateLayout.showLoddingView();
                pageno = 1;
                getSystemData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Concatenating with "" shows a null time or title as the text "null".
                holder.getTextView(R.id.tv_messageTime).setText(dataBeanList.get(position).getCreatetime() + "");
                holder.getTextView(R.id.tv_messageTitle).setText(dataBeanList.get(position).getTitle() + "");
                TextView textView = holder.getTextView(R.id.tv_messageContent);
                textView.setVisibility(View.VISIBLE);
                // RichText renders the message as HTML into the content TextView.
                RichText.fromHtml(dataBeanList.get(position).getMessage() + "").into(textView);

                // Passes the raw message HTML and the type "System"; SystemMessageDetailsActivity
                // picks its title from that type.
                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {//点击跳转到系统消息详情
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(SystemMessageActivity.this,SystemMessageDetailsActivity.class)
                                .putExtra("MessageType","System")
                                .putExtra("messageContent",dataBeanList.get(position).getMessage()+""));
                    }
                });
            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // showLoading is not declared here; each callback path of getSystemData calls hideLoading
        // first.
        showLoading();
        getSystemData();
    }

    /**
     * 获取系统消息
     */
    private void getSystemData() {
        // The callback reads pageno when the reply arrives, not the value that was sent, to choose
        // between replacing and appending.
        EasyHttp.post(BaseNetWorkAllApi.APP_appsystem)
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====系统消息=onError==",e.getMessage()+"==");
                        // Example: a failed page 4 closes load-more and leaves pageno at 3, so the
                        // next load-more asks for 4 again. A failed page 1 only closes the
                        // refresh.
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
                        if (stateLayout != null) {
                            // Shown for any error, whether on page 1 or on a later page.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            final JSONObject jsonObject = new JSONObject(s);
                            final int code = jsonObject.getInt("code");
                            // Only code 0 counts as success. Any other code rolls back a later
                            // page and shows the server's "msg" as a toast.
                            if (code == 0) {
                                Gson gson = new Gson();
                                List<StstemMessageBean.DataBean> data = gson.fromJson(s, StstemMessageBean.class).getData();
                                if (pageno == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the list as fully loaded, so
                                    // load-more is no longer offered. pageno is not stepped back
                                    // in this case.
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
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                // Same handling as onError, except that the no-network view is not
                                // shown.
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
                            // Runs after both success and non-zero codes, so the screen shows
                            // either the list or the empty view. A JSONException skips this call.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空页面
     */
    private void check() {
        // Decides from the adapter's count, which is the size of dataBeanList. With 0 items it
        // hides the refresh layout and shows the empty view; with any items it does the reverse.
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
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
