/*
 * Shows a scrolling list of comment notices, fetched page by page from a POST endpoint; each row
 * shows an avatar, nickname, time, an image and the text. initView builds an adapter over the
 * shared likeBean list, hooks the refresh and load-more gestures, and starts the first fetch. All
 * three paths go through getPingLunData, whose callback either replaces or extends likeBean, then
 * stops the indicator that fansPage points to. The adapter reads likeBean directly, so the list is
 * changed only just before notifyDataSetChanged.
 */
package com.torteren.smallwoldproject.activity.message;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CommentNoticeBean;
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
 * Paged list of comment notices. Pull-to-refresh reloads page 1 and load-more appends the next
 * page. fansPage holds the page of the most recent request, or the last loaded page after a
 * failed load-more.
 */
public class CommentNoticeActivity extends BaseActivity {
    /**
     * These three fields are filled by CommentNoticeActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.iv_finish) ImageView iv_finish;
    @BindView(R.id.recy_hotView) RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout) SmartRefreshLayout smartrefreshlayout;

    /**
     * Read by the response callback as well as the listeners: a value of 1 selects the
     * replace-the-list path, and anything higher selects the append path.
     */
    private int fansPage = 1;
    /**
     * Owned here and handed to the adapter by reference, so it is always changed in place and
     * never reassigned.
     */
    private List<CommentNoticeBean.DataEntity> likeBean = new ArrayList<>();
    private BaseRVAdapter adapter;

    /**
     * The click on iv_finish reaches this method through the debouncing listener set up in the
     * ViewBinding.
     */
    @OnClick(R.id.iv_finish)
    public void iv_finish(){
        finish();
    }

    @Override
    protected void initView() {
        recy_hotView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new BaseRVAdapter(this, likeBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_comment_notice_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int i) {
                SimpleDraweeView image_heard = holder.itemView.findViewById(R.id.image_heard);
                // Prefixing with "" turns a null pic into the text "null" instead of passing null
                // to the loader.
                HelperGlide.loadHead(CommentNoticeActivity.this, "" + likeBean.get(i).getPic(),image_heard);

                TextView nickname = holder.getTextView(R.id.nickname);
                nickname.setText(likeBean.get(i).getNick());
                TextView tv_createTime = holder.getTextView(R.id.tv_createTime);
                tv_createTime.setText(likeBean.get(i).getCreatetime());
                Round10ImageView circle_image = (Round10ImageView) holder.itemView.findViewById(R.id.circle_image);
                // Unlike the avatar, the dynamic image value is passed as-is, without string
                // conversion.
                HelperGlide.loadImg(CommentNoticeActivity.this,likeBean.get(i).getDynamicimg(),circle_image);
                TextView tv_content = holder.getTextView(R.id.tv_content);
                tv_content.setText(likeBean.get(i).getNeirong());
            }
        };
        recy_hotView.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response take the clear-and-replace branch rather than
                // appending.
                fansPage = 1;
                getPingLunData();
                // The indicator is stopped right away, without waiting for the response; the
                // callback calls finishRefresh again when the response arrives.
                smartrefreshlayout.finishRefresh(true);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and rolled back on a request error.
                // After a failed page 3, the next load-more asks for page 3 again.
                fansPage++;
                getPingLunData();
            }
        });
        // The initial load runs with fansPage at 1, so its response is handled exactly like a
        // pull-to-refresh.
        getPingLunData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_notice;
    }

    /**
     * Left empty; all setup and the first request happen in initView.
     */
    @Override
    protected void initData() {

    }

    private void getPingLunData(){
        HttpParams params = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        // The token travels as a header; string concatenation sends the text "null" if the token
        // is null.
        httpHeaders.put("token",""+userDataBean.getToken());
        // The page number is sent as a string parameter, taken from fansPage at the moment of the
        // call.
        params.put("pageno",""+fansPage);
        EasyHttp.post(BaseNetWorkAllApi.APP_getPingLunList)
                .params(params)
                .accessToken(true)
                .headers(httpHeaders)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // The branch reads fansPage when the response arrives, not the value that
                        // was sent with the request.
                        if (fansPage == 1) {
                            // unbind sets this field to null, so every use of it in the callback
                            // is guarded against a response arriving after that.
                            if (smartrefreshlayout != null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else{
                            if (smartrefreshlayout != null){
                                smartrefreshlayout.finishLoadMore();
                            }
                            fansPage--;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException if "code" is missing or not a number,
                            // which sends control to the catch block.
                            int code = jsonObject.getInt("code");
                            // a response without "page" is rejected here
                            jsonObject.getInt("page");
                            // A code of 0 is the only case in which the list changes.
                            if (code == 0) {
                                // The body is parsed a second time, with Gson, into the bean that
                                // carries the row list.
                                CommentNoticeBean commentNoticeBean = new Gson().fromJson(s,CommentNoticeBean.class);
                                List<CommentNoticeBean.DataEntity> data = commentNoticeBean.getData();
                                if (fansPage == 1) {
                                    // Clearing before addAll replaces the content in place, so the
                                    // adapter keeps the same list object.
                                    likeBean.clear();

                                    likeBean.addAll(data);
                                    if (smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    // An empty page leaves fansPage at the page that was
                                    // requested, and finishLoadMoreWithNoMoreData puts the layout
                                    // into its no-more-data state.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    likeBean.addAll(data);
                                    if (smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // A single notify covers both the replace and append cases.
                                adapter.notifyDataSetChanged();
                            }else{
                                // A nonzero code leaves the list untouched; a failed load-more
                                // steps the page back, and the server's "msg" text is shown.
                                if (fansPage == 1) {
                                    if (smartrefreshlayout != null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else{
                                    fansPage--;
                                    if (smartrefreshlayout != null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body, or one lacking "code" or "page", ends up here: no
                            // toast and no list change; the indicators are stopped and a failed
                            // load-more's page is stepped back.
                            e.printStackTrace();
                            if (smartrefreshlayout != null){
                                if (fansPage == 1) {
                                    smartrefreshlayout.finishRefresh(true);
                                }else{
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                            if (fansPage > 1) {
                                fansPage--;
                            }
                        }
                    }
                });
    }

}
