/*
 * Shows a paged list of like notifications and lets the user open the profile of whoever sent each
 * one. initView sets an adapter over the likeBean list, and the SmartRefreshLayout drives
 * getZanData: a pull-to-refresh resets fansPage to 1 and a load-more increments it. getZanData
 * posts the page number with a token header. Its callback replaces the list on page 1, appends on
 * later pages, steps fansPage back when a later page fails, and closes the matching refresh or
 * load-more indicator. The adapter reads likeBean directly, so each change to the list is followed
 * by notifyDataSetChanged.
 */
package com.torteren.smallwoldproject.activity.message;

import android.content.Intent;
import android.text.TextUtils;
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
import com.torteren.smallwoldproject.bean.LikeNotificationBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞通知Activity
 */
public class LikeNotificationActivity extends BaseActivity {

    /**
     * Back arrow; a click finishes the activity through iv_finish().
     */
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Placeholder image that is visible only while the loaded list is empty; it is toggled after
     * each successful reply with code 0.
     */
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;

    /**
     * Built over likeBean itself rather than a copy, so a position passed to onBind indexes
     * straight into likeBean.
     */
    private BaseRVAdapter adapter;
    /**
     * One-based page number sent as "pageno". A value of 1 makes a successful reply replace the
     * list, and a higher value makes it append.
     */
    private int fansPage = 1;
    /**
     * Rows shown by the adapter. Only a successful page-1 reply clears it; later pages only add to
     * it.
     */
    private List<LikeNotificationBean.DataEntity> likeBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_notification;
    }

    @Override
    protected void initView() {

        recy_hotView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(LikeNotificationActivity.this, likeBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_like_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                SimpleDraweeView heardView = (SimpleDraweeView) holder.itemView.findViewById(R.id.image_heard);
                // Concatenating with "" turns a null pic into the text "null" rather than passing
                // null to loadHead.
                HelperGlide.loadHead(LikeNotificationActivity.this, likeBean.get(position).getPic() + "", heardView);

                TextView textView = holder.getTextView(R.id.nickname);
                if (!TextUtils.isEmpty(likeBean.get(position).getNick())) {
                    textView.setText(likeBean.get(position).getNick());
                }

                TextView textView1 = holder.getTextView(R.id.tv_createTime);
                if (!TextUtils.isEmpty(likeBean.get(position).getCreatetime())) {
                    textView1.setText(likeBean.get(position).getCreatetime());
                }

                Round10ImageView circleImage = (Round10ImageView) holder.itemView.findViewById(R.id.circle_image);
                HelperGlide.loadImg(LikeNotificationActivity.this,likeBean.get(position).getDynamicimg(),circleImage);

                heardView.setOnClickListener(new View.OnClickListener() {//跳转到个人主页
                    @Override
                    public void onClick(View v) {
                        // userDataBean is not declared in this class. A match opens the profile in
                        // "self" mode with no user id; otherwise the liker's id is passed as a
                        // string with mode "other".
                        if (likeBean.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(LikeNotificationActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(LikeNotificationActivity.this, PersonalDetailsActivity.class).putExtra("userid", likeBean.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recy_hotView.setAdapter(adapter);

        smartrefreshlayout.autoRefresh();//自动刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                fansPage = 1;
                getZanData();
                // Closes the indicator without waiting for the reply; the callback calls
                // finishRefresh again when the request ends.
                smartrefreshlayout.finishRefresh(true);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on error, so a
                // failed page is asked for again on the next load-more.
                fansPage++;
                getZanData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        this.finish();
    }

    /**
     * 请求赞的数据
     */
    private void getZanData() {
        // The callback reads fansPage when the reply arrives, not the value that was sent, and
        // uses it to choose between replacing and appending.
        HttpParams httpParams = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // userDataBean.getToken() + "" sends the text "null" when there is no token.
        headers.put("token", userDataBean.getToken() + "");

        httpParams.put("pageno", fansPage + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getDianZanList)
                .params(httpParams)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (fansPage == 1) {
                            // unbind sets this field to null, so the check covers a reply that
                            // arrives after the views have been cleared.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            fansPage--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            final JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 counts as success. Any other code is handled like an
                            // error, and the server's "msg" is shown as a toast.
                            int code = jsonObject.getInt("code");
                            // The value is discarded, but getInt throws JSONException if "page" is
                            // missing, and then the reply is ignored and the indicator closed.
                            jsonObject.getInt("page");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Gson parses the whole reply a second time into
                                // LikeNotificationBean and takes its data list.
                                List<LikeNotificationBean.DataEntity> data = gson.fromJson(s, LikeNotificationBean.class).getData();
                                if (fansPage == 1) {
                                    likeBean.clear();
                                    likeBean.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the list as fully loaded, so
                                    // SmartRefreshLayout stops offering load-more. fansPage is not
                                    // stepped back in this case.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    likeBean.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Decided from the whole list, not from this page, so an empty
                                // later page keeps the placeholder hidden.
                                if (likeBean.size() > 0) {
                                    iv_xiaoxiZW.setVisibility(View.GONE);
                                } else {
                                    iv_xiaoxiZW.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Same handling as onError: page 1 closes the refresh, and a later
                                // page closes load-more and rolls fansPage back by one.
                                if (fansPage == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    fansPage--;
                                }
                                // getString throws JSONException if "msg" is missing. The catch
                                // below then runs after the indicator and the page have already
                                // been handled.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply, or one missing "code" or "page", closes the
                            // matching indicator. Unlike the error paths, this path leaves
                            // fansPage unchanged.
                            e.printStackTrace();
                            if (smartrefreshlayout != null) {
                                if (fansPage == 1) {
                                    smartrefreshlayout.finishRefresh(true);
                                } else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                        }
                    }
                });
    }
}
