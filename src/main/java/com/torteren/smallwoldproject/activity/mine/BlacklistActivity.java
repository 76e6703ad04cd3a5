/*
 * Shows a paged list of users fetched from the server, each row with an avatar, qianming and nick
 * text and a sex icon, plus a per-row action that asks the server to drop that user. initView
 * wires pull-to-refresh, load-more and the state layout's retry button to getblacklistData. That
 * method posts the shared pageon counter and, on success, either replaces dataBeanList (page 1) or
 * appends to it. The adapter binds rows straight from that same list. getRemoveItemData posts one
 * user id and removes the row on success, and check then chooses between the list and the empty
 * view by the adapter's item count.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.BlackPeopleDataBean;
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

public class BlacklistActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page number of the most recent request. At 1, the next success clears dataBeanList before
     * filling it; any higher value makes it append. All three triggers and both response callbacks
     * read and change this field.
     */
    private int pageon = 1;
    /**
     * onBind reads rows directly from this list, so every change to it is followed by
     * notifyDataSetChanged for the screen to match.
     */
    private List<BlackPeopleDataBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initData() {
        initTitle("黑名单", "", true);
    }

    @Override
    protected void initView() {
       //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the success branch clears the list before
                // refilling it.
                pageon = 1;
                getblacklistData();
            }
        });
       //上拉加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                  // The page number goes up before the request; a load-more that fails steps it
                  // back, so the next load-more asks for the same page again.
                  pageon++;
                  getblacklistData();
                  // check runs as soon as the request is sent, so it sees the list as it stood
                  // before this page arrives.
                  check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button shows the state layout's loading view and reloads from page 1.
                stateLayout.showLoddingView();
                pageon = 1;
                getblacklistData();
            }

            @Override
            public void
            loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView = holder.getImageView(R.id.image_heard);
                // pic is concatenated onto an empty string, so a null pic is passed on as the text
                // null rather than a null argument.
                HelperGlide.loadHead(BlacklistActivity.this,""+dataBeanList.get(position).getPic(),imageView);
                holder.getTextView(R.id.tv_qianming).setText(dataBeanList.get(position).getQianming());
                holder.getTextView(R.id.tv_text_account).setText(dataBeanList.get(position).getNick());
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // Sex 1 and 2 pick the two gendered icons; any other value, 0 included, falls back
                // to the default icon.
                if (dataBeanList.get(position).getSex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getSex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the row's user id equals userDataBean's, the details screen opens
                        // with the self flag. Otherwise the id is passed as a string together with
                        // the other flag.
                        if(dataBeanList.get(position).getUserid()==userDataBean.getUserId()){
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        }else{
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid",""+dataBeanList.get(position).getUserid()).putExtra("isSelfOrOther","other"));
                        }
                    }
                });
                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal uses the position captured when this row was bound.
                        getRemoveItemData(position);
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.recy_blacklist_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // The first page loads straight away, with pageon still at its starting value of 1.
        showLoading();
        getblacklistData();
    }
    private void getblacklistData() {
        // Posts the current pageon with accessToken and timeStamp turned on. Both callbacks then
        // use pageon to tell a refresh from a load-more.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlist).params("pageon", "" + pageon).accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A page 1 error only stops the refresh animation. A later page also undoes the
                // increment, e.g. a failed request for page 4 leaves pageon at 3.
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
                if (stateLayout != null) {
                    // Any error, whatever the page, switches the state layout to its no-network
                    // view.
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====拉黑列表=onSuccess==", "======" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 marks success; any other code has its msg shown as a toast. A body
                    // that is not JSON, or has no integer code, ends in the catch, which only
                    // prints the stack trace.
                    if (jsonObject.getInt("code") == 0) {
                        //获取data的返回数据提
                        BlackPeopleDataBean restart = new Gson().fromJson(response, BlackPeopleDataBean.class);
                        List<BlackPeopleDataBean.DataBean> data = restart.getData();
                        if (pageon == 1) {
                            //清空列表
                            dataBeanList.clear();
                            //在插入
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page puts the refresh layout into its no-more-data
                            // state.
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        //更新数据
                        baseRVAdapter.notifyDataSetChanged();
                        // check runs after the notify, so it reads the updated item count.
                        check();
                    } else {
                        if (pageon == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // A refused load-more rolls pageon back the same way an error does.
                            pageon--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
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
     * Posts the row's user id under lhuserid. The row leaves the list only once the server answers
     * with code 0, so an error or a refusal leaves the list as it was.
     */
    private void getRemoveItemData(int position){
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_qxuserlahei).params("lhuserid",""+dataBeanList.get(position).getUserid())
                .accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====移除黑名单=onSuccess==", "===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        // The row is dropped by index and the whole list is rebound; if it was the
                        // last row, check switches to the empty view.
                        dataBeanList.remove(position);
                        //更新数据
                        baseRVAdapter.notifyDataSetChanged();
                        check();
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
     * With zero items, hides the refresh layout and shows the state layout's empty view. Otherwise
     * it hides the state layout and shows the list again.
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
}
