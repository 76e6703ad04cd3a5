/*
 * Shows a paged list of nearby users fetched from a POST endpoint, with pull-to-refresh and
 * pull-up load-more. The refresh and load-more listeners set pageNum and call getNearbyData. Its
 * callback replaces dataBeanListFans on page 1 or appends to it on later pages, notifies the
 * adapter, then calls check to switch between the list and the StateLayout empty view. Each row
 * shows avatar, nickname, sex, online status, medal, age, job, income and signature; taps open a
 * profile screen or a one-to-one chat. When a later page fails, pageNum is rolled back so the next
 * pull-up asks for the same page again.
 */
package com.torteren.smallwoldproject.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.NearbyPeopleBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPeopleActivity extends BaseActivity {

    @BindView(R.id.recyview_nearby)
    RecyclerView recyview_nearby;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * onBind reads rows straight from this list, and the same instance is handed to the adapter,
     * so it is changed in place with clear/addAll and never reassigned.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();

    /**
     * 1-based page number sent as pageno: reset to 1 on refresh, raised before each load-more, and
     * lowered again when a later page fails or returns a non-zero code.
     */
    private int pageNum = 1;
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With pageNum back at 1, the success handler clears the list instead of appending
                // to it.
                pageNum = 1;
                getNearbyData();//下拉刷新
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request because getNearbyData reads pageNum when it builds the
                // params.
                pageNum++;
                getNearbyData(); //上拉加载更多
                // Runs at once on the current item count, before the response arrives; the success
                // handler calls check again once the page is in.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });


        recyview_nearby.setLayoutManager(new LinearLayoutManager(NearbyPeopleActivity.this, RecyclerView.VERTICAL, false));
        // Every row uses the same layout whatever the view type, and onBind fills it from
        // dataBeanListFans by position.
        baseRVAdapter = new BaseRVAdapter(NearbyPeopleActivity.this, dataBeanListFans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_new_neardy_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {


                Round10ImageView head_image_fujin = (Round10ImageView) holder.getView(R.id.head_image_fujin);
                TextView tv_name_fj = holder.getTextView(R.id.tv_name_fj);
                ImageView iv_sexFJ = holder.getImageView(R.id.iv_sexFJ);
                ImageView iv_guizu = holder.getImageView(R.id.iv_guizu);
                TextView view_isOnline = holder.getTextView(R.id.view_isOnline);
                TextView tv_onlineText = holder.getTextView(R.id.tv_onlineText);
                TextView tv_Xinxi_age = holder.getTextView(R.id.tv_Xinxi_age);
                TextView tv_Xinxi_ziye = holder.getTextView(R.id.tv_Xinxi_ziye);
                TextView tv_Xinxi_shouru = holder.getTextView(R.id.tv_Xinxi_shouru);
                TextView tv_qianming = holder.getTextView(R.id.tv_qianming);


                // Concatenating with "" turns a null icon or nickname into the text "null" rather
                // than passing null on.
                HelperGlide.loadImg(NearbyPeopleActivity.this, dataBeanListFans.get(position).getUsericon()+"", head_image_fujin);
                tv_name_fj.setText(dataBeanListFans.get(position).getUsernick() + "");

                if (dataBeanListFans.get(position).getUsersex() == 1) {//男
                    iv_sexFJ.setImageResource(R.drawable.man_icon);
                } else if (dataBeanListFans.get(position).getUsersex() == 2) {//女
                    iv_sexFJ.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sexFJ.setImageResource(R.drawable.sex_icon_moren);
                }

                // Statuses 0 and 1 share the same online background and differ only in their
                // label; any other value, e.g. 3, shows the offline text and background.
                if (dataBeanListFans.get(position).getOnlinestatus() == 0) {//直播中
                    tv_onlineText.setText("直播中");
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_zaixian_ztbg));
                } else if (dataBeanListFans.get(position).getOnlinestatus() == 1) {//在线
                    tv_onlineText.setText("在线");
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_zaixian_ztbg));
                } else {//不在线
                    tv_onlineText.setText("不在线");
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_buzaixian_bg));
                }
                HelperGlide.loadNoErrorImage(NearbyPeopleActivity.this, dataBeanListFans.get(position).getMedal() + "", iv_guizu);

                // Two leading spaces plus the suffix, so age 25 shows as "  25岁".
                tv_Xinxi_age.setText("  " + dataBeanListFans.get(position).getAge() + "岁");

                // Job and income are cleared and the signature reset to its placeholder first; each
                // is only filled for a non-null, non-empty value, so the " | " separator never
                // appears alone.
                tv_Xinxi_ziye.setText("");
                tv_Xinxi_shouru.setText("");
                tv_qianming.setText("这个人很懒，什么也没留下");
                // For a job of "teacher" the field reads " | teacher"; null and "" both leave it
                // as the empty text set above.
                if (dataBeanListFans.get(position).getZhiyename() != null ) {
                    if (  !dataBeanListFans.get(position).getZhiyename().equals("")) {
                        tv_Xinxi_ziye.setText(" | " + dataBeanListFans.get(position).getZhiyename());
                    }
                }

                if (dataBeanListFans.get(position).getNianshouru() != null) {
                if (!dataBeanListFans.get(position).getNianshouru().equals("") ){
                    tv_Xinxi_shouru.setText(" | " + dataBeanListFans.get(position).getNianshouru());
                }
                }
                // The signature replaces the placeholder only when it is non-null and non-empty.
                if (dataBeanListFans.get(position).getQianming() != null) {
                    if( !dataBeanListFans.get(position).getQianming().equals("")){
                    tv_qianming.setText(dataBeanListFans.get(position).getQianming());
                    }
                }

                // The list entry of the logged-in user, matched against the inherited userDataBean
                // id, opens the profile as "self" with no userid extra; any other entry passes its
                // userid as a string with "other".
                head_image_fujin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBeanListFans.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(NearbyPeopleActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(NearbyPeopleActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeanListFans.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }

                    }
                });

                // Same branching as the avatar click, so the avatar and this row area open the
                // same profile screen.
                holder.getView(R.id.ll_jinruZhuye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBeanListFans.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(NearbyPeopleActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(NearbyPeopleActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeanListFans.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });


                // The chat peer is keyed by texcode rather than userid; the ChatInfo goes to
                // ChatActivity as the "chatInfo" extra.
                holder.getView(R.id.rl_chatLL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //C2C单聊
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);//这里传入的 type 是 V2TIMConversation.V2TIM_C2C
                        chatInfo.setId(dataBeanListFans.get(position).getTexcode() + "");//这里传入的 id
                        chatInfo.setChatName(dataBeanListFans.get(position).getUsernick() + "");//这里可以传入用户昵称
                        Intent intent = new Intent(NearbyPeopleActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NearbyPeopleActivity.this.startActivity(intent);
                    }
                });

            }
        };
        recyview_nearby.setAdapter(baseRVAdapter);


        // Loads page 1 once the adapter is attached; both callbacks of getNearbyData call
        // hideLoading.
        showLoading();
        getNearbyData();


    }

    @Override
    protected void initData() {
        initTitle("附近的人", "", true);
    }


    /**
     * Posts pageno to the nearby-people endpoint with the accessToken and timeStamp options set.
     * The callback reads pageNum when the response arrives, so page 1 and later pages take
     * different branches both on success and on failure.
     */
    private void getNearbyData() {


        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");

        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true);


        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Example: a pull-up from page 2 to 3 fails, pageNum drops back to 2, and the next
                // pull-up requests page 3 again. Page 1 just ends the refresh animation. Either
                // way the no-network view is shown.
                hideLoading();
                if (pageNum == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh( true );
                    }
                } else {
                    pageNum--;
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                }

                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 means success; the same body is then parsed a second time with Gson
                    // into NearbyPeopleBean to get the rows.
                    if (code == 0) {

                        NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(s, NearbyPeopleBean.class);
                        List<NearbyPeopleBean.DataBean> data = nearbyPeopleBean.getData();


                        // Page 1 replaces all rows; a later page appends, and an empty later page
                        // also marks the layout as having no more data.
                        if (pageNum == 1) {
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {

                            if (data.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanListFans.addAll(data);

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        // A full notify is used because a refresh can replace every row.
                        baseRVAdapter.notifyDataSetChanged();

                        check();

                    } else {

                        // A non-zero code gets the same page rollback as a network error, but the
                        // state view is not switched to no-network; the server msg is shown as a
                        // toast.
                        if (pageNum == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            pageNum--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        // 1001 logs the user out before the message is shown.
                        if (code == 1001) {
                            logout(NearbyPeopleActivity.this);
                        }
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Uses the adapter's item count: with no rows the refresh layout is hidden and the empty view
     * shown; otherwise the state layout is hidden and the list shown again.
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
