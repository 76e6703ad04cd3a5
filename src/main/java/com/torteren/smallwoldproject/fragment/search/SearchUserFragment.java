/*
 * Shows a paged list of users matching a search text, with pull-to-refresh, load-more and an
 * empty/no-network state view. The text comes from the host activity when the fragment attaches,
 * or from getSearChUserData. getSearchData posts the current page and text. Its callback replaces
 * the rows for page 1 or appends them for later pages, then notifies the adapter. pageNum and
 * dataBeansUser are shared by the listeners, the request callback and the adapter, and pageNum at
 * response time decides replace versus append and which refresh-layout finish call is made.
 * check() then switches between the list and the empty view based on the adapter's item count.
 */
package com.torteren.smallwoldproject.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.activity.SearchUserInfoActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.SearchUserDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserFragment extends BaseFragment {


    @BindView(R.id.recy_SearchView)
    RecyclerView recy_SearchView;

    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * One-based page to request next; the value 1 also tells the callback to replace the list
     * instead of appending.
     */
    private int pageNum=1;
    private BaseRVAdapter baseRVAdapter;
    /**
     * onBind reads rows straight from this list, and the callback clears and appends to it in
     * place rather than assigning a new list.
     */
    private List<SearchUserDataBean.DataBean> dataBeansUser=new ArrayList<>();

    /**
     * Sent as the "sousuo" parameter; set on attach and overwritten by getSearChUserData.
     */
    private String sousuoContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SearchUserInfoActivity; any other host throws
        // ClassCastException here.
        sousuoContent=((SearchUserInfoActivity)context).getSearChContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initView() {

        recy_SearchView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));


        // The state view's retry shows the loading view and restarts from page 1, so the response
        // replaces whatever rows were there.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getSearchData();
            }

            @Override
            public void loginClick() {
            }
        });
        //刷新
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list and end the refresh rather
                // than the load-more.
                pageNum=1;

                getSearchData();
            }
        });
        //加载
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented before the request and is rolled back if the request
                // fails.
                pageNum++;

                getSearchData();
                // This runs as soon as the request is issued, before its response, so it reflects
                // the rows already held.
                check();
            }
        });

        // Each row is bound from dataBeansUser at its position, so the list must be updated before
        // notifyDataSetChanged.
        baseRVAdapter=new BaseRVAdapter(getActivity(),dataBeansUser) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.search_layout_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                Round10ImageView iv_ImageLeft = (Round10ImageView) holder.getView(R.id.iv_ImageLeft);
                TextView tv_NoticeName=holder.getTextView(R.id.tv_Name);
                TextView tv_IdShow=holder.getTextView(R.id.tv_idShow);

                // Concatenating with "" always yields a String; a null getter result becomes the
                // text "null".
                HelperGlide.loadImg(getActivity(),dataBeansUser.get(position).getPic()+"",iv_ImageLeft);

                tv_NoticeName.setText(dataBeansUser.get(position).getNick()+"");

                tv_IdShow.setText(dataBeansUser.get(position).getUsercode()+"");

                LinearLayout ll_online=(LinearLayout) holder.getView(R.id.ll_online);
                // The online block is forced visible on every bind because rows are reused.
                ll_online.setVisibility(View.VISIBLE);
                View view_isOnline = holder.getView(R.id.view_isOnline);
                TextView tv_onlineText=holder.getTextView(R.id.tv_onlineText);

                ImageView sex_image = holder.getImageView(R.id.sex_image);

                //性别 1=男 2=女,其他为默认图标
                if (dataBeansUser.get(position).getSex()==1) {

                    sex_image.setImageResource(R.drawable.man_icon);
                } else if (dataBeansUser.get(position).getSex()==2) {

                    sex_image.setImageResource(R.drawable.girl_icon);
                } else {

                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                }

                // Only status 1 shows the online style; any other value shows the offline style.
                if(dataBeansUser.get(position).getOnlinestatus()==1){

                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_zaixian_ztbg));
                    tv_onlineText.setText("在线");
                }else{

                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_buzaixian_bg));
                    tv_onlineText.setText("不在线");
                }

                holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // If the row's id equals userDataBean.getUserId(), the profile opens as
                        // "self" with no user id; otherwise the row's id is passed as a string
                        // with "other".
                        if(dataBeansUser.get(position).getId()==userDataBean.getUserId()){
                            startActivity( new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther","self"));
                        }else{

                            startActivity( new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid",dataBeansUser.get(position).getId()+"")
                                    .putExtra("isSelfOrOther","other"));
                        }
                    }
                });
            }
        };
        recy_SearchView.setAdapter(baseRVAdapter);

        // Nothing has been loaded yet at this point, so the empty view shows until a search fills
        // the list.
        check();
    }

    /**
     * Entry point for a new search, from page 1.
     */
    public void getSearChUserData(String searChContent) {

      this.  sousuoContent=searChContent;
        // Page 1 makes the response replace the previous search's rows.
        pageNum = 1;

        getSearchData();
    }

    /**
     * Reads pageNum and sousuoContent when called, so callers set both first; the callback reads
     * pageNum again when the response arrives.
     */
    private void getSearchData() {

        HttpParams params = new HttpParams();
        params.put("pageno",""+pageNum);
        params.put("sousuo",""+sousuoContent);

        EasyHttp.post(BaseNetWorkAllApi.APP_searchUser)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("====用户搜索onError==","=="+e.getMessage());

                        // On page 1 only the refresh is ended. On later pages load-more is ended
                        // and pageNum steps back, so the next load-more asks for the same page:
                        // failing on 3 leaves 2, and the next load-more requests 3 again.
                        if (pageNum == 1) {

                            // The view fields are nulled by unbind, and a response can arrive
                            // after that.
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh(true);
                            }
                        } else {

                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }
                            pageNum--;
                        }

                        if(stateLayout!=null){

                            // Every error, whatever its cause, shows the no-network view.
                            stateLayout.showNoNetworkView();
                        }

                    }

                    @Override
                    public void onSuccess(String data) {

                        hideLoading();
                        Log.i("=====用户搜索onSuccess==","=="+data);


                        try {
                            JSONObject jsonObject=new JSONObject(data);
                            // Only code 0 is parsed into rows; any other code ends the refresh
                            // state and toasts the server's msg.
                            if (jsonObject.getInt("code") == 0) {

                                SearchUserDataBean searchUserDataBean = new Gson().fromJson(data, SearchUserDataBean.class);
                                List<SearchUserDataBean.DataBean> dataBeans = searchUserDataBean.getData();

                                if (pageNum == 1) {

                                    dataBeansUser.clear();
                                    dataBeansUser.addAll(dataBeans);

                                    if (smartrefreshlayout_atten != null) {
                                        smartrefreshlayout_atten.finishRefresh(true);
                                    }

                                } else {

                                    // An empty later page marks the end so load-more stops firing;
                                    // finishLoadMore below still runs.
                                    if (dataBeans.size() == 0) {

                                        if (smartrefreshlayout_atten != null) {
                                            smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                    dataBeansUser.addAll(dataBeans);

                                    if (smartrefreshlayout_atten != null) {
                                        smartrefreshlayout_atten.finishLoadMore();
                                    }
                                }

                                // A full notify, since the list is either replaced or extended.
                                baseRVAdapter.notifyDataSetChanged();

                            }else{


                                if (pageNum == 1) {
                                    if (smartrefreshlayout_atten != null) {
                                        smartrefreshlayout_atten.finishRefresh(true);
                                    }

                                } else {
                                    if (smartrefreshlayout_atten != null) {
                                        smartrefreshlayout_atten.finishLoadMore();
                                    }
                                    // Same rollback as in onError, so a rejected page is requested
                                    // again on the next load-more.
                                    pageNum--;
                                }

                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                            }

                            // Reached after both the success and the non-zero code branches, but
                            // skipped when JSON parsing throws.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Shows the empty view and hides the list when the adapter has no rows; otherwise shows the
     * list and hides the state view.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {

            smartrefreshlayout_atten.setVisibility(View.GONE);

            if(stateLayout!=null){

                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.VISIBLE);
            }
        }
    }

}
