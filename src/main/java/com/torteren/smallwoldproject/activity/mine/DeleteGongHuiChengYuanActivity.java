/*
 * Shows a paged list of members for the id passed in the "ghid" extra, lets the user tick members,
 * and posts the ticked user ids to a removal endpoint. Pull-to-refresh, load-more and the state
 * layout's retry each set pageon and call getGongHuiChengYuan, whose callback fills list, stops
 * the refresh animation and calls check to switch between the list and the empty view. Each row
 * reads and toggles dataList, which deleteChengYuan turns into one "userid" parameter. After a
 * successful removal the selection is cleared and a refresh reloads page 1.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.GongHuiChengYuanBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGongHuiChengYuanActivity extends BaseActivity {


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(R.id.tv_queding_delete)
    TextView tv_queding_delete;

    /**
     * Wraps list directly, so changes to list appear only after notifyDataSetChanged.
     */
    private BaseRVAdapter adapter;

    /**
     * Rows currently shown. A page-1 response replaces the contents and a later page appends to
     * them.
     */
    private List<GongHuiChengYuanBean.DataEntity> list = new ArrayList<>();

    /**
     * Filled from the "ghid" extra in initData and sent as "ghid" by both the list request and the
     * removal request.
     */
    private String gonghuiid = "";

    private static final int BIAOSHI = 1;

    /**
     * Sent as "pageno". It is set to 1 on refresh or retry and incremented on load-more. It is
     * decremented again when a later page fails, so the next load-more asks for the same page.
     */
    private int pageon = 1;

    /**
     * The ticked user ids of this screen; a tap on a row's tick adds or removes that row's id. It
     * is cleared after a successful removal.
     */
    private List<String> dataList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_gong_hui_cheng_yuan;
    }


    @Override
    protected void initData() {
        // Read before autoRefresh, because the load that autoRefresh starts sends this id.
        gonghuiid = getIntent().getStringExtra("ghid");
        // Starts the refresh listener below, which loads page 1.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear list instead of appending to it.
                pageon = 1;
                getGongHuiChengYuan();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the handler takes the append branch. Both
                // failure paths roll it back.
                pageon++;
                getGongHuiChengYuan();
                // This runs at once against the rows already in list, before the new page arrives.
                // The response callback runs check again.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry shows the loading view and reloads from page 1, like a pull-to-refresh.
                stateLayout.showLoddingView();
                pageon = 1;
                getGongHuiChengYuan();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(DeleteGongHuiChengYuanActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(this, list) {

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView head_image = holder.itemView.findViewById(R.id.head_image_mine);
                TextView tv_nicheng = holder.getTextView(R.id.tv_nicheng);
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                ImageView iv_state = holder.getImageView(R.id.iv_state);
                TextView tv_id = holder.getTextView(R.id.tv_id);
                ImageView iv_xuanzhong = holder.getImageView(R.id.iv_xuanzhong);
                // Sex "1" and "2" each set an icon. Any other value sets nothing, so the view
                // keeps the background it already had.
                switch (list.get(position).getCysex()) {
                    case "1":
                        iv_sex.setBackgroundResource(R.drawable.man_icon);
                        break;
                    case "2":
                        iv_sex.setBackgroundResource(R.drawable.girl_icon);
                        break;
                    default:
                        break;
                }
                HelperGlide.loadHead(DeleteGongHuiChengYuanActivity.this, list.get(position).getCypic(), head_image);
                tv_nicheng.setText(list.get(position).getCynick());
                // Role "1" hides the checkbox, so that member cannot be picked for removal. Roles
                // "2" and "3" show whether the id is ticked.
                int tick = dataList.contains(list.get(position).getCyuserid()) ? R.drawable.xuanzhong_duihao : R.drawable.weixuanzhong_duihao;
                // Made visible first because role "3" hides it and row views are reused. Role
                // values other than "1" to "3" leave both icons as they were.
                iv_state.setVisibility(View.VISIBLE);
                switch (list.get(position).getGhrole()) {
                    case "1":
                        iv_state.setBackgroundResource(R.drawable.gh_huizhang_icon);
                        iv_xuanzhong.setVisibility(View.GONE);
                        break;
                    case "2":
                        iv_state.setBackgroundResource(R.drawable.gh_guanli_icon);
                        iv_xuanzhong.setVisibility(View.VISIBLE);
                        iv_xuanzhong.setBackgroundResource(tick);
                        break;
                    case "3":
                        iv_state.setVisibility(View.GONE);
                        iv_xuanzhong.setVisibility(View.VISIBLE);
                        iv_xuanzhong.setBackgroundResource(tick);
                        break;
                    default:
                        break;
                }
                tv_id.setText(list.get(position).getCyuserid());
                // Toggles this row's user id in dataList and redraws the tick at once, without
                // rebinding the row. Because an id is added only when it is absent, each id
                // appears at most once.
                iv_xuanzhong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!dataList.contains(list.get(position).getCyuserid())) {
                            iv_xuanzhong.setVisibility(View.VISIBLE);
                            iv_xuanzhong.setBackgroundResource(R.drawable.xuanzhong_duihao);
                            dataList.add(list.get(position).getCyuserid());
                        } else {
                            iv_xuanzhong.setVisibility(View.VISIBLE);
                            iv_xuanzhong.setBackgroundResource(R.drawable.weixuanzhong_duihao);
                            dataList.remove(list.get(position).getCyuserid());
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.gh_chengyuan_item;
            }
        };
        recyview_dynamicList.setAdapter(adapter);

        // The loading indicator shown here is hidden by the request callbacks.
        showLoading();
    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    @OnClick(R.id.tv_queding_delete)
    public void tv_queding_delete() {
        deleteChengYuan();
    }

    //公会成员移除
    private void deleteChengYuan() {
        // Loading is shown before the selection is checked, so the empty-selection branch must
        // hide it again.
        showLoading();
        StringBuilder stringBuilder = new StringBuilder();
        HttpParams params = new HttpParams();
        params.put("ghid", gonghuiid);
        // One id is sent as is. Several ids are joined with commas, so "12", "34", "56" become
        // "12,34,56". A comma is added only once the builder already holds text, so there is no
        // leading comma.
        if (dataList.size() == 1) {
            params.put("userid", dataList.get(0));
        } else if (dataList.size() > 1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(dataList.get(i));
            }
            params.put("userid", stringBuilder.toString());
        } else {
            // With nothing selected, only a toast is shown and nothing is sent.
            hideLoading();
            ToastshowUtils.showToastSafe("移除成员不能为空");
            return;
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_RemoveMembers)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a request error the selection is kept, so the user can send the same
                        // removal again.
                        hideLoading();
                        Log.i("====公会成员移除==", "==" + e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("公会成员移除", params.toString());
                        hideLoading();
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");
                            // Code 0 means success. msg is shown as a toast in both branches.
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                // The selection is cleared before the refresh so the reloaded rows
                                // show as unticked.
                                dataList.clear();
                                smartrefreshlayout.autoRefresh();
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                            // Redraws the rows so cleared ticks show. On a non-zero code the ticks
                            // stay as they were.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the page named by pageon for the current user and gonghuiid. One callback serves
     * refresh, retry and load-more, and it uses pageon to decide whether to replace or append.
     */
    private void getGongHuiChengYuan() {
        showLoading();
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("ghid", gonghuiid);
        params.put("pageno", pageon + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_GetGongHuiChengYuan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====公会成员==", "==" + e.getMessage() + "==");
                        // Page 1 only ends the refresh. A later page undoes the increment before
                        // ending load-more. Either way the no-network view is then shown.
                        if (pageon == 1) {
                            // The view fields can be null if the response arrives after unbind has
                            // cleared them.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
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
                    public void onSuccess(String s) {
                        Log.i("params", params.toString());
                        hideLoading();
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");
                            if (code == 0) {
                                // The body is read twice: JSONObject gives code and msg, and Gson
                                // maps the same text to get the member list.
                                List<GongHuiChengYuanBean.DataEntity> data = new Gson().fromJson(s, GongHuiChengYuanBean.class).getData();
                                if (pageon == 1) {
                                    list.clear();
                                    list.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }

                                } else {
                                    // An empty later page marks the end of the data. addAll with
                                    // an empty list changes nothing.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    list.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // A non-zero code gets the same page rollback as a request error,
                                // but the state layout is left as it is.
                                ToastshowUtils.showToastSafe(msg);
                                if (smartrefreshlayout != null) {
                                    if (pageon == 1) {
                                        smartrefreshlayout.finishRefresh();
                                    } else {
                                        smartrefreshlayout.finishLoadMore();
                                        pageon--;
                                    }
                                }
                            }
                            // check runs after every parsed response, so an empty page 1 shows the
                            // empty view.
                            adapter.notifyDataSetChanged();
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Chooses what is visible from the adapter's count, which follows list. With no rows, the
     * refresh layout is hidden and the state layout shows its empty view. Otherwise the list is
     * shown and the state layout is hidden.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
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
