/*
 * Shows a paged list of platform activities fetched by POST request and shown in a RecyclerView
 * inside a pull-to-refresh layout. initView wires three triggers: pull to refresh, load more and
 * the state layout's refresh button. Each one sets or changes pageno and then calls
 * getSTerraceData, which also runs once on start. The request callback either replaces the shared
 * dataBeanList (page 1) or appends to it, and closes the matching refresh or load-more animation.
 * It then calls check, which shows the empty view when the adapter has no items and the list
 * otherwise. pageno and dataBeanList are shared by the listeners, the adapter and the callback.
 */
package com.torteren.smallwoldproject.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.TrraceActivtyBean;
import com.torteren.smallwoldproject.utils.FilletTransformation;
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
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:平台列表页面
 */
public class TerraceListActivity extends BaseActivity {

    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page number sent to the server. The value 1 means a fresh load that replaces the list, and
     * any higher value means an append. Refresh and the state layout's refresh button set it to 1;
     * load more raises it.
     */
    private int pageno=1;
    /**
     * Backing list shared with the adapter. It is changed in place (cleared and added to), not
     * replaced, so the adapter built over it keeps seeing the current items.
     */
    private List<TrraceActivtyBean.DataBean> dataBeanList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_terrace_list;
    }
    @Override
    protected void initData() {
        initTitle("平台活动","",true);
    }
    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno=1;
                getSTerraceData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more steps pageno back so the
                // next load-more asks for the same page again.
                pageno++;
                getSTerraceData();
                // Runs check on the items held right now; onSuccess runs check again after the new
                // page has been merged.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the state layout's loading view while page 1 is fetched again.
                stateLayout.showLoddingView();
                pageno = 1;
                getSTerraceData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_message.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // Each row loads its image through FilletTransformation(10) with a placeholder, shows
        // time, title and the message rendered as HTML, and opens the detail screen when tapped.
        baseRVAdapter=new BaseRVAdapter(this,dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView iv_system_image=holder.getImageView(R.id.iv_system_image);
                // String concatenation turns a null field into the text "null" rather than passing
                // null on to Glide or setText.
                Glide.with(TerraceListActivity.this).load(""+dataBeanList.get(position).getImage())
                        .placeholder(R.drawable.bannerr_eoor_iconeee)
                        .apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into(iv_system_image);
                holder.getTextView(R.id.tv_messageTime).setText(""+dataBeanList.get(position).getCreatetime());
                holder.getTextView(R.id.tv_messageTitle).setText(""+dataBeanList.get(position).getTitle());
                TextView tv_messageContent=holder.getTextView(R.id.tv_messageContent);
                // RichText parses the message as HTML and renders it into the TextView.
                RichText.fromHtml(""+dataBeanList.get(position).getMessage()).into(tv_messageContent);
                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the message text itself under "messageContent"
                        // and the marker "Terrace" under "MessageType".
                        startActivity(new Intent(TerraceListActivity.this,SystemMessageDetailsActivity.class)
                                .putExtra("MessageType","Terrace")
                                .putExtra("messageContent",""+dataBeanList.get(position).getMessage()));
                    }
                });
            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // Shows the base activity's loading indicator; both callbacks below call hideLoading.
        showLoading();
        getSTerraceData();
    }
    /**
     * 获取平台活动数据
     */
    private void getSTerraceData() {
        // Builds the POST for the current pageno, with the accessToken and timeStamp flags set on
        // the request.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getpingtaiList)
                .params("pageno",pageno+"")
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====平台活动=onError==", e.getMessage()+"==");
                // On failure, page 1 only closes the refresh animation; a later page closes load
                // more and steps back, e.g. a failed request for page 3 leaves pageno at 2. The
                // null checks cover fields cleared by unbind.
                if (pageno==1){
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishRefresh();
                    }
                }else {
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageno--;
                }
                // Any failure, on the first page or a later one, switches the state layout to its
                // no-network view.
                if (stateLayout!=null){
                    stateLayout.showNoNetworkView();
                }
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====平台活动==", "======"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // A code of 0 marks success. Any other code shows the server's msg as a toast
                    // and leaves the list unchanged.
                    if (jsonObject.getInt("code")==0){
                        // The same string is parsed twice: with JSONObject for code and msg, and
                        // with Gson into the bean for the data list.
                        TrraceActivtyBean trraceActivtyBean = new Gson().fromJson(s,TrraceActivtyBean.class);
                        List<TrraceActivtyBean.DataBean> dataBeanData = trraceActivtyBean.getData();
                        // Page 1 replaces the whole list, so a refresh discards every page loaded
                        // before it.
                        if (pageno==1){
                            dataBeanList.clear();
                            dataBeanList.addAll(dataBeanData);
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }
                        }else {
                            // An empty later page marks that there is no more data. Appending it
                            // changes nothing, e.g. zero items for page 4 leave the list as it was
                            // and pageno at 4.
                            if (dataBeanData.size()==0){
                                if (smartrefreshlayout!=null){
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanList.addAll(dataBeanData);
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Redraws every row, because the list was changed in place.
                        baseRVAdapter.notifyDataSetChanged();
                }else {
                        if (pageno==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }
                        }else {
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                }
                    // Runs after both success and error codes, so the empty view follows the final
                    // item count. It is skipped if parsing throws.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Switches between the list and the empty view by the adapter's item count. With 0 items the
     * refresh layout goes GONE and the state layout shows its empty view; with 1 or more it is the
     * other way round.
     */
    private void check() {
        if (baseRVAdapter.getItemCount()==0){
            if (smartrefreshlayout!=null){
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        }else {
            if (stateLayout!=null){
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout!=null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
