/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh, and lets the user act on
 * each order by posting a request to the server. getDingDanList fetches one page at a time using
 * the shared pageno field. Refresh resets pageno to 1 and replaces list, load-more increments it
 * and appends, and a failed page rolls it back. The adapter's onBind turns each order's
 * acceptance, refund and completion fields into a status text and a set of visible action buttons.
 * Each action (delete, cancel, confirm, refund) posts the order id, shows the server's msg as a
 * toast, and on code 0 calls autoRefresh so the list reloads from page 1.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.MineOrderDetailsActivity;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MyOrderBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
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
 * 订单
 */
public class MyOrderFragment extends BaseFragment {

    /**
     * Assigned by MyOrderFragment_ViewBinding. Its refresh and load-more gestures drive paging,
     * and successful order actions call autoRefresh on it to reload.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Shown instead of the list when a successful load leaves no items (see check) or when a list
     * request fails. Its retry click reloads page 1.
     */
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Created in initView over the list field itself, so changes to list appear once
     * notifyDataSetChanged is called.
     */
    private BaseRVAdapter adapter;
    /**
     * Rows the adapter binds by position. It is cleared and refilled when page 1 arrives and
     * appended to for later pages.
     */
    List<MyOrderBean.DataEntity> list = new ArrayList<>();
    /**
     * 1-based page sent to the server, shared by refresh, load-more and the retry view. After a
     * failed load-more it is decremented so the next attempt asks for the same page. Example: on
     * page 2, load-more sets 3; if that request fails, it goes back to 2.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initData() {
        // Retry from the empty or no-network view shows the loading view and requests page 1
        // again. loginClick does nothing here.
        state_layout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                state_layout.showLoddingView();
                pageno = 1;
                getDingDanList();
            }

            @Override
            public void loginClick() {
            }
        });
        // Starts the refresh animation; the refresh listener set below resets pageno to 1 and
        // requests the list.
        smartrefreshlayout.autoRefresh();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the success handler replaces list instead of
                // appending to it.
                pageno = 1;
                getDingDanList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; getDingDanList's failure paths undo
                // this by decrementing.
                pageno += 1;
                getDingDanList();
            }
        });
    }

    @Override
    protected void initView() {
        // Vertical list, not reversed.
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Every row uses the same layout whatever the viewType, and is filled from list at the
        // bound position.
        adapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_dingdan_adapter_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                SimpleDraweeView headView = holder.itemView.findViewById(R.id.image_heard);
                // The value is turned into a String by concatenation; a null reference becomes the
                // text "null".
                HelperGlide.loadHead(getActivity(), "" + list.get(position).getPic(), headView);

                // Tapping this area opens the order details screen (see its click listener below).
                LinearLayout ll_dingdan_detail = holder.itemView.findViewById(R.id.ll_dingdan_detail);

                //昵称
                RelativeLayout rv_gerentouxiang = holder.itemView.findViewById(R.id.rv_gerentouxiang);
                TextView tv_name = holder.getTextView(R.id.nickname);
                // The nickname is set only when non-empty; otherwise the view's existing text is
                // left as it is.
                if (!TextUtils.isEmpty(list.get(position).getNick())) {
                    tv_name.setText(list.get(position).getNick());
                }
                // 状态
                TextView tv_statue = holder.getTextView(R.id.tv_daijiedan);
                // 游戏背景图
                SimpleDraweeView sd_image = holder.itemView.findViewById(R.id.sd_image);
                HelperGlide.loadHead(getActivity(), "" + list.get(position).getJinengtypeimg(), sd_image);

                // 游戏名
                TextView tv_youxi = holder.getTextView(R.id.tv_youxi);
                if (!TextUtils.isEmpty(list.get(position).getJinengtypename())) {
                    tv_youxi.setText(list.get(position).getJinengtypename());
                }
                // 单价
                TextView tv_ju = holder.getTextView(R.id.tv_ju);
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getJinengmoney()))) {
                    tv_ju.setText(list.get(position).getJinengmoney() + "世界币/小时");
                }
                // 订单数量
                TextView tv_number1 = holder.getTextView(R.id.tv_number1);
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getXiadannum()))) {
                    // The quantity is shown with an x prefix; a value of 3 prints as x3.
                    tv_number1.setText("x" + list.get(position).getXiadannum());
                }
                // 订单总价
                TextView tv_money = holder.getTextView(R.id.tv_money);
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getZongmoney()))) {
                    tv_money.setText(list.get(position).getZongmoney() + "世界币");
                }
                // 订单时间
                TextView tv_create_time = holder.getTextView(R.id.tv_create_time);
                if (!TextUtils.isEmpty(list.get(position).getCreatetime())) {
                    // The creation time is shown after the order-time label.
                    tv_create_time.setText("下单时间" + list.get(position).getCreatetime());
                }
                // 申请退款
                TextView tv_shenqing = holder.getTextView(R.id.tv_shenqing);
                // 取消订单
                TextView tv_quxiao = holder.getTextView(R.id.tv_quxiao);
                // 确认完成
                TextView tv_queren = holder.getTextView(R.id.tv_queren);
                // 删除订单
                TextView tv_delete_dingdan = holder.getTextView(R.id.tv_delete_dingdan);

                // These four state fields decide the status text and the action buttons.
                // jiedanstate is checked first; the refund and completion fields are read only
                // when it is 1.
                int jiedanstate = list.get(position).getJiedanstate();   // 接单状态
                int istuikuan = list.get(position).getIstuikuan();  // 是否退款
                int tuikuanstate = list.get(position).getTuikuanstate();  // 退款状态
                int wanchengstate = list.get(position).getWanchengstate();  // 完成状态
                // 0 shows only Cancel; 1 depends on the refund and completion fields; 2
                // (completed) and 3 (cancelled) show only Delete.
                switch (jiedanstate) {
                    case 0:
                        tv_shenqing.setVisibility(View.GONE); // 申请退款
                        // INVISIBLE keeps the confirm button's space in the row, while GONE
                        // removes it from the layout.
                        tv_queren.setVisibility(View.INVISIBLE); // 确认完成
                        tv_quxiao.setVisibility(View.VISIBLE); // 取消订单
                        tv_delete_dingdan.setVisibility(View.GONE);
                        tv_statue.setText("未接单");
                        break;
                    case 1:
                        // A refund was requested. tuikuanstate 0 means awaiting review and shows
                        // no buttons; 1 (approved) and 2 (rejected) offer only Delete.
                        if (istuikuan == 1) {
                            if (tuikuanstate == 0) {
                                tv_statue.setText("等待审核");
                                tv_shenqing.setVisibility(View.GONE); // 申请退款
                                tv_queren.setVisibility(View.GONE); // 确认完成
                                tv_delete_dingdan.setVisibility(View.GONE);
                                tv_quxiao.setVisibility(View.GONE); // 取消订单
                            } else if (tuikuanstate == 1) {
                                tv_statue.setText("审核通过");
                                tv_shenqing.setVisibility(View.GONE); // 申请退款
                                tv_queren.setVisibility(View.INVISIBLE); // 确认完成
                                tv_delete_dingdan.setVisibility(View.VISIBLE);
                                tv_quxiao.setVisibility(View.GONE); // 取消订单
                            } else if (tuikuanstate == 2) {
                                tv_statue.setText("审核已驳回");
                                tv_shenqing.setVisibility(View.GONE); // 申请退款
                                tv_queren.setVisibility(View.INVISIBLE); // 确认完成
                                tv_delete_dingdan.setVisibility(View.VISIBLE);
                                tv_quxiao.setVisibility(View.GONE); // 取消订单
                            }
                        } else { // 没申请退款
                            // No refund was requested. wanchengstate 1 means finished and offers
                            // only Delete. Any other value is an accepted order offering Refund
                            // request and Confirm completion. Example: jiedanstate 1, istuikuan 0
                            // and wanchengstate 0 give "已接单" with both buttons visible.
                            if (wanchengstate == 1) {
                                tv_statue.setText("订单已完成");
                                tv_shenqing.setVisibility(View.GONE);
                                tv_queren.setVisibility(View.INVISIBLE);
                                tv_delete_dingdan.setVisibility(View.VISIBLE);
                                tv_quxiao.setVisibility(View.GONE);
                            } else {
                                tv_shenqing.setVisibility(View.VISIBLE);
                                tv_queren.setVisibility(View.VISIBLE);
                                tv_quxiao.setVisibility(View.GONE);
                                tv_delete_dingdan.setVisibility(View.GONE);
                                tv_statue.setText("已接单");
                            }
                        }
                        break;
                    case 2:
                        tv_statue.setText("订单已完成");
                        tv_shenqing.setVisibility(View.GONE);
                        tv_queren.setVisibility(View.INVISIBLE);
                        tv_delete_dingdan.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv_statue.setText("订单已取消");
                        tv_shenqing.setVisibility(View.GONE);
                        tv_queren.setVisibility(View.INVISIBLE);
                        tv_delete_dingdan.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        break;
                }

                // Listeners are reattached on every bind with this bind's position, and each reads
                // list at that position when clicked.
                tv_delete_dingdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request's success or error callback hides this loading indicator.
                        showLoading("正在请求...");
                        // Delete passes the order id as an int; cancel, confirm and refund pass it
                        // as a String.
                        deleteDingDan(list.get(position).getId());
                    }
                });


                rv_gerentouxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the order's user id equals the signed-in user's, the profile opens in
                        // self mode. Otherwise it opens in other mode, with that user id as a
                        // String extra.
                        if (list.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", "" + list.get(position).getUserid()).putExtra("isSelfOrOther", "other"));
                        }

                    }
                });


                tv_shenqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A refund needs a reason, so it goes through a dialog instead of posting
                        // directly.
                        TuiKuanDialog(position);
                    }
                });

                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("正在请求...");
                        quXiaoDingDan(String.valueOf(list.get(position).getId()));
                    }
                });

                tv_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("正在请求...");
                        queRenWanCheng(String.valueOf(list.get(position).getId()));
                    }
                });

                ll_dingdan_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen is started with BIAOSHI as request code;
                        // onActivityResult refreshes when it returns 1 or 2 as result
                        // code.
                        startActivityForResult(new Intent(getActivity(), MineOrderDetailsActivity.class).putExtra("orderid", String.valueOf(list.get(position).getId())).putExtra("type", "1"), BIAOSHI);
                    }
                });


            }
        };
        recy_hotView.setAdapter(adapter);
        getDingDanList();
    }

    /**
     * Posts the delete with the user and order ids. On code 0 it shows the server message and
     * reloads from page 1; on any other code it only shows the message. A network error only hides
     * the loading indicator, and unparsable JSON is printed and otherwise ignored.
     */
    private void deleteDingDan(int id) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + id);
        EasyHttp.post(BaseNetWorkAllApi.XiaDanDelete)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                // autoRefresh fires the refresh listener, which resets pageno to 1
                                // and refetches, so the deleted order leaves the list.
                                smartrefreshlayout.autoRefresh();
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Request code for the details screen; onActivityResult also accepts it as the result code
     * value 2.
     */
    private static final int BIAOSHI = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen answers 1 (cancel, refund request, delete) or 2 (the other actions).
        if (requestCode == BIAOSHI && (resultCode == 1 || resultCode == BIAOSHI)) {
            // The list reloads from page 1. Any other request code or result code leaves it
            // unchanged.
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Refund-reason dialog; a new instance replaces it each time TuiKuanDialog runs.
     */
    private CheckUpDialog dialogSryletwo;

    /**
     * Builds the refund dialog for the order at position. The close icon only dismisses it. Submit
     * dismisses it, then either sends shenQingTuiKuan with the typed reason or, if the reason is
     * empty, shows a toast and sends nothing.
     */
    private void TuiKuanDialog(final int position) {
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.dingdan_tuikuan_dialog);
        // Not cancellable, so back presses and outside taps don't close it; only the close icon or
        // submit do.
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener((arg0) -> dialogSryletwo.dismiss());
        EditText tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener((arg0) -> {
                    // The dialog closes before the reason is checked, so after an empty reason the
                    // user must open it again to retry.
                    dialogSryletwo.dismiss();
                    if (!TextUtils.isEmpty(tv_goumaiGift.getText().toString())) {
                        showLoading("正在请求...");
                        shenQingTuiKuan(String.valueOf(list.get(position).getId()), tv_goumaiGift.getText().toString());
                    } else {
                        ToastshowUtils.showToastSafe("退款理由不能为空");
                    }
                }
        );
        dialogSryletwo.show();
    }

    /**
     * Confirms an order as complete. Parameters and response handling match quXiaoDingDan; a
     * network error is also logged.
     */
    private void queRenWanCheng(String s) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + s);
        EasyHttp.post(BaseNetWorkAllApi.APP_DingDanQueRen)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                smartrefreshlayout.autoRefresh();
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Runs after a successfully parsed page. With zero items, the refresh layout is hidden and the
     * empty view shown; otherwise the state view is hidden and the list shown. Example: a refresh
     * that returns an empty first page shows the empty view.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (state_layout != null) {
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
        } else {
            if (state_layout != null) {
                state_layout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the refund request with the reason as beizhu. On code 0 it reloads the list; on other
     * codes it shows the server message.
     */
    private void shenQingTuiKuan(String s, String reason) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + s);
        params.put("beizhu", reason);
        EasyHttp.post(BaseNetWorkAllApi.APP_ShenQingTuiKuan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                smartrefreshlayout.autoRefresh();
                            } else {
                                ToastshowUtils.showToastSafe(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels an order; the Cancel button is shown only while jiedanstate is 0. The response is
     * handled like the other actions.
     */
    private void quXiaoDingDan(String s) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + s);
        EasyHttp.post(BaseNetWorkAllApi.APP_QuXiaoDingDan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                smartrefreshlayout.autoRefresh();
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Requests page pageno of the signed-in user's orders. type is fixed to 1, the same value
     * passed as the type extra to the details screen.
     */
    private void getDingDanList() {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("pageno", "" + pageno);
        params.put("type", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_MyDingDan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                        // On page 1 only the refresh spinner is stopped. On later pages pageno is
                        // rolled back and the load-more spinner stopped.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageno -= 1;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (state_layout != null) {
                            // Any failure, on any page, shows the no-network view; pageno is
                            // rolled back after a failed load-more.
                            state_layout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            if (code == 0) {
                                // The full response is parsed into MyOrderBean only after code is
                                // 0; getData holds this page's orders.
                                MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);
                                final List<MyOrderBean.DataEntity> orderBeans = myOrderBean.getData();
                                // Page 1 replaces the rows so a refresh doesn't duplicate them;
                                // later pages are appended.
                                if (pageno == 1) {
                                    list.clear();
                                    list.addAll(orderBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }

                                } else {
                                    // An empty later page marks that there is no more data, and
                                    // appending it adds nothing.
                                    if (orderBeans.size() == 0) {
                                        // 将不会再次触发加载更多事件
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }

                                    }
                                    list.addAll(orderBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }

                                }
                                // All rows are rebound after each page, then check chooses between
                                // the list and the empty view.
                                adapter.notifyDataSetChanged();
                                check();
                            } else {
                                // For paging, a non-zero code is handled like a network error:
                                // pageno is rolled back on later pages. The server's msg is shown
                                // as a toast instead of the no-network view.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    pageno -= 1;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
