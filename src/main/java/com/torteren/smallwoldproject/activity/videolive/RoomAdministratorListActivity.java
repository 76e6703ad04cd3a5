/*
 * Manages a room's administrators. Every onResume shows loading and reloads the whole list, and
 * pull-to-refresh does the same. Each row's remove button posts a removal, drops the row locally
 * on success and broadcasts a room message on EventBus. check keeps the empty view in step with
 * the row count after every list reply and every removal. The view fields are tested for null
 * before use in some callbacks.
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
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomPeopleListBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间管理员列表
 * 房主从房间设置打开（extra userRoomId）。列出房间管理员，每行可“移除”；右上角“添加”打开房间成员列表
 * （RoomAdminAllListActivity，identity "setAdmin"）去设置新的管理员，回到本页时重新加载。
 */
public class RoomAdministratorListActivity extends BaseActivity {
    @BindView(R.id.recyview_admin)
    RecyclerView recyview_admin;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Sent as roomid in both the list and remove requests, and forwarded to the member screen. A
     * missing extra becomes the text "null".
     */
    private String userRoomId;
    private List<RoomPeopleListBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_administrator_list;
    }

    @Override
    protected void initData() {
        initTitle("管理员", "添加", true);
        userRoomId = getIntent().getStringExtra("userRoomId");
    }

    @Override
    protected void initView() {
        // The whole admin list comes back in one request, so only pull-to-refresh is enabled.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRoomAdminListData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                getRoomAdminListData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_admin.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_room_administrator_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RoomPeopleListBean.DataBean admin = dataBeanList.get(position);
                ImageView image_heard = holder.getImageView(R.id.image_heard);//头像
                HelperGlide.loadHead(RoomAdministratorListActivity.this, "" + admin.getPic(), image_heard);
                holder.getTextView(R.id.tv_text_Name).setText("" + admin.getNick());
                // Both a null and an empty signature fall back to the default placeholder text.
                if (admin.getMysign() != null && !admin.getMysign().equals("")) {
                    holder.getTextView(R.id.tv_qianming).setText("" + admin.getMysign());
                } else {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么都没留下");
                }
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // Sex 1 and 2 choose the man and girl icons; any other value uses the default
                // icon.
                if (admin.getSex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (admin.getSex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current user's own avatar opens the profile in "self" mode
                        // without a user id. Any other avatar passes its id in "other" mode.
                        if (admin.getId() == userDataBean.getUserId()) {
                            startActivity(new Intent(RoomAdministratorListActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(RoomAdministratorListActivity.this, PersonalDetailsActivity.class).putExtra("userid", admin.getId() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
                // The remove request is sent at once on tap, for the admin bound to this row.
                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoveRoomAdminData(admin);
                    }
                });
            }
        };
        recyview_admin.setAdapter(baseRVAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //打开和从成员列表回来时都重新加载，新设置的管理员会出现在列表里
        showLoading();
        // Reloading in onResume also runs on first open, so initView itself does not request the
        // list.
        getRoomAdminListData();
    }

    @Override
    protected void onClickTitleRight(View view) {
        super.onClickTitleRight(view);
        startActivity(new Intent(this, RoomAdminAllListActivity.class)
                .putExtra("identity", "setAdmin")
                .putExtra("isSeat", "No")
                .putExtra("userRoomId", "" + userRoomId));
    }

    //管理员列表
    private void getRoomAdminListData() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getTheListOfRoomManagers)
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====管理员列表=onError==", e.getMessage() + "==");
                // The null checks skip work on views that are not bound.
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh();
                }
                // The no-network view is shown only when nothing is listed; existing rows stay
                // visible on failure.
                if (stateLayout != null && dataBeanList.size() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====管理员列表=onSuccess==", "===" + s);
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        RoomPeopleListBean roomPeopleListBean = new Gson().fromJson(s, RoomPeopleListBean.class);
                        // Each successful reply replaces the whole list; a null data field leaves
                        // it empty.
                        dataBeanList.clear();
                        if (roomPeopleListBean.getData() != null) {
                            dataBeanList.addAll(roomPeopleListBean.getData());
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        logout(RoomAdministratorListActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Runs after every parsed reply, including error codes, so the empty view
                    // matches the row count.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //移除管理员
    private void RemoveRoomAdminData(RoomPeopleListBean.DataBean admin) {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_removeRoomManager)
                .params("roomid", "" + userRoomId)
                .params("userid", "" + admin.getId())
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The list is changed locally instead of being fetched again. admin is the
                        // object this row was bound from.
                        dataBeanList.remove(admin);
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                        ToastshowUtils.showToastSafe("已移除管理员");
                        //通知房间：被移除用户的id，类型11（同 RoomAdminAllListActivity）
                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                        // The sender fields are the current user's picture, id, nick and sex, plus
                        // the stored logincode, which defaults to an empty string.
                        String logincode = SharedPreferencesUtils.getString(RoomAdministratorListActivity.this, "logincode", "");
                        messageDataBean.setMessage("" + admin.getId());
                        messageDataBean.setPic("" + userDataBean.getPic());
                        messageDataBean.setUserid("" + userDataBean.getUserId());
                        messageDataBean.setMessageType(11);
                        messageDataBean.setName("" + userDataBean.getNick());
                        messageDataBean.setTXuserId("" + logincode);
                        messageDataBean.setSex("" + userDataBean.getSex());
                        // Posted on the default EventBus, so any subscriber to MessageDataBean in
                        // the app receives it.
                        EventBus.getDefault().post(messageDataBean);
                    } else if (code == 1001) {
                        logout(RoomAdministratorListActivity.this);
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
     * 没有管理员时显示空页面
     */
    private void check() {
        // Returns without changing anything when either view is not bound.
        if (smartrefreshlayout == null || stateLayout == null) {
            return;
        }
        // Uses the adapter's count, so it also catches the list becoming empty after a removal.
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
