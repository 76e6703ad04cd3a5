/*
 * Lists gift records page by page, posting to the gift list endpoint with type "1" and the page
 * number held in pageno. Pull-down and the state layout's retry reload page 1, and pull-up moves
 * to the next page. The callback replaces the rows for page 1 or appends them for later pages, and
 * rolls pageno back when a later page fails. After each good answer the adapter is redrawn and
 * check() chooses between the list and the empty view. baseRVAdapter, built in initView, must
 * exist before any answer or load-more gesture arrives.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.GifsListDataBean;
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

public class GiftsRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Built in initView; check() and the success callback call it directly.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Shared by listeners and callback: 1 after refresh or retry, one higher on pull-up, one lower
     * when a later page fails, so a failed pull-up from page 2 goes 2 → 3 → 2.
     */
    private int pageno = 1; //页码

    /**
     * Rows read by onBind; replaced for page 1 and extended for later pages.
     */
    private List<GifsListDataBean.DataBean> dataBeanList = new ArrayList<>();


    @Override
    protected void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next response clear the rows rather than append to
                // them.
                pageno = 1;
                getReactancerData();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on failure.
                pageno++;
                getReactancerData();
                // Runs before this page's answer arrives, so it reflects only the rows already
                // held.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows the loading view and starts again from page 1.
                stateLayout.showLoddingView();
                pageno = 1;
                getReactancerData();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView recyc_user_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);

                // Image addresses get "" appended before reaching HelperGlide, so a null address
                // is passed as the text null.
                HelperGlide.loadHead(getActivity(), dataBeanList.get(position).getTouxiang() + "", recyc_user_heard);
                tv_text_account.setText(dataBeanList.get(position).getMingzi() + "");
                tv_peopleSend.setText(dataBeanList.get(position).getLiwu() + "");
                HelperGlide.loadImg(getActivity(), dataBeanList.get(position).getLiwutupian() + "", recyc_gift);
                // The count gets an x prefix and the next field the label 魅力值+, so a count of 3
                // and a value of 30 show as x3 and 魅力值+30.
                tv_rece_send.setText("x" + dataBeanList.get(position).getLiwushuliang() + "");
                tv_meili_or_gongxian.setText("魅力值+" + dataBeanList.get(position).getMeilishuliang() + "");
                tv_liwuTime.setText(dataBeanList.get(position).getShijian() + "");
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);

        // First fetch, made while pageno is still 1.
        getReactancerData();
    }


    //获取礼物记录
    private void getReactancerData() {

        // pageno is read once here and again inside the callbacks when the answer arrives.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "1")
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if(pageno == 1){
                            if(smartrefreshlayout != null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else{
                            // Restores the failed page number for the next pull-up.
                            pageno--;
                            if(smartrefreshlayout != null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null){
                            // Shown for any failing page, even when earlier rows are listed.
                            stateLayout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only code 0 is taken as data; other codes finish the indicator, roll
                        // back a later page and toast msg.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if(code==0){
                                Gson gson = new Gson();
                                // The body is mapped again with Gson to reach its data list.
                                GifsListDataBean gifsListDataBean = gson.fromJson(s, GifsListDataBean.class);
                                List<GifsListDataBean.DataBean> data = gifsListDataBean.getData();

                                if(pageno == 1){
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    // An empty later page sets the no-more-data state;
                                    // finishLoadMore still follows.
                                    if(data.size() == 0){
                                        if(smartrefreshlayout != null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Redraw first, so check() reads the updated item count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            }else{
                                if(pageno == 1){
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    pageno--;
                                    if(smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks code or msg ends here and is only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * With zero items the refresh layout is hidden and the empty view shown; otherwise the list is
     * shown and the state layout hidden.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.showEmptyView();

                stateLayout.setVisibility(View.VISIBLE);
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
        return R.layout.fragment_gifts_record;
    }

}
