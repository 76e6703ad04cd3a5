/*
 * Shows a room's fan-group members in a paged list with pull-to-refresh and load-more. initData
 * reads the room id and the caller's identity from the Intent, then initView wires the refresh,
 * load-more and retry listeners and the adapter and fetches page 1. getFansTuanData posts the room
 * id with the shared pageno, and its callbacks replace or extend fansLstBeans, end the refresh or
 * load-more gesture, and roll pageno back when a later page fails. check switches between the list
 * and the empty view by item count. Leaving by the back key or back button reopens a voice room
 * screen chosen by identity.
 */
package com.torteren.smallwoldproject.bean;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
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

public class RoomFansTuanActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    /**
     * Backs the adapter and is changed only inside onSuccess: it is replaced on page 1 and
     * appended to for later pages, each time followed by notifyDataSetChanged.
     */
    private List<FansListDataBean.DataBean.ListBean> fansLstBeans = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Page to request; 1 means a fresh load. Load-more raises it before the request and a failed
     * later page lowers it again, e.g. 2 becomes 3 on load-more and goes back to 2 if page 3
     * fails.
     */
    private int pageno = 1;
    private String userRoomId;
    private String identity;

    @Override
    protected void initData() {
        tv_title.setText("粉丝团");
        // If the extra is missing, userRoomId is null, and the request's "" + prefix sends it as
        // the text "null".
        userRoomId = getIntent().getStringExtra("userRoomId");
        // Decides where finishexit returns; null or any value other than "audience" or "master"
        // just closes this screen.
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 so that onSuccess replaces the list instead
                // of appending to it.
                pageno = 1;
                getFansTuanData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getFansTuanData asks for the next page; onError and
                // the non-zero-code branch lower it again on failure.
                ++pageno;
                getFansTuanData();
                // Runs on the list as it stands before this page's response arrives; onSuccess
                // calls check again once the data is in.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading view and reloads the list from the first page.
                stateLayout.showLoddingView();
                pageno = 1;
                getFansTuanData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row is bound from the fansLstBeans entry at the same position, and getLayoutId
        // returns one layout for every position.
        baseRVAdapter = new BaseRVAdapter<FansListDataBean.DataBean.ListBean>(this, fansLstBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView = holder.getImageView(R.id.image_heard);
                // The "" prefix turns a null pic into the text "null" before HelperGlide receives
                // it.
                HelperGlide.loadHead(RoomFansTuanActivity.this, "" + fansLstBeans.get(position).getPic(), imageView);
                holder.getTextView(R.id.tv_text_account).setText(fansLstBeans.get(position).getNick());
                ImageView ivSex = holder.getImageView(R.id.iv_sex);
                // sex 1 picks the male icon, 2 the female icon, and any other value, 0 included,
                // the default icon; every branch sets an image, so a recycled row never keeps the
                // previous icon.
                if (fansLstBeans.get(position).getSex() == 1) {
                    ivSex.setImageResource(R.drawable.man_icon);

                } else if (fansLstBeans.get(position).getSex() == 2) {
                    ivSex.setImageResource(R.drawable.girl_icon);
                } else {
                    ivSex.setImageResource(R.drawable.sex_icon_moren);

                }

                holder.getTextView(R.id.tv_room_ZG);
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_roomfans_liset_item;
            }
        };

        recyview_blackList.setAdapter(baseRVAdapter);

        // Shows the loading state before the first request; both callbacks call hideLoading.
        showLoading();
        getFansTuanData();

    }

    @OnClick({R.id.rl_back})
    public void rl_back() {
        finishexit();
    }

    /**
     * 结束页面
     */
    private void finishexit() {
        // The null checks come first so that a missing identity extra does not throw.
        if (identity != null && identity.equals("audience")) {
            Intent intent = new Intent(RoomFansTuanActivity.this, VoiceRoomNewAudienceActivity.class);
            startActivity(intent);
        } else if (identity != null && identity.equals("master")) {
            Intent intent = new Intent(RoomFansTuanActivity.this, VoiceRoomMasterActivity.class);
            startActivity(intent);
        }
        // Runs in every case, after any voice room activity has been started.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through finishexit and is consumed by returning true; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishexit();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getFansTuanData() {
        // Sends roomid and pageno as string params and receives the body as raw text, which
        // onSuccess parses itself.
        EasyHttp.post(BaseNetWorkAllApi.APP_appfensituan)
                .params("roomid", "" + userRoomId)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====粉丝团列表=onError==", e.getMessage() + "==");
                        // A failed page 1 only ends the refresh gesture; a later page ends
                        // load-more and undoes the page increment.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            --pageno;
                        }
                        if (stateLayout != null) {
                            // Any failed request, including a later page, switches to the
                            // no-network view; pageno is rolled back for a later page, so the
                            // next load-more asks for the failed page again.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====粉丝团列表=onSuccess==", "======" + s);
                        try {

                            JSONObject jsonObject = new JSONObject(s);

                            // code 0 means success; any other value shows the server's msg as a
                            // toast. A body without a numeric code throws JSONException and falls
                            // to the catch, which skips check.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {

                                // Parses the whole body a second time, with Gson into
                                // FansListDataBean; only getData().getList() is used.
                                FansListDataBean object = new Gson().fromJson(s, FansListDataBean.class);

                                List<FansListDataBean.DataBean.ListBean> list = object.getData().getList();

                                if (pageno == 1) {
                                    fansLstBeans.clear();
                                    fansLstBeans.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page tells the layout there is no more data;
                                    // the addAll that follows then adds nothing.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    fansLstBeans.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // Undoes the page increment so the next load-more asks for the
                                    // same page again.
                                    --pageno;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // Runs after both code branches so the empty view follows the list
                            // after every parsed response; onError does not call it.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void check() {
        // Counts through the adapter built over fansLstBeans. With 0 items the refresh layout is
        // hidden and the empty view shown, otherwise the reverse; e.g. a page 1 that returns no
        // members shows the empty view.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_fans_tuan;
    }
}
