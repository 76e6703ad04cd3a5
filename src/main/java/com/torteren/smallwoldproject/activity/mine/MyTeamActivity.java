/*
 * Shows a paged list of users returned by the APP_tuandui endpoint: pull-to-refresh reloads page 1
 * and pull-up loads the next page. The shared pageNo field drives every request. Listeners change
 * it first, getMyTeamData posts it, and the response callbacks either fill dataBeanList or undo
 * the change when a later page fails. The adapter reads dataBeanList directly, so callbacks change
 * that list in place and then call notifyDataSetChanged. check() uses the adapter's item count to
 * decide whether the list or the state layout's empty view is visible.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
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
import com.torteren.smallwoldproject.bean.MyTeamDataBean;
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
 * Description:我的邀请
 */
public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.recyview_team)
    RecyclerView recyview_team;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    private BaseRVAdapter baseRVAdapter;
    /**
     * The adapter is built with this list and onBind reads this field, so it is only cleared and
     * refilled and never reassigned.
     */
    private List<MyTeamDataBean.DataBean> dataBeanList = new ArrayList<>();
    private int pageNo = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initData() {
        initTitle("我的邀请","",true);
        getMyTeamData();
    }

    @Override
    protected void initView() {

        //下拉刷新,上拉加载
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success path replace the list instead of appending to
                // it.
                pageNo=1;

                getMyTeamData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so the request asks for the next
                // page. onError and the non-zero-code branch decrement it again: 2 becomes 1 after
                // a failure, so the next pull asks for page 2 again.
                pageNo++;
                getMyTeamData();
                // This runs right after the request is sent, so it reflects the items already in
                // the adapter and not the page being loaded. The success path calls check again
                // once new items arrive.
                check();
            }
        });




        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading view and restarts from page 1, the same way a pull-to-refresh
                // does.
                stateLayout.showLoddingView();
                pageNo = 1;
                getMyTeamData();
            }
            @Override
            public void loginClick() {

            }
        });



        recyview_team.setLayoutManager(new LinearLayoutManager(MyTeamActivity.this,RecyclerView.VERTICAL,false));
        baseRVAdapter = new BaseRVAdapter(MyTeamActivity.this,dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView =holder.getImageView(R.id.image_heard);
                ImageView iv_vip =  holder.getImageView(R.id.iv_vip);
                HelperGlide.loadHead(MyTeamActivity.this,""+dataBeanList.get(position).getPic(),imageView);

                ImageView iv_sex =  holder.getImageView(R.id.iv_sex);
                // Picks the gender icon. 1 gives man_icon, 2 gives girl_icon, and any other value
                // gives sex_icon_moren. Every bind sets an image, so a recycled row never keeps an
                // old one.
                if(dataBeanList.get(position).getSex() == 1){//1是男
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if(dataBeanList.get(position).getSex() == 2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }

                // The vip icon is set only when isvip is 1. Otherwise the image is cleared so a
                // recycled holder does not keep it.
                if(dataBeanList.get(position).getIsvip() == 1){
                    iv_vip.setImageResource(R.drawable.pu_vip);
                }else {
                    iv_vip.setImageDrawable(null);
                }
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_CreatTime = holder.getTextView(R.id.tv_CreatTime);
                TextView tv_jialiMoney = holder.getTextView(R.id.tv_jialiMoney);

                tv_text_account.setText(""+dataBeanList.get(position).getNick());
                tv_CreatTime.setText("注册时间："+dataBeanList.get(position).getCreatetime());
                // The supermoney value gets a leading plus sign, so 5 is shown as "+5".
                tv_jialiMoney.setText("+"+dataBeanList.get(position).getSupermoney());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row opens PersonalDetailsActivity. If the row's userid equals
                        // userDataBean's id, only "self" is passed. Otherwise the id is passed as
                        // a string together with "other".
                        if(dataBeanList.get(position).getUserid() == userDataBean.getUserId()){
                            startActivity(new Intent(MyTeamActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        }else {
                            startActivity(new Intent(MyTeamActivity.this, PersonalDetailsActivity.class).putExtra("userid",""+dataBeanList.get(position).getUserid()).putExtra("isSelfOrOther","other"));
                        }


                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_mystamview_item;
            }
        };
        recyview_team.setAdapter(baseRVAdapter);

        showLoading();
    }

    /**
     * Posts pageNo with the access-token and timestamp options. Both callbacks call hideLoading
     * first. Each then ends the matching SmartRefreshLayout gesture, finishRefresh for page 1 and
     * finishLoadMore otherwise, so the spinner stops.
     */
    private void getMyTeamData(){
        EasyHttp.post(BaseNetWorkAllApi.APP_tuandui).params("pageNo",""+pageNo).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failure on page 1 leaves pageNo at 1, while later pages roll pageNo
                        // back so the same page is requested again. After that the state layout
                        // shows its no-network view.
                        if(pageNo == 1){
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        }else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageNo--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            // The body is parsed twice. It is first read as a JSONObject to check
                            // code, where 0 means success, and only then mapped with Gson into
                            // MyTeamDataBean.
                            JSONObject obj =new JSONObject(s);
                            if(obj.getInt("code") == 0){
                                MyTeamDataBean myTeamDataBean = new Gson().fromJson(s,MyTeamDataBean.class);
                                List<MyTeamDataBean.DataBean> dataBEANS = myTeamDataBean.getData();

                                // Page 1 replaces the list so a refresh drops old rows: 20 old
                                // rows and a 15-row reply leave 15.
                                if(pageNo == 1){
                                    dataBeanList.clear();
                                    dataBeanList.addAll(dataBEANS);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {
                                    // An empty later page marks the end of the data, so
                                    // SmartRefreshLayout stops offering load-more. Appending the
                                    // empty list afterwards changes nothing.
                                    if(dataBEANS.size() == 0){
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                    dataBeanList.addAll(dataBEANS);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            }else {

                                // A non-zero code is handled like an error for paging: the gesture
                                // is finished and pageNo is rolled back on later pages. Instead of
                                // the no-network view, the server's msg is shown as a toast.
                                if(pageNo == 1){
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    pageNo--;
                                }
                                ToastshowUtils.showToastSafe(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * With zero adapter items, the refresh layout is hidden and the state layout shows its empty
     * view; otherwise the state layout is hidden and the list shown. Each view is checked for null
     * because unbind sets these fields to null.
     */
    private void check(){
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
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
