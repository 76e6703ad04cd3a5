/*
 * Shows a paged, pull-to-refresh list of records, each row giving a content text, a time and an
 * amount with a leading plus. Rows are fetched by POSTing leixing "1" and the current page number,
 * and the JSON reply is parsed with Gson. One mutable list feeds the adapter, and a page counter
 * is shared by refresh, load-more, retry and the reply callbacks. Refresh and retry reset the
 * counter to 1, load-more raises it before sending, and the reply handlers lower it again when a
 * later page fails. After each successful reply, check() switches between the list and the state
 * layout's empty view.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.ReactanceCZBean;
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

public class ReactancerRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Built in initView; check() calls getItemCount on it, so it must be set before check() runs.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page to request; 1 means the reply replaces the list rather than appending to it.
     */
    private int pageno = 1;
    /**
     * Rows read by onBind through this field; the reply handlers clear or append to this same list
     * object rather than assigning a new one.
     */
    private List<ReactanceCZBean.DataBean>listBeanList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reactancer_record;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh restarts at page 1, so the reply handler clears the old rows before
        // adding the new ones.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno =1;
                getReactancerData();

            }
        });
        // Load-more raises the page before sending, so this request asks for the page after the
        // last one loaded.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageno +=1;
                getReactancerData();
                check();
            }
        });
        // Retry from the state layout restarts at page 1; loginClick does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Swaps in the loading view and requests the first page again.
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
        recyview_react.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Anonymous adapter: onBind fills the row at position po from listBeanList, and
        // getLayoutId returns the same item layout for every view type.
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int po) {
                TextView moeny_text = holder.getTextView(R.id.moeny_text);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_rightText = holder.getTextView(R.id.tv_rightText);

                // Concatenating with "" turns each getter result into text, so a null field shows
                // as "null" instead of throwing.
                moeny_text.setText(""+listBeanList.get(po).getNeirong());
                tv_time.setText(""+listBeanList.get(po).getTime());
                // The amount always gets a leading plus, e.g. 50 displays as "+50".
                tv_rightText.setText("+"+listBeanList.get(po).getQianshu());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_reactancer_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // First request for page 1, sent once the adapter is attached.
        getReactancerData();
    }

    /**
     * Builds a POST with leixing "1" and pageno as a string, marked to carry an access token and a
     * timestamp. The reply handlers branch on pageno as it stands when the reply arrives.
     */
    private void getReactancerData() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "1")
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On error, page 1 closes the refresh indicator, and a later page closes load-more
                // and steps pageno back. For example, a failed request for page 3 leaves pageno at
                // 2, so the next load-more asks for page 3 again.
                hideLoading();
                Log.i("=====充值列表=onError==", e.getMessage() + "==");
                if (pageno==1){
                    if (smartrefreshlayout!=null)
                        smartrefreshlayout.finishRefresh(true);
                }else {
                    pageno -= 1;
                    if (smartrefreshlayout!=null)
                        smartrefreshlayout.finishLoadMore();
                }
                // A failure on any page, even a load-more with rows already shown, replaces the
                // content with the no-network view.
                if (stateLayout!=null)
                    stateLayout.showNoNetworkView();

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====充值列表=Oneo==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a code of 0 counts as success; any other code takes the else branch,
                    // which shows the reply's msg as a toast.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        ReactanceCZBean reactanceCZBean  = gson.fromJson(s, ReactanceCZBean.class);
                        List<ReactanceCZBean.DataBean> data = reactanceCZBean.getData();
                        // Page 1 replaces all rows; later pages append.
                        if (pageno==1){
                            listBeanList.clear();
                            listBeanList.addAll(data);
                            if (smartrefreshlayout!=null)
                                smartrefreshlayout.finishRefresh(true);
                        }else {
                            // An empty later page tells the refresh layout there is no more data;
                            // the empty result is still appended (adding nothing), and
                            // finishLoadMore is called after it.
                            if (data.size()==0){
                                if (smartrefreshlayout!=null)
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            listBeanList.addAll(data);
                            if (smartrefreshlayout!=null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        // Rebinds every row, then check() picks the list or the empty view from
                        // the new item count.
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        // For a non-zero code, the indicator handling and page rollback are the
                        // same as in onError, but the state layout is not switched.
                        if (pageno==1){
                            if (smartrefreshlayout!=null)
                                smartrefreshlayout.finishRefresh(true);
                        }else {
                            pageno -= 1;
                            if (smartrefreshlayout!=null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that cannot be parsed as JSON is only printed to the log.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Zero adapter items hides the refresh layout and shows the state layout's empty view; any
     * rows hide the state layout and show the refresh layout.
     */
    private void check() {
        if (baseRVAdapter.getItemCount()==0){
            smartrefreshlayout.setVisibility(View.GONE);
            if(stateLayout!=null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        }else{
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (smartrefreshlayout!=null)
                smartrefreshlayout.setVisibility(View.VISIBLE);

        }
    }
}
