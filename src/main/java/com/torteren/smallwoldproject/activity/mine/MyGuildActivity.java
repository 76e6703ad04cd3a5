/*
 * Shows a paged list of guilds from APP_GuildList in a RecyclerView under pull-to-refresh, and
 * offers a dialog to found a guild through APP_CreateGongHui. All list loads share pageno: refresh
 * and the StateLayout retry reset it to 1, load-more raises it, and a failed page lowers it again
 * so the next attempt asks for the same page. Every reply first ends the refresh or load-more
 * animation that matches pageno. It then fills list, which the adapter reads directly, or switches
 * between the list and the StateLayout's empty or no-network view. Code 1001 in any reply logs the
 * user out.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.torteren.smallwoldproject.bean.MineGongHuiBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公会 (opened from the "我的" tab while I am in no guild)
 * The guilds to join (APP_GuildList → MineGongHuiBean, paged); a row opens its details
 * (AssociationDetailsActivity, extra ghid). 创建 in the title bar founds a guild with
 * APP_CreateGongHui; the screen then closes so the "我的" tab reloads my guild id.
 */
public class MyGuildActivity extends BaseActivity {
    @BindView(R.id.recyview_guild)
    RecyclerView recyview_guild;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page last requested, starting at 1. A successful page 1 replaces the list; higher pages
     * append to it.
     */
    private int pageno = 1;
    /**
     * The same list object is read by the adapter by position, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<MineGongHuiBean.DataEntity> list = new ArrayList<>();
    private BaseRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_guild;
    }

    @Override
    protected void initData() {
        initTitle("公会", "创建", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that the reply clears the list instead of appending
                // to it.
                pageno = 1;
                getGuildList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError or a non-zero code lowers it again, so a
                // failed page 3 leaves pageno at 2.
                pageno++;
                getGuildList();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageno = 1;
                getGuildList();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_guild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_guild_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Final so that the row's click listener opens the guild shown in that row.
                final MineGongHuiBean.DataEntity entity = list.get(position);
                HelperGlide.loadImg(MyGuildActivity.this, "" + entity.getGhimg(), holder.getImageView(R.id.iv_ghimg));
                holder.getTextView(R.id.tv_ghname).setText("" + entity.getGhname());
                // Example: renshu 12 and shangxian 50 show as "成员 12/50".
                holder.getTextView(R.id.tv_renshu).setText("成员 " + entity.getRenshu() + "/" + entity.getShangxian());
                // A null or empty introduction shows the placeholder 暂无简介.
                holder.getTextView(R.id.tv_jieshao).setText(TextUtils.isEmpty(entity.getJieshao()) ? "暂无简介" : entity.getJieshao());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ghid is sent as a string and position as the int 2.
                        startActivity(new Intent(MyGuildActivity.this, AssociationDetailsActivity.class)
                                .putExtra("ghid", "" + entity.getGhid()).putExtra("position", 2));
                    }
                });
            }
        };
        recyview_guild.setAdapter(adapter);
        // Only the first load shows the loading indicator; later loads rely on the refresh header
        // or the load-more footer.
        showLoading();
        getGuildList();
    }

    private void getGuildList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GuildList)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Runs before pageno is lowered, so a failed page 2 still ends the
                        // load-more footer and not the refresh header.
                        finishRefresh();
                        if (pageno > 1) {
                            pageno--;
                        }
                        // The no-network view replaces the list only while no rows are held; with
                        // rows loaded, a failure keeps the old rows on screen. The null check
                        // covers a reply arriving after the views were unbound.
                        if (stateLayout != null && list.size() == 0) {
                            smartrefreshlayout.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        finishRefresh();
                        Log.i("=====公会列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The whole reply is parsed a second time into MineGongHuiBean,
                                // and only its data list is used.
                                List<MineGongHuiBean.DataEntity> data = new Gson().fromJson(s, MineGongHuiBean.class).getData();
                                if (pageno == 1) {
                                    // Clearing happens only after a successful reply, so a failed
                                    // refresh keeps the old rows.
                                    list.clear();
                                }
                                if (data != null) {
                                    // An empty later page marks the end, so the footer stops
                                    // offering load-more, and pageno stays at that empty page. An
                                    // empty page 1 leads to the empty view in check() instead.
                                    if (pageno > 1 && data.size() == 0 && smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    list.addAll(data);
                                }
                                // Notifies after every successful reply, even when data is null
                                // and nothing changed.
                                adapter.notifyDataSetChanged();
                                check();
                            } else if (code == 1001) {
                                logout(MyGuildActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                // Any other code undoes the page increment, as onError does, but
                                // leaves the list and the visible views as they are.
                                if (pageno > 1) {
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; the animation was already ended
                            // above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 创建公会: name and introduction.
     */
    @Override
    protected void onClickTitleRight(View view) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Example: at density 2.0 this gives 40 px on the sides, 20 px at the top and no bottom
        // padding.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        linearLayout.setPadding(padding, padding / 2, padding, 0);
        final EditText et_ghname = new EditText(this);
        et_ghname.setHint("请输入公会名称");
        final EditText et_jieshao = new EditText(this);
        et_jieshao.setHint("请输入公会简介");
        linearLayout.addView(et_ghname);
        linearLayout.addView(et_jieshao);
        new AlertDialog.Builder(this)
                .setTitle("创建公会")
                .setView(linearLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String ghname = et_ghname.getText().toString().trim();
                        // An empty name only shows a toast; the dialog still closes, because
                        // AlertDialog's positive button dismisses it.
                        if (TextUtils.isEmpty(ghname)) {
                            ToastshowUtils.showToastSafe("请输入公会名称");
                        } else {
                            // The introduction is optional and goes out as an empty string when
                            // left blank.
                            createGongHui(ghname, et_jieshao.getText().toString().trim());
                        }
                    }
                })
                .show();
    }

    private void createGongHui(String ghname, String jieshao) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_CreateGongHui)
                .params("userid", "" + userDataBean.getUserId())
                .params("ghname", ghname)
                .params("jieshao", jieshao)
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
                            // The server's msg is shown for every code, before the branch on code.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                finish();
                            } else if (code == 1001) {
                                logout(MyGuildActivity.this);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed; the loading indicator was already
                            // hidden.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Picks the animation to end from pageno: page 1 ends the pull-down refresh and any later page
     * ends load-more. The null check covers replies that arrive after the views were unbound.
     */
    private void finishRefresh() {
        if (smartrefreshlayout == null) {
            return;
        }
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadMore();
        }
    }

    /**
     * This is the only place that makes the list visible again after the empty or no-network view
     * has been shown.
     */
    private void check() {
        if (list.size() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
