/*
 * Shows a paged, pull-to-refresh list of the members of the group whose id arrives in the "ghid"
 * intent extra, loaded by POSTing to APP_GetGongHuiChengYuan. Pull-to-refresh and the state
 * layout's retry set pageon back to 1, and load-more increments it. getGongHuiChengYuan then uses
 * that shared pageon to decide whether to replace or append to list, and steps it back when a
 * request fails. The adapter renders straight from the same list, and check() swaps between the
 * refresh layout and the empty view by item count. Role "1" or "2" reveals a button that opens
 * DeleteGongHuiChengYuanActivity, and tapping a row opens PersonalDetailsActivity.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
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
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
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

public class GuildMemberActivity extends BaseActivity {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView; getGongHuiChengYuan and check both dereference it after each response.
     */
    private BaseRVAdapter adapter;
    /**
     * Backing list shared with the adapter, which reads it by position, so it must only change on
     * the thread that later calls notifyDataSetChanged.
     */
    private List<GongHuiChengYuanBean.DataEntity> list = new ArrayList<>();
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(R.id.tv_delete_chengyuan)
    TextView tv_delete_chengyuan;

    private String gonghuiid = "";
    /**
     * 1-based page sent as "pageno"; the value 1 means the response replaces the list rather than
     * appending. Example: after two load-mores it is 3, and a failed page 3 drops it back to 2, so
     * the next load-more asks for page 3 again.
     */
    private int pageon = 1;
    private String role = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guild_member;
    }

    @Override
    protected void initData() {
        // Both extras are read once; a role other than "1", "2" or "3" matches no case and leaves
        // the button as the layout declares it.
        gonghuiid = getIntent().getStringExtra("ghid");
        role = getIntent().getStringExtra("role");
        switch (role) {
            case "1":
                tv_delete_chengyuan.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_delete_chengyuan.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_delete_chengyuan.setVisibility(View.GONE);
                break;
        }

        // autoRefresh fires the OnRefreshListener set in initView, which loads page 1.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page makes the response clear the list instead of appending to it.
                pageon = 1;
                getGongHuiChengYuan();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and rolled back by the callbacks on
                // failure; check() here runs on the list as it is before the new page arrives.
                pageon++;
                getGongHuiChengYuan();
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty view shows the loading view and reloads from page
                // 1.
                stateLayout.showLoddingView();
                pageon = 1;
                getGongHuiChengYuan();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(GuildMemberActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter<GongHuiChengYuanBean.DataEntity>(GuildMemberActivity.this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.gh_chengyuan_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final SimpleDraweeView head = (SimpleDraweeView) holder.itemView.findViewById(R.id.head_image_mine);
                final TextView nickname = holder.getTextView(R.id.tv_nicheng);
                final ImageView sex = holder.getImageView(R.id.iv_sex);
                final ImageView role = holder.getImageView(R.id.iv_state);
                final TextView tv_userid = holder.getTextView(R.id.tv_id);

                // Only "1" and "2" set an icon; any other value sets nothing, so the image keeps
                // whatever background the recycled holder last had.
                String cysex = list.get(position).getCysex();
                switch (cysex) {
                    case "1":
                        sex.setBackgroundResource(R.drawable.man_icon);
                        break;
                    case "2":
                        sex.setBackgroundResource(R.drawable.girl_icon);
                        break;
                }
                HelperGlide.loadHead(GuildMemberActivity.this, list.get(position).getCypic(), head);
                nickname.setText(list.get(position).getCynick());

                String ghrole1 = list.get(position).getGhrole();
                // Role "3" hides the badge; roles "1" and "2" show it again on a recycled holder.
                switch (ghrole1) {
                    case "1":
                        role.setVisibility(View.VISIBLE);
                        role.setBackgroundResource(R.drawable.gh_huizhang_icon);
                        break;
                    case "2":
                        role.setVisibility(View.VISIBLE);
                        role.setBackgroundResource(R.drawable.gh_guanli_icon);
                        break;
                    case "3":
                        role.setVisibility(View.GONE);
                        break;
                }
                tv_userid.setText(list.get(position).getCyusercode());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's member id string is parsed and compared with the signed-in
                        // user's id: a match opens the profile as "self" with no userid extra,
                        // anything else passes the id and "other".
                        if (Integer.parseInt(list.get(position).getCyuserid()) == userDataBean.getUserId()) {
                            startActivity(new Intent(GuildMemberActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(GuildMemberActivity.this, PersonalDetailsActivity.class).putExtra("userid",
                                    list.get(position).getCyuserid() + "").putExtra("isSelfOrOther", "other"));
                        }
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

    /**
     * Request code passed to startActivityForResult when opening the member management screen.
     */
    private static final int BIAOSHI = 1;

    //管理
    @OnClick(R.id.tv_delete_chengyuan)
    public void tv_delete_chengyuan() {
        startActivityForResult(new Intent(this, DeleteGongHuiChengYuanActivity.class).putExtra("ghid", gonghuiid), BIAOSHI);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the management or profile screen reloads page
        // 1.
        smartrefreshlayout.autoRefresh();
    }

    private void getGongHuiChengYuan( ) {
        showLoading();
        // Every request sends the signed-in user's id, the group id and the current page, with the
        // access-token and timestamp options turned on.
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("ghid", gonghuiid);
        params.put("pageno", pageon + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_GetGongHuiChengYuan).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====公会成员==","=="+e.getMessage()+"==");
                // Finishes whichever indicator matches the request: refresh for page 1, load-more
                // otherwise, where the page is also stepped back. The no-network view is then
                // shown for either case.
                if (pageon == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageon--;
                }
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String data) {
                Log.i("params", params.toString());
                hideLoading();
                try {
                    // code and msg are read with JSONObject before Gson maps the full body; if
                    // either key is missing, getInt or getString throws into the catch, so no
                    // indicator is finished and the adapter is not notified.
                    JSONObject obj = new JSONObject(data);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // A code of 0 means success. Any other code shows msg as a toast and stops the
                    // running indicator, and the list stays as it was.
                    if (code == 0) {
                        GongHuiChengYuanBean bean = new Gson().fromJson(data, GongHuiChengYuanBean.class);
                        List<GongHuiChengYuanBean.DataEntity> data1 = bean.getData();
                        // Page 1 replaces the list and later pages append. Example: an empty page
                        // 3 calls finishLoadMoreWithNoMoreData, appends nothing and then still
                        // calls finishLoadMore.
                        if (pageon == 1) {
                            list.clear();
                            list.addAll(data1);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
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
                    } else {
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
                    // Runs after both the success and error-code branches, so the view and the
                    // empty-state check always follow the list's current contents.
                    adapter.notifyDataSetChanged();
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When the adapter is empty, the refresh layout is hidden as well, so pulling to refresh is
     * impossible and only the state layout's retry can reload.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {//适配器中一个数据都没有执行此代码
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {//适配器中有数据执行此代码
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
