/*
 * Shows the user's task list in a pull-to-refresh RecyclerView and lets finished tasks be claimed.
 * getTaskList is the only loader: it runs on first show, on pull-down, from the state layout's
 * retry and after a successful claim. Each successful response replaces taskList in place, and
 * check() then shows either the list or the empty view. A load error switches to the no-network
 * view only when nothing has been loaded yet, so an earlier list stays visible after a failed
 * refresh.
 */
package com.torteren.smallwoldproject.activity;

import android.text.TextUtils;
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
import com.torteren.smallwoldproject.bean.TaskListBean;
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
 * 我的任务 (the "我的" tab's 任务 entry)
 * The task list alone (APP_tasklist), with the reward of a finished task claimed through
 * APP_lingqu (id); TaskCenterActivity shows the same list under the daily sign-in.
 */
public class MissionCenterActivity extends BaseActivity {
    @BindView(R.id.recyview_task)
    RecyclerView recyview_task;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Passed to the adapter by reference, then cleared and refilled in place on every load, never
     * reassigned.
     */
    private List<TaskListBean.DataBean> taskList = new ArrayList<>();
    private BaseRVAdapter taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_center;
    }

    @Override
    protected void initData() {
        initTitle("我的任务", "", true);
    }

    @Override
    protected void initView() {
        // The request sends no paging parameters and each response replaces the whole list, so
        // only pull-down refresh is enabled.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTaskList();
            }
        });
        // The retry button on the no-network or empty view runs the same loader as pull-down.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getTaskList();
            }

            // This screen does nothing on the state layout's login action.
            @Override
            public void loginClick() {

            }
        });
        recyview_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        taskAdapter = new BaseRVAdapter(this, taskList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_task_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final TaskListBean.DataBean bean = taskList.get(position);
                // Example: a task named X with wancheng 2 and zongshu 3 shows as "X（2/3）".
                holder.getTextView(R.id.tv_taskName).setText(bean.getName() + "（" + bean.getWancheng() + "/" + bean.getZongshu() + "）");
                holder.getTextView(R.id.tv_taskContent).setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
                // An empty reward hides the "奖励：" prefix as well, leaving the line blank.
                holder.getTextView(R.id.tv_jiangli).setText(TextUtils.isEmpty(bean.getJiangli()) ? "" : "奖励：" + bean.getJiangli());
                TextView tv_lingqu = holder.getTextView(R.id.tv_lingqu);
                // State 1 means claimable, 2 means already claimed; any other value, including 0,
                // shows 未完成.
                if (bean.getState() == 1) {
                    tv_lingqu.setText("领取");
                    tv_lingqu.setEnabled(true);
                    tv_lingqu.setBackgroundColor(0xFF8886FC);
                } else if (bean.getState() == 2) {
                    tv_lingqu.setText("已领取");
                    tv_lingqu.setEnabled(false);
                    tv_lingqu.setBackgroundColor(0xFFCCCCCC);
                } else {
                    tv_lingqu.setText("未完成");
                    tv_lingqu.setEnabled(false);
                    tv_lingqu.setBackgroundColor(0xFFCCCCCC);
                }
                // The listener is set on every row, but a disabled view does not deliver clicks,
                // so only a state-1 button reaches lingQu.
                tv_lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lingQu(bean.getId());
                    }
                });
            }
        };
        recyview_task.setAdapter(taskAdapter);
        // The loading dialog is shown only for this first load; pull-down shows the refresh header
        // instead.
        showLoading();
        getTaskList();
    }

    private void getTaskList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_tasklist)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks hide loading and end the refresh header, since either
                        // kind of load may have started them.
                        hideLoading();
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                        }
                        // A failure with rows already shown leaves them in place; only an empty
                        // list gives way to the no-network view.
                        if (stateLayout != null && taskList.size() == 0) {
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
                        Log.i("=====任务列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                TaskListBean taskListBean = new Gson().fromJson(s, TaskListBean.class);
                                // The list is cleared before refilling, so a missing data field
                                // leaves it empty and check() then shows the empty view.
                                taskList.clear();
                                if (taskListBean.getData() != null) {
                                    taskList.addAll(taskListBean.getData());
                                }
                                taskAdapter.notifyDataSetChanged();
                                // Runs only on code 0, so error codes keep the current list and
                                // view on screen.
                                check();
                            } else if (code == 1001) {
                                logout(MissionCenterActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 领取任务奖励
     */
    private void lingQu(int id) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_lingqu)
                .params("id", "" + id)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The server message is shown for every code, success included.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                // After a successful claim the whole list is fetched again instead
                                // of patching the row locally, so the button picks up the server's
                                // new state.
                                getTaskList();
                            } else if (code == 1001) {
                                logout(MissionCenterActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Switches between list and empty view; called only after a successful load, so the no-network
     * view is replaced by one or the other.
     */
    private void check() {
        if (taskList.size() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
