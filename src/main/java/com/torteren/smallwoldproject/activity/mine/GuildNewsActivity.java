/*
 * Shows a paged list of requests to join the guild named by the "ghid" intent extra, and lets the
 * user accept or reject each pending one. Pull-to-refresh, load-more and the state layout's retry
 * button all set or advance pageon and then call geGuidNewsData. That method posts the page
 * number, user id and guild id. It replaces list for page 1, appends to it for later pages, and
 * redraws the adapter. The accept and reject buttons call juJueShenQing, which posts the row's id
 * to one of two endpoints and, when the server returns code 0, rewrites that row's state so it
 * shows a result text instead of the buttons. check() swaps between the list and the empty view
 * depending on whether the adapter holds any rows.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.torteren.smallwoldproject.bean.GuildNewsBean;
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

public class GuildNewsActivity extends BaseActivity {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;

    /**
     * Built in initView over list and reads it directly, so a change to list only shows after
     * notifyDataSetChanged.
     */
    private BaseRVAdapter adapter;

    /**
     * One-based page number sent as "pageno". A response that arrives while it is 1 replaces list;
     * any larger value appends to it.
     */
    private int pageon = 1;

    private List<GuildNewsBean.DataEntity> list = new ArrayList<>();

    /**
     * Reassigned in every onBind, so they point at the views of the row bound most recently, not
     * at any particular row.
     */
    private TextView tv_jujue, tv_tongyi, tv_type_content;

    String ghid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guild_news;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is what later goes
        // into params.put("ghid", ...).
        ghid = getIntent().getStringExtra("ghid");
        // Starts the first load through the refresh listener, which resets pageon to 1 before
        // requesting.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace list rather than append to it.
                pageon = 1;
                geGuidNewsData();

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the response arrives. A failed load-more undoes it in onError,
                // so the next load-more asks for the same page again.
                pageon++;
                geGuidNewsData();
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {

                // Retry from the error or empty view shows the loading state and reloads from the
                // first page.
                stateLayout.showLoddingView();
                pageon = 1;
                geGuidNewsData();

            }

            @Override
            public void loginClick() {

            }
        });

        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new BaseRVAdapter(GuildNewsActivity.this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.guild_news_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {

                SimpleDraweeView imag_head = (SimpleDraweeView) holder.getView(R.id.sd_image);
                TextView tv_nicheng = holder.getTextView(R.id.tv_nicheng);
                TextView tv_create_time = holder.getTextView(R.id.tv_create_time);
                TextView tv_content = holder.getTextView(R.id.tv_content);
                ImageView ivSex = holder.getImageView(R.id.sex_image);
                tv_jujue = holder.getTextView(R.id.tv_jujue);
                tv_tongyi = holder.getTextView(R.id.tv_tongyi);
                tv_type_content = holder.getTextView(R.id.tv_type_content);

                // A null or empty neirong shows the fallback reason text instead.
                if (!TextUtils.isEmpty(list.get(position).getNeirong())) {
                    tv_content.setText(list.get(position).getNeirong());
                } else {
                    tv_content.setText("暂无理由");
                }

                // cysex 1 and 2 pick the two gender icons; any other value, such as 0, falls back
                // to the default icon.
                if (list.get(position).getCysex() == 1) {
                    ivSex.setImageResource(R.drawable.man_icon);
                } else if (list.get(position).getCysex() == 2) {
                    ivSex.setImageResource(R.drawable.girl_icon);
                } else {
                    ivSex.setImageResource(R.drawable.sex_icon_moren);
                }

                // Concatenating with "" turns a null picture into the string "null" rather than
                // passing null.
                HelperGlide.loadHead(GuildNewsActivity.this, list.get(position).getCypic() + "", imag_head);
                tv_nicheng.setText(list.get(position).getCynick());
                tv_create_time.setText(list.get(position).getCreatetime() + "  申请加入公会");

                // This id is the request id that juJueShenQing sends as "sqid"; both click
                // listeners below capture it together with the bound position.
                final String userid = list.get(position).getId();

                // A state of "0" shows both buttons and hides tv_type_content. Unlisted states
                // change no visibility, so recycled rows can keep the previous row's state.
                switch (list.get(position).getState()) {
                    case "0":
                        tv_jujue.setVisibility(View.VISIBLE);
                        tv_tongyi.setVisibility(View.VISIBLE);
                        tv_type_content.setVisibility(View.GONE);
                        break;
                    case "1":
                        tv_tongyi.setVisibility(View.INVISIBLE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_type_content.setVisibility(View.VISIBLE);
                        tv_type_content.setText("已通过");
                        break;
                    case "2":
                        tv_tongyi.setVisibility(View.INVISIBLE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_type_content.setVisibility(View.VISIBLE);
                        tv_type_content.setText("已拒绝");
                        break;
                }

                // The listeners are replaced on every bind, so a recycled row acts on the item it
                // currently shows.
                tv_jujue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showLoading("正在拒绝...");

                        // Type 2 selects the reject endpoint and, on success, state "2".
                        juJueShenQing(userid, position, 2);
                    }
                });

                tv_tongyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showLoading("正在同意...");

                        juJueShenQing(userid, position, 1);

                    }
                });


            }
        };

        recyview_dynamicList.setAdapter(adapter);

        showLoading();

    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    private void juJueShenQing(String userid, int position, int type) {


        // Posts userid to the accept endpoint when type is 1 and to the reject endpoint for any
        // other value.
        HttpParams httpParams = new HttpParams();

        String ddd = null;
        if (type == 1) {
            ddd = BaseNetWorkAllApi.APP_GongHuiTongGuo;
        } else {
            ddd = BaseNetWorkAllApi.APP_GongHuiJuJue;
        }


        httpParams.put("sqid", userid);

        EasyHttp.post(ddd)
                .params(httpParams)

                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network error only the loading dialog is hidden; the row keeps its
                        // buttons and no message is shown.
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String data) {

                        hideLoading();

                        try {
                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");

                            // Only code 0 changes the row. For example, accepting sets state "1",
                            // and the redraw hides both buttons and shows the passed text.
                            if (code == 0) {
                                if (type == 1) {
                                    list.get(position).setState("1");
                                } else {
                                    list.get(position).setState("2");
                                }

                                adapter.notifyDataSetChanged();

                            }

                            // The server's msg is toasted whatever the code, so failures and
                            // successes both report through it.
                            ToastshowUtils.showToastSafe(msg);

                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks "code" or "msg", leaves the row
                            // unchanged and shows no toast.
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 公会申请列表
     */
    private void geGuidNewsData() {
        // The response must carry an integer "code"; when it is 0, the whole body is parsed by
        // Gson into GuildNewsBean and its data list is used.
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("pageno", pageon + "");
        params.put("ghid", ghid);

        EasyHttp.post(BaseNetWorkAllApi.APP_GongHuiList)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        hideLoading();

                        Log.i("=====分类列表=onError==", e.getMessage() + "==");
                        // A failed first page only ends the refresh animation; a failed later page
                        // also steps pageon back, for example from 3 to 2.
                        if (pageon == 1) {

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }

                        } else {
                            pageon--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // The no-network view is shown for any failure, whichever page was
                        // requested.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {

                        hideLoading();

                        Log.i("=====分类列表=onSuccess==", "===" + data);

                        try {

                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("code");


                            if (code == 0) {

                                GuildNewsBean bean = new Gson().fromJson(data, GuildNewsBean.class);
                                List<GuildNewsBean.DataEntity> data1 = bean.getData();

                                // Page 1 clears list first, so a refresh drops every row loaded
                                // earlier.
                                if (pageon == 1) {
                                    list.clear();
                                    list.addAll(data1);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page tells the layout there is no more data,
                                    // so further load-more gestures stop.
                                    if (data1.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    list.addAll(data1);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                // Runs after the redraw so the empty view reflects the list just
                                // loaded.
                                check();

                            } else {

                                // A non-zero code still ends whichever animation is running.
                                // Unlike onError, it does not step pageon back.
                                if (pageon == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                String msg = object.getString("msg");
                                ToastshowUtils.showToastSafe(msg);

                            }


                        } catch (JSONException e) {
                            // Unparseable JSON is only logged, and the list and the refresh
                            // animation stay as they were.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * With zero rows, hides the refresh layout and shows the empty view; otherwise shows the list
     * and hides the state layout. While the list is hidden, the state layout's retry is the way to
     * reload page 1.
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
