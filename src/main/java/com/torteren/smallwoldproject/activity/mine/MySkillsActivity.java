/*
 * Shows the user's skills in a refreshable list, fetched by getMyJiNeng and drawn by an anonymous
 * BaseRVAdapter over dataBeanList. Pull-to-refresh, the state layout's retry button, a publish
 * that AddSkillsActivity answers with result code 1, and each successful edit or delete all lead
 * back to getMyJiNeng. getMyJiNeng replaces the list in place, then check chooses between the list
 * and the empty view. Edit and delete each open their own dialog and send their own request, and
 * both pass the server's answer to handleChange.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MySkillsBean;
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
 * 我的技能
 * The skills I offer (APP_getMyJiNeng → MySkillsBean). 发布 in the title bar opens
 * AddSkillsActivity, whose result code 1 reloads the list; each row can be edited (price and
 * remark, BianJiJiNeng) or deleted (DeleteJiNeng).
 */
public class MySkillsActivity extends BaseActivity {
    /**
     * Request code for AddSkillsActivity; it answers result code 1 after publishing.
     */
    private static final int REQUEST_ADD = 1;

    @BindView(R.id.recyview_jineng)
    RecyclerView recyview_jineng;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The adapter reads this same list by position, so it is only cleared and refilled in place,
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter drawing
     * the old one.
     */
    private List<MySkillsBean.DataEntity> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_skills;
    }

    @Override
    protected void initData() {
        initTitle("我的技能", "发布", true);
    }

    /**
     * 发布技能
     */
    @Override
    protected void onClickTitleRight(View view) {
        // The list reloads only when AddSkillsActivity finishes with result code 1; any other
        // result, including backing out, leaves the list as it was.
        startActivityForResult(new Intent(this, AddSkillsActivity.class), REQUEST_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == 1) {
            getMyJiNeng();
        }
    }

    @Override
    protected void initView() {
        // The request carries only userid and no page number, so the whole list arrives at once
        // and there is nothing more to load.
        smartrefreshlayout.setEnableLoadMore(false);
        // A pull reloads without showLoading, because the refresh header already shows progress
        // until finishRefresh is called in the callbacks.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyJiNeng();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getMyJiNeng();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_jineng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_my_skill_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Captured as final so the two click listeners below act on this row's skill; each
                // bind sets fresh listeners, so a recycled row never keeps the previous skill's.
                final MySkillsBean.DataEntity entity = dataBeanList.get(position);
                HelperGlide.loadImg(MySkillsActivity.this, "" + entity.getJinengtypeimg(), holder.getImageView(R.id.iv_jineng));
                holder.getTextView(R.id.tv_jinengName).setText("" + entity.getJinengtypename());
                holder.getTextView(R.id.tv_money).setText(entity.getMoney() + "世界币");
                holder.getTextView(R.id.tv_beizhu).setText(TextUtils.isEmpty(entity.getBeizhu()) ? "" : entity.getBeizhu());
                // An empty or missing order count is shown as 0: null gives "已接单 0 次", while "5"
                // gives "已接单 5 次".
                holder.getTextView(R.id.tv_jiedan).setText("已接单 " + (TextUtils.isEmpty(entity.getJiedan()) ? "0" : entity.getJiedan()) + " 次");
                holder.getView(R.id.tv_bianji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEditDialog(entity);
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(entity);
                    }
                });
            }
        };
        recyview_jineng.setAdapter(baseRVAdapter);
        // Only this first load shows the loading overlay before the request; the later reloads do
        // not.
        showLoading();
        getMyJiNeng();
    }

    private void getMyJiNeng() {
        // Posts the user id with the access token and a timestamp. Both callbacks first hide the
        // overlay and stop the refresh header, so no spinner stays up whatever the outcome.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyJiNeng)
                .params("userid", "" + userDataBean.getUserId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                        }
                        // The no-network view replaces the list only when nothing has been loaded
                        // yet; rows already on screen stay visible after a failed reload.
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
                        Log.i("=====我的技能=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when code is missing or not a number; the catch below
                            // only prints the error, so the list and views stay as they were.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MySkillsBean mySkillsBean = new Gson().fromJson(s, MySkillsBean.class);
                                // The list is cleared only once the answer is code 0, so a
                                // rejected reload keeps the old rows on screen.
                                dataBeanList.clear();
                                // A missing data array counts as an empty list, so check then
                                // shows the empty view.
                                if (mySkillsBean.getData() != null) {
                                    dataBeanList.addAll(mySkillsBean.getData());
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else if (code == 1001) {
                                // Code 1001 calls logout before showing the server's message; any
                                // other nonzero code only shows the message.
                                logout(MySkillsActivity.this);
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
     * 编辑技能: price and remark.
     */
    private void showEditDialog(final MySkillsBean.DataEntity entity) {
        // Builds the form in code: a vertical layout holding a price field and a remark field,
        // each prefilled with the current value, or left empty when that value is null.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Converts 20 dp to pixels; at a density of 3 this gives 60 px on the sides and 30 px at
        // the top.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        linearLayout.setPadding(padding, padding / 2, padding, 0);
        final EditText et_money = new EditText(this);
        et_money.setHint("请输入价格（世界币）");
        // The number input class limits typing to digits; the prefilled price is set as it comes
        // from the entity.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_money.setText(entity.getMoney() == null ? "" : entity.getMoney());
        final EditText et_beizhu = new EditText(this);
        et_beizhu.setHint("请输入技能备注");
        et_beizhu.setText(entity.getBeizhu() == null ? "" : entity.getBeizhu());
        linearLayout.addView(et_money);
        linearLayout.addView(et_beizhu);
        new AlertDialog.Builder(this)
                .setTitle("编辑" + entity.getJinengtypename())
                .setView(linearLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both values are trimmed and both are required. AlertDialog closes on its
                        // positive button even when a check fails, so the user must reopen the
                        // dialog to try again.
                        String money = et_money.getText().toString().trim();
                        String beizhu = et_beizhu.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            ToastshowUtils.showToastSafe("请输入价格");
                        } else if (TextUtils.isEmpty(beizhu)) {
                            ToastshowUtils.showToastSafe("请输入技能备注");
                        } else {
                            // Sends the row's id with the new values; the list on screen changes
                            // only through the reload that handleChange starts on success.
                            bianJiJiNeng(entity.getId(), money, beizhu);
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the overlay for the whole request; a network failure only shows a toast and changes
     * nothing locally.
     */
    private void bianJiJiNeng(String id, String money, String beizhu) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.BianJiJiNeng)
                .params("id", "" + id)
                .params("money", money)
                .params("beizhu", beizhu)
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
                        handleChange(s);
                    }
                });
    }

    /**
     * 删除技能
     */
    private void showDeleteDialog(final MySkillsBean.DataEntity entity) {
        // Asks for confirmation and names the skill; only the 删除 button sends the request.
        new AlertDialog.Builder(this)
                .setMessage("确定删除技能“" + entity.getJinengtypename() + "”吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteJiNeng(entity.getId());
                    }
                })
                .show();
    }

    /**
     * Follows the same steps as bianJiJiNeng: show the overlay, post the id, and pass the answer
     * to handleChange.
     */
    private void deleteJiNeng(String id) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.DeleteJiNeng)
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
                        handleChange(s);
                    }
                });
    }

    /**
     * Edit and delete answer alike: code 0 reloads the list from the server.
     */
    private void handleChange(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            // The server's msg is shown for every code, including success, before the code is
            // acted on.
            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
            if (code == 0) {
                // The list is not edited locally; it is fetched again, and check also updates the
                // empty view on that reload.
                getMyJiNeng();
            } else if (code == 1001) {
                // Code 1001 logs out; any other failure code leaves the list untouched after the
                // toast.
                logout(MySkillsActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void check() {
        // Swaps the two views instead of hiding rows: an empty list hides the refresh layout and
        // shows the empty view, and a single row brings the list back.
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
