/*
 * Shows a room's gift records as a paged list fetched from the APP_roomliushui endpoint by room id
 * and page number. initData reads roomid, and initView wires pull-to-refresh, load-more and the
 * state layout's retry to getRoomLiuShuiData, then makes the first request. Every request works on
 * the shared pageno and dataBeanList: page 1 replaces the list, later pages append to it, and the
 * adapter renders that same list. finishRefreshOrLoad closes the matching indicator when a request
 * fails, and check switches between the list and an empty view after each server reply.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomRunningWaterBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间流水
 * 房主从房间的工具菜单打开（extras roomid、identity "master"）。列出房间里送出的礼物：
 * 谁送给谁、礼物、数量、钻石价值、时间；下拉刷新，上拉加载下一页。返回就是关掉本页，房间还在下面。
 */
public class RoomRunningWaterActivity extends BaseActivity {
    @BindView(R.id.recyview_liushui)
    RecyclerView recyview_liushui;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Read once in initData and sent with every page request.
     */
    private String roomid;
    /**
     * 1-based page to request next; refresh and retry reset it to 1, load-more raises it before
     * the request, and finishRefreshOrLoad steps it back when that request fails.
     */
    private int pageno = 1;
    /**
     * The adapter holds this same instance, so it is only cleared and appended in place before
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<RoomRunningWaterBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_running_water;
    }

    @Override
    protected void initData() {
        initTitle("房间流水", "", true);
        roomid = getIntent().getStringExtra("roomid");
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, which makes the reply replace the
                // list instead of appending to it.
                pageno = 1;
                getRoomLiuShuiData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the callback sees the page that was asked for; on
                // failure finishRefreshOrLoad takes it back.
                pageno++;
                getRoomLiuShuiData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The state layout stays visible with its loading view until check() on a reply
                // swaps back to the list.
                stateLayout.showLoddingView();
                pageno = 1;
                getRoomLiuShuiData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_liushui.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_room_running_water_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // liushui is captured by the click listener below, so each bind sets a fresh
                // listener for the record now in this row.
                RoomRunningWaterBean.DataBean liushui = dataBeanList.get(position);
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // The empty-string prefix turns whatever the getters return into a String for the
                // Glide helpers.
                HelperGlide.loadHead(RoomRunningWaterActivity.this, "" + liushui.getSongliPic(), image_heard);
                HelperGlide.loadImg(RoomRunningWaterActivity.this, "" + liushui.getGiftpic(), holder.getImageView(R.id.iv_giftImg));
                holder.getTextView(R.id.tv_songliName).setText(liushui.getSongliNick() + " 送给 " + liushui.getShouliNick());
                holder.getTextView(R.id.tv_giftName).setText(liushui.getGiftname() + " x" + liushui.getGiftnum());
                holder.getTextView(R.id.tv_giftMoney).setText(liushui.getZongjiazhi() + "钻");
                holder.getTextView(R.id.tv_time).setText("" + liushui.getCreatetime());
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sender's id is compared with the logged-in user's: a match opens the
                        // own profile with no userid, anyone else's profile gets the id passed as
                        // a string.
                        if (liushui.getSongliUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(RoomRunningWaterActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(RoomRunningWaterActivity.this, PersonalDetailsActivity.class).putExtra("userid", liushui.getSongliUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recyview_liushui.setAdapter(baseRVAdapter);
        // The loader shown here is hidden by hideLoading in both callbacks.
        showLoading();
        getRoomLiuShuiData();
    }

    //房间流水列表
    private void getRoomLiuShuiData() {
        // Sends roomid and pageno as strings with the access-token and timestamp options on; the
        // reply arrives as a raw JSON string.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_roomliushui)
                .params("roomid", "" + roomid)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====房间流水=onError==", e.getMessage() + "==");
                finishRefreshOrLoad();
                // The no-network view replaces the list only when nothing is loaded yet; rows
                // already shown stay when a later page fails.
                if (stateLayout != null && dataBeanList.size() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====房间流水=onSuccess==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // code 0 is success, 1001 logs the user out, and any other code shows the
                    // server's msg; all three paths then run check().
                    if (code == 0) {
                        RoomRunningWaterBean roomRunningWaterBean = new Gson().fromJson(s, RoomRunningWaterBean.class);
                        List<RoomRunningWaterBean.DataBean> list = roomRunningWaterBean.getData();
                        // A missing data array counts as an empty page, so it still clears the
                        // list on page 1 or ends paging on later pages.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (pageno == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                                // A fresh first page turns load-more back on after an earlier page
                                // reported no more data.
                                smartrefreshlayout.setNoMoreData(false);
                            }
                        } else {
                            dataBeanList.addAll(list);
                            if (smartrefreshlayout != null) {
                                // An empty later page marks the end, so the footer stops offering
                                // more.
                                if (list.size() == 0) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        finishRefreshOrLoad();
                        logout(RoomRunningWaterActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        finishRefreshOrLoad();
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Closes the indicator that matches the request: refresh for page 1, load-more otherwise. For
     * a later page it also steps pageno back, e.g. a failed load-more of page 3 leaves pageno at
     * 2, so the next pull asks for page 3 again.
     */
    private void finishRefreshOrLoad() {
        if (smartrefreshlayout == null) {
            return;
        }
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadMore();
            pageno--;
        }
    }

    /**
     * 没有记录时显示空页面
     */
    private void check() {
        // The bound views are null once the ViewBinding's unbind() has run, so a late reply does
        // nothing here.
        if (smartrefreshlayout == null || stateLayout == null) {
            return;
        }
        // The adapter's count mirrors dataBeanList, so an empty first page, or an error code with
        // nothing loaded, shows the empty view instead of a blank list.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
