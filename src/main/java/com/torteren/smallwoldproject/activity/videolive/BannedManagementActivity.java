/*
 * Lists the users returned for the room id passed in the "userRoomId" extra, paged by a "pageon"
 * counter, with an avatar, a nick and a sex icon on each row. getRoomBannedList fetches a page and
 * replaces or extends dataBeanList according to pageon, and check() then swaps between the list
 * and the empty view. Tapping an avatar opens PersonalDetailsActivity. Tapping tv_jiejin calls
 * setRoomJinyan, which posts the room and user ids to a second endpoint and, on code 0, broadcasts
 * an EventBus message of type 15 and drops the row.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.BannedListBean;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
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
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:  禁言管理
 */
public class BannedManagementActivity extends BaseActivity {

    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * One-based page number sent as "pageon". A value of 1 makes the callback replace the list,
     * and higher values append to it.
     */
    private int pageon = 1;
    /**
     * Rows read by onBind and changed in place by both network callbacks, so it stays the object
     * handed to the adapter.
     */
    private List<BannedListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Room id taken from the launching Intent and sent with both the list request and the cancel
     * request. If the extra is absent it is null and goes out as the text "null".
     */
    private String userRoomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banned_management;
    }

    @Override
    protected void initData() {
        initTitle("禁言管理", "", true);
        userRoomId = getIntent().getStringExtra("userRoomId");
    }

    @Override
    protected void initView() {
        // Pull-to-refresh restarts at page 1, so the callback clears the list first.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageon = 1;
                getRoomBannedList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. It is undone on error, but not on an
                // empty page.
                pageon++;
                getRoomBannedList();
                // check() here sees the list before this page's rows arrive; the success callback
                // calls it again after merging them.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading view and requests the first page again.
                stateLayout.showLoddingView();
                pageon = 1;
                getRoomBannedList();
            }

            @Override
            public void loginClick() {

            }
        });
        // Orientation 1 is vertical and false means not reversed, so the first row sits at the
        // top.
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // The pic value is passed as text, so a null pic becomes "null" before it reaches
                // HelperGlide.
                HelperGlide.loadHead(BannedManagementActivity.this, dataBeanList.get(position).getPic() + "", image_heard);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_jiejin = holder.getTextView(R.id.tv_jiejin);
                tv_text_account.setText(dataBeanList.get(position).getNick() + "");
                ImageView sexImageView = holder.getImageView(R.id.iv_sex);
                // Sex 1 picks the male icon and 2 the female icon; any other value, such as 0,
                // gets the default icon.
                if(dataBeanList.get(position).getSex() == 1){
                    sexImageView.setImageResource(R.drawable.man_icon);
                }else if (dataBeanList.get(position).getSex() == 2) {
                    sexImageView.setImageResource(R.drawable.girl_icon);
                } else {
                    sexImageView.setImageResource(R.drawable.sex_icon_moren);
                }
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转个人详情
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(BannedManagementActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(BannedManagementActivity.this, PersonalDetailsActivity.class).putExtra("userid", dataBeanList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
                tv_jiejin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same id check blocks the action: the user's own row only gets a
                        // no-permission toast, and no request is sent.
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                            ToastUtil.toastLongMessage("暂无权限！");
                            return;
                        }
                        setRoomJinyan(position);
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_bannedlist_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        // showLoading comes before the first request, and both callbacks of getRoomBannedList call
        // hideLoading.
        showLoading();
        getRoomBannedList();
    }

    //解除禁言
    private void setRoomJinyan(final int position) {
        // Reads the row at the bound position when the button is tapped; its userid is sent as
        // jyuserid.
        final BannedListBean.DataBean bannedBean = dataBeanList.get(position);
        HttpParams params = new HttpParams();
        params.put("roomid", userRoomId + "");
        params.put("jyuserid", bannedBean.getUserid() + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_canceljinyan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // A failed request only hides the loading view and logs, so the row stays in
                    // the list.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====房间禁言onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====房间禁言onSuccess==", "==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 has an effect; any other code leaves the list unchanged
                            // and shows nothing.
                            if (jsonObject.getInt("code") == 0) {
                                String dataString = jsonObject.getString("data");
                                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                               // The stored logincode defaults to "" when absent, and it is sent
                               // as TXuserId.
                               String logincode = SharedPreferencesUtils.getString(BannedManagementActivity.this, "logincode","");
                                // The message carries the affected user's id as its text, with the
                                // current user's pic, id, nick and sex as the sender.
                                messageDataBean.setMessage(bannedBean.getUserid() + "");
                                messageDataBean.setPic(userDataBean.getPic() + "");
                                messageDataBean.setUserid(userDataBean.getUserId() + "");
                                messageDataBean.setMessageType(15);//禁言解禁
                                messageDataBean.setName(userDataBean.getNick() + "");
                                messageDataBean.setTXuserId(logincode + "");
                                messageDataBean.setSex( userDataBean.getSex()+ "");
                                messageDataBean.setMaiId("2");
                                // EventBus delivers the bean to any subscribers registered for its
                                // type on the default bus.
                                EventBus.getDefault().post(messageDataBean);
                                // Removal uses the row object taken when the request was sent, so
                                // it does not depend on the row's current index.
                                dataBeanList.remove(bannedBean);
                                baseRVAdapter.notifyDataSetChanged();
                                // Removing the last row makes check() show the empty view.
                                check();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取禁言列表
    private void getRoomBannedList() {
        // Posts roomid and the current pageon. The callback reads pageon again to tell a refresh
        // from a load-more.
        EasyHttp.post(BaseNetWorkAllApi.APP_croomlist)
                .params("roomid", userRoomId + "")
                .params("pageon", pageon + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On failure, a refresh only closes its indicator. A load-more closes its
                        // footer and steps pageon back, for example from 3 to 2, so the next
                        // attempt asks for page 3 again.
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
                        // Any error shows the no-network view, whose retry reloads page 1.
                        if(stateLayout != null){
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====禁言列表=onSuccess==", "===" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code 0 parses the full body into BannedListBean. Page 1 replaces the
                            // rows and later pages append them.
                            if (jsonObject.getInt("code") == 0) {
                                BannedListBean reactanceCZBean = new Gson().fromJson(response, BannedListBean.class);
                                List<BannedListBean.DataBean> list = reactanceCZBean.getData();
                                if (pageon == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page sets the footer to no more data.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code gets the same rollback as a network error, plus
                                // a toast of the server's msg.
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
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // check() runs after both code branches, but is skipped when parsing
                            // throws JSONException, because the catch only prints the stack trace.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Makes one of the refresh layout and the state layout visible, based on the adapter's item
     * count. With no items, the state layout also shows its empty view.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if(stateLayout != null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if(stateLayout != null){
                stateLayout.setVisibility(View.GONE);
            }
            if(smartrefreshlayout != null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
