/*
 * Shows one comment with its replies, pages the replies in from the server, and lets the user post
 * a reply or toggle a like on the comment. The comment id, like state and like count arrive as
 * intent extras and are kept in fields. Pull-to-refresh, load-more and the empty-state retry all
 * set `pageNo` and call `getPingLunHFXQ`. Each response refills the comment header and then
 * replaces or extends the shared reply list. `check` then chooses between the list and the empty
 * view. Posting a reply resets to page 1 and reloads. A like change is applied to the local state
 * and count only after the server returns code 0.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.torteren.smallwoldproject.bean.PingLunHFXQDataBean;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Describe: 评论回复页面
 */
public class CommentReplyActivity extends BaseActivity{

    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.comm_name)
    TextView comm_name;

    @BindView(R.id.comm_count)
    TextView comm_count;

    @BindView(R.id.iv_sexPL)
    ImageView iv_sexPL;

    @BindView(R.id.iv_pinglDZ)
    ImageView iv_pinglDZ;

    @BindView(R.id.tv_pinglunDZNum)
    TextView tv_pinglunDZNum;

    @BindView(R.id.edit_commit)
    EditText edit_commit;

    /**
     * Page asked for by the next list request. Page 1 means the response replaces the list, and a
     * higher page means it is appended. Listeners set this before calling, and the error paths
     * step it back.
     */
    private int pageNo=1;
    /**
     * Backing list shared with the adapter, whose `onBind` reads it by position. Every change to
     * it is followed by `notifyDataSetChanged`.
     */
    private List<PingLunHFXQDataBean.DataBean.ListBean>HfdataBeanList=new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    /**
     * `commentid` goes into every request. `dzstate` is compared as an integer, where 1 means
     * already liked. `pinglunDZNum` is kept as text and parsed when the count is adjusted locally.
     */
    private String commentid,dzstate,pinglunDZNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initData() {
        initTitle("回复详情","",true);
        commentid=getIntent().getStringExtra("commentid");
        dzstate=getIntent().getStringExtra("dzstate");
        pinglunDZNum=getIntent().getStringExtra("pinglunDZNum");
        // String concatenation turns a missing extra into the text "null" rather than throwing.
        tv_pinglunDZNum.setText(""+pinglunDZNum);
        // With no like-state extra the icon keeps its layout default, and the like click also does
        // nothing.
        if (dzstate!=null){
            if (Integer.parseInt(dzstate)==1){      //1表示点过赞
                iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_red);
            }else {
                iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_huise);
            }
        }
    }

    @Override
    protected void initView() {
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        //支持下拉刷新和加载更多
        // 监听刷新事件
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, so the response replaces the whole list.
                pageNo = 1;
                getPingLunHFXQ();
            }
        });
        // 加载更多监听
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the request asks for the next page. If it
                // fails, the error handling decrements it again.
                pageNo++;
                getPingLunHFXQ();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty/error view shows the loading state and reloads from page 1.
                stateLayout.showLoddingView();
                pageNo = 1;
                getPingLunHFXQ();
            }
            @Override
            public void loginClick() {

            }
        });
        //list适配器
        baseRVAdapter=new BaseRVAdapter(this, HfdataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item_xiangqing;
            }
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Each row shows avatar, nickname, reply text and time from the same list entry.
                // The `""+` prefix turns a null field into the text "null".
                ImageView user_icon = holder.getImageView(R.id.heard_image);
                HelperGlide.loadHead(CommentReplyActivity.this, ""+HfdataBeanList.get(position).getPic(), user_icon);
                holder.getTextView(R.id.comm_name).setText(""+HfdataBeanList.get(position).getNick());
                holder.getTextView(R.id.comm_count).setText(""+HfdataBeanList.get(position).getNeirong());
                holder.getTextView(R.id.tv_pinluntime).setText(""+HfdataBeanList.get(position).getCreatetime());

            }
        };
        recy_gectcomm_view.setAdapter(baseRVAdapter);
        // First load: `pageNo` is still 1 here, so this fetches the first page.
        showLoading();
        getPingLunHFXQ();
    }


    @OnClick(R.id.ll_pinglunDZ)
    public void ll_pinglunDZ(){
        // Sends "2" when the comment is currently liked (state 1) and "1" otherwise.
        if (dzstate!=null){
            if (Integer.parseInt(dzstate)==1){
                OnclickPingLun("2");
            }else {
                OnclickPingLun("1");
            }
        }
    }

    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit(){
        // Blank input is rejected locally and no request is sent.
        if (TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastshowUtils.showToastSafe("请输入评论内容");
            return;
        }
        sendGoPingLunHF();
    }



    /**
     *  给评论回复
     */
    private void sendGoPingLunHF() {
        HttpParams params = new HttpParams();
        params.put("commentid",commentid);
        params.put("message",edit_commit.getText().toString());
        // The overlay is hidden in both callbacks, whatever the outcome.
        showLoading();
        (EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====给评论回复==","=="+s);
                try {
                    JSONObject jo = new JSONObject(s);
                    // Code 0 means success. Only then is the input cleared and the list reloaded.
                    // The server's msg is shown as a toast for any code.
                    if (jo.getInt("code")==0){
                        Gson gson = new Gson();
                        edit_commit.setText("");
                        // After a reply succeeds the list is rebuilt from page 1.
                        pageNo = 1;
                        getPingLunHFXQ();
                    }
                    ToastshowUtils.showToastSafe(jo.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *  对评论点赞或者取消点赞
     */
    private void OnclickPingLun(String types) {
        HttpParams params = new HttpParams();
        params.put("commentid",""+commentid);
        params.put("type",""+types);
        showLoading();
        (EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getInt("code")==0){
                        Gson gson = new Gson();
                        // The like state and count are flipped locally without refetching. For
                        // example, state "1" with count "5" becomes state "2", count 4 and the
                        // grey icon. State "2" with count "5" becomes state "1", count 6 and the
                        // red icon.
                        if (Integer.parseInt(dzstate)==1){   //判断点没点过赞
                            dzstate="2";
                            int pinglunDZNum2=Integer.parseInt(pinglunDZNum);
                            pinglunDZNum2=pinglunDZNum2-1;
                            pinglunDZNum=""+pinglunDZNum2;
                            tv_pinglunDZNum.setText(""+pinglunDZNum2);
                            iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_huise);
                        }else {
                            dzstate="1";
                            int pinglunDZNum2=Integer.parseInt(pinglunDZNum);
                            pinglunDZNum2=pinglunDZNum2+1;
                            pinglunDZNum=""+pinglunDZNum2;
                            tv_pinglunDZNum.setText(""+pinglunDZNum2);
                            iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_red);
                        }
                    }
                    ToastshowUtils.showToastSafe(jo.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取--评论回复-详情（list）
     */
    private void getPingLunHFXQ() {
        (EasyHttp.post(BaseNetWorkAllApi.APP_getDhuifuList)
                .params("commentid",""+commentid)                 //评论ID
                .params("pageNo",""+pageNo)            //第几页
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The footer or header to close depends on pageNo. On a failed load-more pageNo
                // is stepped back, so the next load-more asks for that page again.
                if (pageNo == 1) {
                    if (null != smartrefreshlayout) smartrefreshlayout.finishRefresh();
                } else {
                    if (null != smartrefreshlayout) smartrefreshlayout.finishLoadMore();
                    pageNo--;
                }
            }
            @Override
            public void onSuccess(String s) {
                // Hides the loading overlay from `initView` or from a posted reply. Refresh and
                // load-more indicators are closed separately below.
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getInt("code")==0){
                        Gson gson = new Gson();
                        PingLunHFXQDataBean homesDataBean = gson.fromJson(s, PingLunHFXQDataBean.class);
                        List<PingLunHFXQDataBean.DataBean.ListBean>HfdataBeanList2=homesDataBean.getData().getList();

                        // The header comment's avatar, name, text and sex icon are refilled from
                        // every successful page, not only page 1.
                        HelperGlide.loadHead(CommentReplyActivity.this, ""+homesDataBean.getData().getPlimg(), heard_image);
                        comm_name.setText(""+homesDataBean.getData().getPlname());      //当评论宝主名
                        comm_count.setText(""+homesDataBean.getData().getPl());         //宝主评论数据

                        if (homesDataBean.getData().getPlsex()==1){     //添加评论时的性别：1男 2女
                            iv_sexPL.setImageResource(R.drawable.man_icon);
                        }else if (homesDataBean.getData().getPlsex()==2){
                            iv_sexPL.setImageResource(R.drawable.girl_icon);
                        }else {
                            iv_sexPL.setImageResource(R.drawable.sex_icon_moren);
                        }

                        // Page 1 clears the list before adding, so a refresh or a post-reply
                        // reload never duplicates rows.
                        if (pageNo==1){
                            HfdataBeanList.clear();
                            if (null != smartrefreshlayout) smartrefreshlayout.finishRefresh();
                            HfdataBeanList.addAll(HfdataBeanList2);
                        }else {
                            // An empty later page marks the footer as having no more data. For
                            // example, if page 3 returns 0 items, load-more is closed in
                            // no-more-data mode and the list stays as it was.
                            if (HfdataBeanList2.size()==0){
                                if (null != smartrefreshlayout) smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            if (null != smartrefreshlayout) smartrefreshlayout.finishLoadMore();
                            HfdataBeanList.addAll(HfdataBeanList2);
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    }else {
                        if(pageNo==1) {
                            if (null != smartrefreshlayout) smartrefreshlayout.finishRefresh();
                        }else {
                            if (null != smartrefreshlayout) smartrefreshlayout.finishLoadMore();
                            pageNo--;
                        }
                    }
                    ToastshowUtils.showToastSafe(""+jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * With no rows, the refresh layout is hidden and the state layout shows its empty view, whose
     * retry becomes the way to reload. With rows, the list is shown again.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (null != stateLayout) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (null != stateLayout) {
                stateLayout.setVisibility(View.GONE);
            }
            if (null != smartrefreshlayout) smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }
}
