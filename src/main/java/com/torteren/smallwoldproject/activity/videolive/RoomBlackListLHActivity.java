/*
 * Shows a paged list of the users blacklisted in one room and lets each of them be taken off it.
 * The room id comes from the launching Intent. getRoomListData posts it with the page counter
 * pageon and either replaces dataBeanList (page 1) or appends to it, then redraws the adapter and
 * calls check to choose between the list and the empty view. Pull-to-refresh and the state
 * layout's retry button reset pageon to 1, and load-more raises it. Each row's remove button calls
 * getRemoveItemData, which deletes that row locally only after the server answers with code 0.
 */
package com.torteren.smallwoldproject.activity.videolive;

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
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomBlackListLHDataBean;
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

public class RoomBlackListLHActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Room whose blacklist is listed; read once in initData and sent as the roomid parameter of
     * both requests, where a missing extra becomes the text null through the + "" concatenation.
     */
    private String userRoomId;
    /**
     * One-based page number of the next list request; 1 means the reply replaces the rows,
     * anything higher means it is appended to them.
     */
    private int pageon = 1;
    /**
     * Rows shown by the adapter; onBind reads this list directly by position, so every change to
     * it is followed by notifyDataSetChanged.
     */
    private List<RoomBlackListLHDataBean.DataBean> dataBeanList = new ArrayList<>();
    @Override
    protected void initData() {
        initTitle("黑名单","",true);
        userRoomId = getIntent().getStringExtra("userRoomId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_black_list_l_h;
    }

    @Override
    protected void initView() {
        //刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the reply clears the old rows instead of appending
                // to them.
                pageon = 1;
                getRoomListData();
            }
        });
        //加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again on error, so a failed
                // load-more asks for that page the next time.
                pageon += 1;
                getRoomListData();
                // check runs at once on the rows already present, before the new page arrives;
                // onSuccess calls it again once the reply is applied.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // This shows the loading view and requests the first page again; the reply clears it.
                stateLayout.showLoddingView();
                pageon = 1;
                getRoomListData();
            }
            @Override
            public void loginClick() {
            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds each row from dataBeanList at the given position: avatar, optional signature,
        // nickname and a sex icon, plus two click handlers that capture that position.
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                HelperGlide.loadHead(RoomBlackListLHActivity.this, dataBeanList.get(position).getPic() + "",image_heard);
                // A null signature leaves the text view as it is.
                if(dataBeanList.get(position).getQianming() != null){
                    holder.getTextView(R.id.tv_qianming).setText(dataBeanList.get(position).getQianming() + "");
                }
                holder.getTextView(R.id.tv_text_account).setText(dataBeanList.get(position).getNick() + "");
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // Sex code 1 picks the male icon, 2 the female icon, and any other value, for
                // example 0, the default icon.
                if (dataBeanList.get(position).getSex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getSex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the signed-in user's own avatar opens the personal page in self
                        // mode; any other user's page gets that user's id as a string extra plus
                        // the other flag.
                        if(dataBeanList.get(position).getUserid() == userDataBean.getUserId()){
                            startActivity(new Intent(RoomBlackListLHActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        }else{
                            startActivity(new Intent(RoomBlackListLHActivity.this, PersonalDetailsActivity.class).putExtra("userid", dataBeanList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position from the last bind; the row disappears only if the
                        // server accepts the removal.
                        getRemoveItemData(position);
                    }
                });
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_blacklist_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // Initial load: show the loading indicator, then request page 1, since pageon starts at 1.
        showLoading();
        getRoomListData();
    }
    /**
     * Posts roomid and pageon with the access token and timestamp flags, then closes the refresh
     * or load-more animation depending on which page was asked for. Example: at pageon 3, a
     * success with an empty list marks no more data and leaves the rows unchanged, while a reply
     * with a non-zero code steps pageon back to 2 and toasts the server's msg.
     */
    private void getRoomListData() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_roomlist).params("roomid", userRoomId + "")
                .params("pageon", pageon + "");
                postRequest.accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Page 1 comes from refresh, retry or the first load, so only the refresh
                        // animation is closed; later pages close the load-more animation instead.
                        if(pageon == 1){
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        }else{
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageon -= 1;
                        }
                        // Any transport error switches the state layout to its no-network view,
                        // whose retry button reloads page 1.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====拉黑列表=onSuccess==","==="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 counts as data; the body is then parsed a second time,
                            // by Gson, into the bean.
                            if (jsonObject.getInt("code") == 0){
                                Gson gson = new Gson();
                                RoomBlackListLHDataBean roomBlackListLHDataBean = gson.fromJson(s, RoomBlackListLHDataBean.class);
                                List<RoomBlackListLHDataBean.DataBean> list = roomBlackListLHDataBean.getData();
                                if (pageon == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the layout as having no more data
                                    // to load.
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
                            }else{
                                // A refused request is handled like an error for paging: the
                                // load-more path steps pageon back, and the server's msg is shown
                                // as a toast.
                                if(pageon == 1){
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else{
                                    pageon -= 1;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // Runs for both codes, so the empty view appears when page 1 comes
                            // back with no rows.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //移出黑名单接口
    private void getRemoveItemData(int position) {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_qxroomlahei).params("roomid", userRoomId + "")
                .params("lhuserid", dataBeanList.get(position).getUserid() + "");
        postRequest.accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors only hide the loading indicator; no message is shown and the row
                        // stays.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====移除黑名单=onSuccess==","==="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0){
                                // The local row is removed by index only after code 0, so a
                                // refused request leaves the list unchanged.
                                dataBeanList.remove(position);
                                baseRVAdapter.notifyDataSetChanged();
                            }else{
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Chooses the visible view from the adapter's item count: zero rows hides the refresh layout
     * and shows the state layout's empty view, and any rows show the list and hide the state
     * layout.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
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
    /**
     * Created in initView; getRoomListData, getRemoveItemData and check all use it, so none of
     * them may run before initView.
     */
    private BaseRVAdapter baseRVAdapter;

}
