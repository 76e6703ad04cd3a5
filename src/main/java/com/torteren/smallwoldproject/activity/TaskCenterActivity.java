/*
 * Shows the daily sign-in strip and the task list, and lets the user sign in or claim a task
 * reward. initView sets up two adapters over two lists, then starts both loads under one loading
 * indicator. getQianDaoData fills the streak text, the sign-in button and the calendar list.
 * getTaskList fills the task list. A successful sign-in reloads both parts, while a successful
 * claim reloads only the task list. Every request treats code 1001 as an expired login and calls
 * logout.
 */
package com.torteren.smallwoldproject.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.QianDaoDataBean;
import com.torteren.smallwoldproject.bean.TaskListBean;
import com.torteren.smallwoldproject.utils.TextExtractUtils;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务中心 (from the "我的" tab and the 认证/任务/动态审核 pushes)
 * The daily sign-in (APP_getqiandao_data, 签到 → APP_qiandao) above the task list
 * (APP_tasklist); a finished task's reward is claimed with APP_lingqu (id). Both parts are read
 * again after every sign-in or claim.
 */
public class TaskCenterActivity extends BaseActivity {
    /**
     * These four fields are filled by TaskCenterActivity_ViewBinding from the activity layout.
     * They are null before binding and again after unbind.
     */
    @BindView(R.id.tv_lianxu)
    TextView tv_lianxu;//连续签到天数
    @BindView(R.id.recy_qiandao)
    RecyclerView recy_qiandao;//签到日历
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;//签到
    @BindView(R.id.recy_task)
    RecyclerView recy_task;//任务列表

    /**
     * The calendar adapter is built on this list and its onBind also reads this field. Updates
     * therefore clear and refill the same list object and never replace it.
     */
    private List<QianDaoDataBean.DataBean.ListBean> qianDaoList = new ArrayList<>();
    /**
     * This list backs the task adapter the same way: it is refilled in place by getTaskList.
     */
    private List<TaskListBean.DataBean> taskList = new ArrayList<>();
    private BaseRVAdapter qianDaoAdapter;
    private BaseRVAdapter taskAdapter;
    /**
     * True once today is signed; the button is then greyed out.
     */
    private boolean isQianDao = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initData() {
        initTitle("任务中心", "", true);
    }

    @Override
    protected void initView() {
        // The grid has seven columns, so seven day entries fill one row and an eighth entry starts
        // a second row.
        recy_qiandao.setLayoutManager(new GridLayoutManager(this, 7));
        qianDaoAdapter = new BaseRVAdapter(this, qianDaoList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_qiandao_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                QianDaoDataBean.DataBean.ListBean bean = qianDaoList.get(position);
                holder.getTextView(R.id.tv_day).setText("第" + bean.getDay() + "天");
                TextView tv_jinbi = holder.getTextView(R.id.tv_jinbi);
                tv_jinbi.setText("+" + bean.getJinbi());
                // A state of 1 marks a day as signed. Any other value, including 0, gets the
                // unsigned colours. Background and text colour are both set on every bind because
                // holders are reused for other days.
                tv_jinbi.setBackgroundColor(bean.getState() == 1 ? 0xFF8886FC : 0xFFF2F2F2);
                tv_jinbi.setTextColor(bean.getState() == 1 ? 0xFFFFFFFF : 0xFF666666);
            }
        };
        recy_qiandao.setAdapter(qianDaoAdapter);

        recy_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The task list does not take part in nested scrolling, so it moves with its parent
        // instead of scrolling on its own.
        recy_task.setNestedScrollingEnabled(false);
        taskAdapter = new BaseRVAdapter(this, taskList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_task_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final TaskListBean.DataBean bean = taskList.get(position);
                // The title carries the progress counter. For example, a task named X with
                // wancheng 2 and zongshu 5 shows as X（2/5）.
                holder.getTextView(R.id.tv_taskName).setText(bean.getName() + "（" + bean.getWancheng() + "/" + bean.getZongshu() + "）");
                // Empty or null content and reward text are shown as blank. This keeps the text
                // null from appearing, and a reward line only gets its 奖励： prefix when there is a
                // reward.
                holder.getTextView(R.id.tv_taskContent).setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
                holder.getTextView(R.id.tv_jiangli).setText(TextUtils.isEmpty(bean.getJiangli()) ? "" : "奖励：" + bean.getJiangli());
                TextView tv_lingqu = holder.getTextView(R.id.tv_lingqu);
                // State 1 means the reward can be claimed and state 2 means it has been claimed.
                // Every other value counts as not finished. The disabled states leave the button
                // unclickable even though a listener is still attached below.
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
                // The listener is set again on every bind because the holder may now show a
                // different task. The final bean ties the click to this row's current task id.
                tv_lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lingQu(bean.getId());
                    }
                });
            }
        };
        recy_task.setAdapter(taskAdapter);
        // One loading indicator covers two requests running in parallel. Whichever callback
        // returns first hides it, even if the other request is still running.
        showLoading();
        getQianDaoData();
        getTaskList();
    }

    /**
     * 签到数据
     */
    private void getQianDaoData() {
        // The request sends the access token and timestamp. A network error only hides the loading
        // indicator, so the calendar keeps whatever it showed before.
        EasyHttp.post(BaseNetWorkAllApi.APP_getqiandao_data)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====签到数据=onSuccess==", "==" + s);
                        try {
                            // The envelope is read first so the code can be checked before Gson
                            // maps the whole body. A body that is not JSON or has no code field
                            // throws JSONException, which is only printed.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                QianDaoDataBean qianDaoDataBean = new Gson().fromJson(s, QianDaoDataBean.class);
                                // When data is null the method returns before touching any view,
                                // so the streak, the button and the calendar keep their old
                                // values.
                                if (qianDaoDataBean.getData() == null) {
                                    return;
                                }
                                tv_lianxu.setText("已连续签到" + qianDaoDataBean.getData().getLianxu() + "天");
                                // A jintian value of 1 means today is already signed. The button
                                // text, the button colour and the tap guard in tv_qiandao all
                                // follow this one flag.
                                isQianDao = qianDaoDataBean.getData().getJintian() == 1;
                                tv_qiandao.setText(isQianDao ? "今日已签到" : "签到");
                                tv_qiandao.setBackgroundColor(isQianDao ? 0xFFCCCCCC : 0xFF8886FC);
                                // The list is cleared even when the new list is null, so a
                                // response without a list empties the calendar.
                                qianDaoList.clear();
                                if (qianDaoDataBean.getData().getList() != null) {
                                    qianDaoList.addAll(qianDaoDataBean.getData().getList());
                                }
                                qianDaoAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                logout(TaskCenterActivity.this);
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
     * 签到
     */
    @OnClick(R.id.tv_qiandao)
    public void tv_qiandao() {
        // A tap after today is signed only shows a toast and sends no request.
        if (isQianDao) {
            ToastshowUtils.showToastSafe("今日已签到");
            return;
        }
        // The loading indicator is shown here and hidden in both callbacks. It is hidden again by
        // the reloads that follow a success.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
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
                        Log.i("=====签到=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // data names the reward, e.g. "签到获得20金币", as the "我的" tab reads it.
                                String jinbi = TextExtractUtils.getNumbers(jsonObject.optString("data"));
                                // When getNumbers gives back an empty string, the plain 签到成功 toast
                                // is shown instead of the amount.
                                ToastshowUtils.showToastSafe(TextUtils.isEmpty(jinbi) ? "签到成功" : "恭喜您获得" + jinbi + "金币");
                                // Both parts are reloaded because a sign-in changes the streak,
                                // today's flag and the calendar, and the task progress is re-read
                                // as well.
                                getQianDaoData();
                                getTaskList();
                            } else if (code == 1001) {
                                logout(TaskCenterActivity.this);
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
     * 任务列表
     */
    private void getTaskList() {
        // This method never shows the loading indicator itself. It relies on the one shown by
        // initView, and it hides that indicator whether it succeeds or fails.
        EasyHttp.post(BaseNetWorkAllApi.APP_tasklist)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====任务列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Gson maps the whole body. A null data field empties the list
                                // rather than keeping the old tasks.
                                TaskListBean taskListBean = new Gson().fromJson(s, TaskListBean.class);
                                taskList.clear();
                                if (taskListBean.getData() != null) {
                                    taskList.addAll(taskListBean.getData());
                                }
                                taskAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Unlike the other requests, a 1001 here logs out without a toast.
                                logout(TaskCenterActivity.this);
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
        // The loading indicator stays up until the claim request returns either way.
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
                            // The server message is shown for every code, success included, before
                            // the code is checked.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                // Only the task list is reloaded after a claim, so the calendar
                                // and the streak stay as they were.
                                getTaskList();
                            } else if (code == 1001) {
                                logout(TaskCenterActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
