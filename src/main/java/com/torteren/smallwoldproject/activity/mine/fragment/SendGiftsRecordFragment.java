/*
 * Shows a paged, pull-to-refresh list of gift records fetched by POSTing leixing "2" and the
 * current page number. The JSON reply is parsed with Gson. Each row shows an avatar and a gift
 * image loaded through HelperGlide, a name, the gift, an "x"-prefixed quantity, a labelled value
 * with a plus and a time. Refresh, load-more, retry and the reply callbacks share one page counter
 * and one row list that the adapter reads. After a successful reply, check() switches between the
 * list and the empty view.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.util.Log;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendGiftsRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView and read by check(), which runs from load-more and from successful
     * replies.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page number sent with each request; 1 makes the reply replace the list instead of appending.
     */
    private int pageno = 1;
    /**
     * Rows that onBind reads by position; the reply handlers change this same list object in
     * place.
     */
    private List<GifsListDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_gifts_record;
    }

    @Override
    protected void initData() {
        // Refresh resets to page 1, so the next successful reply clears the old rows first.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno = 1;
                getReactancerData();

            }
        });
        // Raises the page before sending, so this request asks for the page after the last one
        // loaded.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageno += 1;
                getReactancerData();
                check();
            }
        });
        // Retry from the state layout's no-network or empty view restarts at page 1; loginClick
        // has no action.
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
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // onBind fills one row from dataBeanList at position po, and every view type uses the same
        // gift item layout.
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int po) {
                // Both image views are cast to SimpleDraweeView, so the item layout must declare
                // these ids with that type or the cast throws ClassCastException.
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);

                // The avatar and gift image URLs are built by string concatenation, so a null URL
                // reaches HelperGlide as the text "null".
                HelperGlide.loadHead(getActivity(), dataBeanList.get(po).getTouxiang() + "", image_heard);
                tv_text_account.setText("" + dataBeanList.get(po).getMingzi());
                tv_peopleSend.setText("" + dataBeanList.get(po).getLiwu());
                HelperGlide.loadImg(getActivity(), "" + dataBeanList.get(po).getLiwutupian(), recyc_gift);
                // The quantity gets an "x" prefix, e.g. 3 shows as "x3"; the next line puts the
                // value after a fixed label that ends in "+".
                tv_rece_send.setText("x" + dataBeanList.get(po).getLiwushuliang());
                tv_meili_or_gongxian.setText("贡献值+" + dataBeanList.get(po).getMeilishuliang());
                tv_liwuTime.setText("" + dataBeanList.get(po).getShijian());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // Initial request for page 1, sent after the adapter is set.
        getReactancerData();
    }

    /**
     * Posts leixing "2" and pageno to the gift-list endpoint with an access token and a timestamp;
     * the handlers read pageno at reply time to tell a refresh from a load-more.
     */
    private void getReactancerData() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "2")
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====送礼=onError==", e.getMessage() + "==");
                // The value of pageno at reply time decides which indicator is closed; a failed
                // load-more steps pageno back so the next one asks for the same page.
                if (pageno == 1) {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishRefresh(true);
                } else {
                    pageno -= 1;
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishLoadMore();
                }
                // The no-network view replaces the content for a failure on any page, including a
                // load-more after rows are already shown.
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====送礼=Oneo==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success requires code 0; any other code takes the else branch, which toasts
                    // the reply's msg field.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        GifsListDataBean gifsListDataBean = gson.fromJson(s, GifsListDataBean.class);
                        List<GifsListDataBean.DataBean> data = gifsListDataBean.getData();
                        // First page: replace all rows. Later pages: append, and an empty page
                        // tells the refresh layout there is no more data.
                        if (pageno == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh(true);
                        } else {
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null)
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        // Rebinds all rows, then check() decides between the list and the empty
                        // view.
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        // Steps the page counter back as onError does but leaves the current view
                        // showing.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh(true);
                        } else {
                            pageno -= 1;
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed to the log.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Zero adapter items shows the empty view and hides the refresh layout; any rows hide the
     * state layout and show the list.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null)
                smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);

            if (smartrefreshlayout != null)
                smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }

}
