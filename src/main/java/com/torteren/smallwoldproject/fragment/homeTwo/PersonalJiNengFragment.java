/*
 * Shows a user's skill list on the detail page, paging skills from the server into a vertical list
 * whose order button opens the order confirmation screen. onAttach takes the self-or-other flag
 * and user id from the host activity; initView builds the adapter and fetches page 1, and initData
 * wires the retry and load-more listeners. getMyJiNengata posts the current pageno, merges the
 * page into jinengList, hands that list to the adapter, and check() then picks between the list
 * and the empty state. It also holds a bottom popup with two WeChat share buttons that build a web
 * page share request.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.ConfirmOrderActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.adapter.ImageAdapter;
import com.torteren.smallwoldproject.adapter.PersonalJiNengAdapter;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.bean.MyJiNengBean;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页-个人详情=个人技能页面
 */
public class PersonalJiNengFragment extends BaseFragment{

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    private PersonalJiNengAdapter adapter;
    /**
     * Holds "self" or another value from the host activity; getMyJiNengata uses it to pick which
     * user id to send.
     */
    private String isSelfOrOther;
    private String UserId;//用户id
    private GridLayoutManager gridLayoutManager;
    private ImageAdapter imageAdapter;
    /**
     * Page number sent to the server: 1 replaces the list, higher values append, and a failed load
     * steps it back by one.
     */
    private int pageno = 1;
    private IWXAPI wxApi;
    private PopupWindow popupWindow;
    private View inflate;
    private LinearLayout ll_image_layout;
    private RecyclerView recyc_image_view;
    private int PAGE_SIZE = 20;
    /**
     * Backing list passed to the adapter and read on order taps, so its positions must match the
     * adapter's rows.
     */
    private List<MyJiNengBean.DataBean> jinengList=new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be PersonalDetailsActivity; any other host throws
        // ClassCastException here.
        PersonalDetailsActivity  activity= (PersonalDetailsActivity) context;
        isSelfOrOther = activity.toisSelfOrOtherValue();//状态值
        UserId=activity.toUseridValue();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_jineng;
    }

    @Override
    protected void initData() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the error or empty view restarts at page 1, so the fetched page
                // replaces the list.
                stateLayout.showLoddingView();
                pageno = 1;
                getMyJiNengata();
            }

            @Override
            public void loginClick() {

            }
        });
        // Pull-to-refresh is switched off, so from the gesture only load-more reaches the fetch.
        mRefreshLayout.setEnableRefresh(false);
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
           pageno=1;
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
             // The page is advanced before the fetch, and the callbacks step it back on failure,
             // e.g. 1 to 2, error back to 1, next load-more asks for 2 again.
             pageno++;
             getMyJiNengata();
             // Both lines run at once, before the asynchronous response arrives, so they act on
             // the list as it is now.
             mRefreshLayout.finishLoadMore();
             check();
        });
    }
    @Override
    protected void initView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // The adapter gets its data later, through refreshData in the success callback.
        adapter=new PersonalJiNengAdapter(getActivity());
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        adapter.setOnclickDZ(new PersonalJiNengAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickXiaDan(int position) {
                //去下单
                String jinengid = jinengList.get(position).getId()+"";
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                // The skill id and the page owner's UserId are passed as string extras under
                // "jinengid" and "userid".
                intent.putExtra("jinengid",jinengid);
                intent.putExtra("userid",UserId);
                startActivity(intent);
            }
        });
        recy_hotView.setAdapter(adapter);
        getMyJiNengata();
    }

    /**
     * Opens a bottom popup with friend and moments share buttons and dims the window behind it.
     */
    private void GoYaoqingDialog() {
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        //设置创建view
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白获取焦点
        popupWindow.setFocusable(true);
        //设置点击外部可以消失
        popupWindow.setOutsideTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//动画效果
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the activity window to 0.8 opacity; the dismiss listener sets it back to 1, so any
        // way of closing the popup restores it.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        //从底部显示
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);

        //好友
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the listener that restores the window opacity before the share
                // request is sent.
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        //朋友圈
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
    }

    /**
     * flag 0 sends to a chat session; any other value sends to the timeline.
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is the invite-register base URL with the current user's code appended.
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getResources().getString(R.string.app_name);
        msg.description = "邀请好友";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    //查询技能列表
    private void getMyJiNengata() {
        // The id sent depends on isSelfOrOther: "self" sends the signed-in user's id from
        // userDataBean, any other value sends UserId, and null sends no userid at all.
        HttpParams params=new HttpParams();
        if (isSelfOrOther != null) {//自己传递自己的用户id,别人传递另一个用户的id，用来区分是自己还是别人
            if (isSelfOrOther.equals("self")) {//自己
                params.put("userid",""+userDataBean.getUserId());
            } else {//别人
                params.put("userid",""+UserId);
            }
        }
        params.put("pageno",""+pageno);
        // The post carries an access token and a timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserJiNeng).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() +"==");
                // On page 1 only the refresh is finished; on later pages pageno steps back so the
                // next attempt asks for the same page.
                if (pageno == 1) {
                    if (mRefreshLayout!=null){
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    pageno--;
                    if (mRefreshLayout!=null){
                        mRefreshLayout.finishLoadMore();
                    }
                }
                if (stateLayout != null) {
                    // Any error shows the no-network view, even when earlier pages are already
                    // listed.
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Only code 0 counts as success; other codes roll the page back as an error
                    // does and leave the list untouched.
                    if (jsonObject.getInt("code") == 0) {
                        MyJiNengBean bean=new Gson().fromJson(s,MyJiNengBean.class);
                        List<MyJiNengBean.DataBean> list=bean.getData();
                        // Page 1 replaces the list; later pages append, e.g. 20 items shown plus a
                        // second page of 5 gives 25.
                        if (pageno == 1) {//第一页和刷新
                            jinengList.clear();
                            jinengList.addAll(list);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            //加载更多时没有数据
                            if (list.size() == 0) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            jinengList.addAll(list);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // The whole list is passed again and redrawn, then check() picks list or
                        // empty view from the adapter's item count.
                        adapter.refreshData(jinengList);
                        adapter.notifyDataSetChanged();
                        check();
                    }else{
                        if (pageno == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            pageno--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        jsonObject.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With no items the refresh layout is hidden and the state layout shows its empty view;
     * otherwise the state layout is hidden and the list is shown. The null checks cover calls made
     * after the views are unbound.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
