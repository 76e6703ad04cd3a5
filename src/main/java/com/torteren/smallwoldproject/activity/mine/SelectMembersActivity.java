/*
 * Lists a guild's members page by page and lets the user tick ordinary members to promote them.
 * getGongHuiChengYuan fetches page pageno of the guild given by the ghid extra. Refresh resets
 * pageno to 1 and clears the list; load-more advances pageno and appends. Ticks are kept as member
 * ids in selectList, separately from the loaded rows, and 确定 posts them joined with commas and
 * closes the screen when the server answers code 0.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.torteren.smallwoldproject.bean.GuildManageMentBean;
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
 * 添加管理员 (GuildManagementActivity, extra ghid)
 * The guild's members (APP_GetGongHuiChengYuan, paged); ordinary members (ghrole 3) can be ticked
 * and 确定 promotes them with APP_ChengYuanJinSheng (userid = comma-separated ids). The management
 * screen reloads its admin list when it is shown again.
 */
public class SelectMembersActivity extends BaseActivity {
    @BindView(R.id.recyview_chengyuan)
    RecyclerView recyview_chengyuan;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private String ghid = "";
    /**
     * The page last requested. It is raised before a load-more request and lowered again when that
     * request fails, so after a failure it points back at the last page shown.
     */
    private int pageno = 1;
    private List<GuildManageMentBean.DataEntity> list = new ArrayList<>();
    /**
     * Ticked member ids, in the order they were ticked.
     */
    private List<String> selectList = new ArrayList<>();
    private BaseRVAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_members;
    }

    @Override
    protected void initData() {
        initTitle("添加管理员", "", true);
        // Read once here and sent with every member request and with the promotion request.
        ghid = getIntent().getStringExtra("ghid");
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the list before it adds the answer.
                pageno = 1;
                getGongHuiChengYuan();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the callback and finishRefresh know which page
                // they are handling.
                pageno++;
                getGongHuiChengYuan();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageno = 1;
                getGongHuiChengYuan();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_chengyuan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.gh_chengyuan_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final GuildManageMentBean.DataEntity entity = list.get(position);
                SimpleDraweeView head_image = holder.itemView.findViewById(R.id.head_image_mine);
                HelperGlide.loadHead(SelectMembersActivity.this, "" + entity.getCypic(), head_image);
                holder.getTextView(R.id.tv_nicheng).setText("" + entity.getCynick());
                holder.getTextView(R.id.tv_id).setText("" + entity.getCyuserid());
                holder.getImageView(R.id.iv_sex).setVisibility(View.GONE);
                ImageView iv_state = holder.getImageView(R.id.iv_state);
                final ImageView iv_xuanzhong = holder.getImageView(R.id.iv_xuanzhong);
                // selectList stores this same id string and the click toggles it, so a tick
                // survives rebinding and refreshes as long as the same id comes back.
                final String userid = "" + entity.getCyuserid();
                // Only ordinary members can be promoted; the leader and admins show their badge.
                holder.itemView.setOnClickListener(null);
                // Rows are recycled, so the listener cleared just above matters: without it, a
                // leader or admin row could keep the tick listener of the member it showed before.
                // Role 1 gets one badge, role 2 the other, and neither gets a tick box.
                if (entity.getGhrole() == 1) {
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setBackgroundResource(R.drawable.gh_huizhang_icon);
                    iv_xuanzhong.setVisibility(View.GONE);
                } else if (entity.getGhrole() == 2) {
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setBackgroundResource(R.drawable.gh_guanli_icon);
                    iv_xuanzhong.setVisibility(View.GONE);
                } else {
                    // Any role other than 1 or 2 gets the tick box, drawn ticked when its id is in
                    // selectList.
                    iv_state.setVisibility(View.GONE);
                    iv_xuanzhong.setVisibility(View.VISIBLE);
                    iv_xuanzhong.setBackgroundResource(selectList.contains(userid) ? R.drawable.xuanzhong_duihao : R.drawable.weixuanzhong_duihao);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles by id: with selectList ["101"], tapping 205 gives
                            // ["101","205"], and tapping 101 again gives ["205"].
                            if (selectList.contains(userid)) {
                                selectList.remove(userid);
                            } else {
                                selectList.add(userid);
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        recyview_chengyuan.setAdapter(adapter);
        // Only this first load shows the loading overlay; refresh and load-more rely on their own
        // indicators.
        showLoading();
        getGongHuiChengYuan();
    }

    private void getGongHuiChengYuan() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GetGongHuiChengYuan)
                .params("userid", "" + userDataBean.getUserId())
                .params("ghid", "" + ghid)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // finishRefresh reads pageno, so it runs before the rollback below; a
                        // failed page 2 therefore ends the load-more footer, not the refresh
                        // header.
                        finishRefresh();
                        // Rolled back so the next load-more asks for the same page again: a failed
                        // page 3 leaves pageno at 2, and the next pull asks for 3.
                        if (pageno > 1) {
                            pageno--;
                        }
                        // The no-network view replaces the list only when nothing has been loaded;
                        // rows already shown stay visible.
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
                        Log.i("=====公会成员=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                List<GuildManageMentBean.DataEntity> data = new Gson().fromJson(s, GuildManageMentBean.class).getData();
                                // Page 1 replaces the list; later pages append to it.
                                if (pageno == 1) {
                                    list.clear();
                                }
                                if (data != null) {
                                    // An empty page after the first marks the end, so the footer
                                    // stops offering more; an empty first page instead makes check
                                    // show the empty view.
                                    if (pageno > 1 && data.size() == 0 && smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    list.addAll(data);
                                }
                                adapter.notifyDataSetChanged();
                                check();
                            } else if (code == 1001) {
                                // Code 1001 logs out and leaves pageno as it is.
                                logout(SelectMembersActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                // Any other nonzero code undoes the page advance, just as a
                                // network failure does.
                                if (pageno > 1) {
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 确定
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // At least one tick is needed. selectList is never cleared, so ids ticked on pages that a
        // refresh has since dropped still count and are sent.
        if (selectList.size() == 0) {
            ToastshowUtils.showToastSafe("请选择要添加的管理员");
            return;
        }
        showLoading();
        // All ticked ids go in one request, joined in tick order: ["101","205"] becomes "101,205".
        EasyHttp.post(BaseNetWorkAllApi.APP_ChengYuanJinSheng)
                .params("ghid", "" + ghid)
                .params("userid", TextUtils.join(",", selectList))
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
                            // The msg is shown for every code. Code 0 closes the screen; on any
                            // other code the ticks remain for another try.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                finish();
                            } else if (code == 1001) {
                                logout(SelectMembersActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Ends whichever indicator pageno implies: the refresh header for page 1, the load-more footer
     * for later pages. Nothing is done when the view field is null.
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

    private void check() {
        // Swaps the two views: an empty list hides the refresh layout and shows the empty view,
        // and a single member brings the list back.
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
