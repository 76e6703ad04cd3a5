package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
 * Lists the orders this user takes on (request type "2"), with pull-to-refresh, load-more and
 * per-row accept, reject, refund and delete actions.
 */
public class MyJieDanFragment extends BaseFragment {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    private BaseRVAdapter adapter;

    /**
     * Shared with the adapter by reference, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter keeps showing the old list.
     */
    List<MyOrderBean.DataEntity> list = new ArrayList<>();

    /**
     * Page 1 means "replace the list", any higher page means "append". Refresh resets it to 1 and
     * load-more bumps it before the request.
     */
    private int pageno = 1;

    @Override
    protected void initData() {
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
        // This is called before the refresh listener below is set, and initView also calls
        // getDingDanList directly, so the first screen can be requested more than once.
        smartrefreshlayout.autoRefresh();//第一次进入触发自动刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Must be reset before the request, because the response branches on pageno to
                // decide between clear-and-fill and append.
                pageno = 1;
                getDingDanList();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request goes out, so the callback sees the page being
                // fetched. A failed load-more steps pageno back, so the next load-more retries
                // that page.
                pageno++;
                getDingDanList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_jie_dan;
    }

    @Override
    protected void initView() {
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

        // The row binding reads from the fragment's list field, the same object passed in here, so
        // rows always reflect the current contents of list.
        adapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.my_jiedan_adapter_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.itemView.findViewById(R.id.image_heard);
                RelativeLayout headlayout = (RelativeLayout) holder.itemView.findViewById(R.id.rv_gerentouxiang);//点击头像
                // Prefixing with "" turns a null pic into the text "null" rather than passing null
                // to the loader.
                HelperGlide.loadHead(getActivity(), "" + list.get(position).getPic(), head);
                TextView name = holder.getTextView(R.id.nickname);//昵称
                if (!TextUtils.isEmpty(list.get(position).getNick())) {
                    name.setText(list.get(position).getNick());
                }
                TextView daijiedan = holder.getTextView(R.id.tv_daijiedan);//状态
                SimpleDraweeView icon = (SimpleDraweeView) holder.itemView.findViewById(R.id.sd_image);
                HelperGlide.loadHead(getActivity(), "" + list.get(position).getJinengtypeimg(), icon);
                TextView youxi = holder.getTextView(R.id.tv_youxi);//游戏类型
                if (!TextUtils.isEmpty(list.get(position).getJinengtypename())) {
                    youxi.setText(list.get(position).getJinengtypename());
                }
                TextView jiageyugu = holder.getTextView(R.id.tv_ju);//小时价格
                // String.valueOf on a number is never empty, so this check always passes and the
                // price is always set. The same holds for the count and total below.
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getJinengmoney()))) {
                    jiageyugu.setText(list.get(position).getJinengmoney() + "世界币/小时");
                }
                TextView jushu = holder.getTextView(R.id.tv_number1);//下单数量
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getXiadannum()))) {
                    jushu.setText("x" + list.get(position).getXiadannum());
                }
                TextView zongmoney = holder.getTextView(R.id.tv_money);//总世界币
                if (!TextUtils.isEmpty(String.valueOf(list.get(position).getZongmoney()))) {
                    zongmoney.setText(list.get(position).getZongmoney() + "世界币");
                }
                TextView time = holder.getTextView(R.id.tv_create_time);//下单时间
                if (!TextUtils.isEmpty(list.get(position).getCreatetime())) {
                    time.setText("下单时间" + list.get(position).getCreatetime());
                }
                LinearLayout jinruxiangqing = (LinearLayout) holder.itemView.findViewById(R.id.ll_jinruxiangqing);//进入详情
                TextView jiedan = holder.getTextView(R.id.tv_jiedan);//接单
                TextView delete = holder.getTextView(R.id.tv_delete);//删除订单
                TextView jujiejiedan = holder.getTextView(R.id.tv_jujue);//拒绝接单
                TextView jujuetuikuan = holder.getTextView(R.id.tv_jujuetuiuan);//拒绝退款
                TextView tongyituikuan = holder.getTextView(R.id.tv_tongyituikuan);//同意退款

                // Which action buttons show is decided by jiedanstate first, then, for accepted
                // orders, by istuikuan and tuikuanstate.
                int jiedanstate = list.get(position).getJiedanstate();//接单状态，0没接，1接单，2完成，3取消
                int tuikuanstate = list.get(position).getTuikuanstate();//退款状态 0退款中，1退款成功， 2退款失败
                int istuikuan = list.get(position).getIstuikuan();//是否退款过了，1是

                // Every branch sets all five buttons and the status text, because recycled rows
                // keep the previous row's visibility. A jiedanstate outside 0–3 changes nothing
                // and leaves whatever the reused view last showed.
                switch (jiedanstate) {
                    case 0:
                        jiedan.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                        jujiejiedan.setVisibility(View.VISIBLE);
                        jujuetuikuan.setVisibility(View.GONE);
                        tongyituikuan.setVisibility(View.GONE);
                        daijiedan.setText("未接单");
                        break;
                    case 1:
                        // An accepted order with no refund history shows no action buttons at all.
                        if (istuikuan == 0) {
                            daijiedan.setText("已接单");
                            jiedan.setVisibility(View.GONE);
                            delete.setVisibility(View.GONE);
                            jujiejiedan.setVisibility(View.GONE);
                            jujuetuikuan.setVisibility(View.GONE);
                            tongyituikuan.setVisibility(View.GONE);
                        } else if (tuikuanstate == 1) {//说明已退款
                            jiedan.setVisibility(View.GONE);
                            delete.setVisibility(View.VISIBLE);
                            jujiejiedan.setVisibility(View.GONE);
                            jujuetuikuan.setVisibility(View.GONE);
                            tongyituikuan.setVisibility(View.GONE);
                            daijiedan.setText("订单已完成");
                        } else if (tuikuanstate == 2) {
                            daijiedan.setText("审核驳回");
                            jiedan.setVisibility(View.GONE);
                            delete.setVisibility(View.VISIBLE);
                            jujiejiedan.setVisibility(View.GONE);
                            jujuetuikuan.setVisibility(View.GONE);
                            // INVISIBLE keeps the button's space in the row, unlike GONE used
                            // elsewhere, so the layout differs between these states.
                            tongyituikuan.setVisibility(View.INVISIBLE);
                        } else {//用户提出退款申请
                            daijiedan.setText("用户申请退款中");
                            jiedan.setVisibility(View.GONE);
                            delete.setVisibility(View.GONE);
                            jujiejiedan.setVisibility(View.GONE);
                            jujuetuikuan.setVisibility(View.VISIBLE);
                            tongyituikuan.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        daijiedan.setText("订单已完成");
                        jiedan.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        jujiejiedan.setVisibility(View.GONE);
                        jujuetuikuan.setVisibility(View.GONE);
                        tongyituikuan.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        daijiedan.setText("订单已取消");
                        jiedan.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                        jujiejiedan.setVisibility(View.GONE);
                        jujuetuikuan.setVisibility(View.INVISIBLE);
                        tongyituikuan.setVisibility(View.GONE);
                        break;
                }

                jinruxiangqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "type" "2" matches the list request's type. The result comes back under
                        // BIAOSHI, and onActivityResult refreshes on its result code 1 or 2.
                        startActivityForResult(new Intent(getActivity(), MineOrderDetailsActivity.class).putExtra("orderid", String.valueOf(list.get(position).getId())).putExtra("type", "2"), BIAOSHI);
                    }
                });
                headlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Viewing your own profile sends no userid, only the "self" flag.
                        if (list.get(position).getUserid() == userDataBean.getUserId()){
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        }else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", list.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

                jiedan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound. After the list changes
                        // without a rebind, a click acts on whatever order now sits at that index.
                        jieDan(String.valueOf(list.get(position).getId()));
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faBuRenDeleteDingDan(String.valueOf(list.get(position).getId()));
                    }
                });

                jujiejiedan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        juJueJieDan(String.valueOf(list.get(position).getId()));
                    }
                });

                jujuetuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        juJueTuiKuan(String.valueOf(list.get(position).getId()));
                    }
                });

                tongyituikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tongYiTuiKuan(String.valueOf(list.get(position).getId()));
                    }
                });
            }
        };

        // Runs before the adapter is attached. The response fills list and notifies the adapter,
        // which already holds this same list.
        getDingDanList();
        recy_hotView.setAdapter(adapter);
    }

    /**
     * Request code of the details screen, which finishes with result code 1 (delete) or 2 (the
     * other actions); either refreshes the list.
     */
    private static final int BIAOSHI = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled or back-pressed return, leaves the list as it
        // is.
        if (requestCode == BIAOSHI && (resultCode == 1 || resultCode == BIAOSHI)) {
            smartrefreshlayout.autoRefresh();
        }
    }

    //删除订单
    private void faBuRenDeleteDingDan(String orderid) {
        HttpParams params = new HttpParams();
        // Each order action posts only the order id, plus userid for accept and reject. On code 0
        // the whole list reloads from page 1 through autoRefresh. Any other code only shows the
        // server msg.
        params.put("orderid", "" + orderid);
        EasyHttp.post(BaseNetWorkAllApi.FaBuDeleteDingDan)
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
                        // A reply without "code" or "msg" throws here and is only printed, so the
                        // user sees no message.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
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

    //    拒绝退款
    private void juJueTuiKuan(String orderid) {
        HttpParams params = new HttpParams();
        params.put("orderid", "" + orderid);
        EasyHttp.post(BaseNetWorkAllApi.JuJueTuiKuan)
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
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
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

    //    同意退款
    private void tongYiTuiKuan(String orderid) {
        HttpParams params = new HttpParams();
        params.put("orderid", "" + orderid);
        EasyHttp.post(BaseNetWorkAllApi.TongYiTuiKuan)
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
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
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

    //接单 (技能接单)
    private void jieDan(String orderid) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + orderid);
        EasyHttp.post(BaseNetWorkAllApi.APP_JieDan)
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
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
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

    //拒绝接单
    private void juJueJieDan(String orderid) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("orderid", "" + orderid);
        EasyHttp.post(BaseNetWorkAllApi.APP_JuJueJieDan)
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
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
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

    /*判断空布局 */
    private void check() {
        // Counts what the adapter currently reports, so it must run after the list has been
        // updated and the adapter notified.
        if (adapter.getItemCount() == 0) {
            // The views are null-checked because callbacks can arrive after unbind has cleared the
            // bound fields.
            if (smartrefreshlayout != null)
                smartrefreshlayout.setVisibility(View.GONE);
            if (state_layout != null) {
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
        } else {
            if (state_layout != null)
                state_layout.setVisibility(View.GONE);
            if (smartrefreshlayout != null)
                smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }

    //获取订单列表
    private void getDingDanList() {
        HttpParams params = new HttpParams();
        // userDataBean comes from the base class. It must hold the logged-in user before any
        // request is made.
        params.put("userid", "" + userDataBean.getUserId());
        params.put("pageno", "" + pageno);
        params.put("type", "2");//1下单 2接单
        EasyHttp.post(BaseNetWorkAllApi.APP_MyDingDan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network failure ends whichever indicator belongs to the current page
                        // and switches the state layout to the no-network view, even if rows are
                        // already showing.
                        hideLoading();
                        Log.i("=====动态列表=onError==", e.getMessage() + "==");
                        if (pageno == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        if (state_layout != null)
                            state_layout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MyOrderBean orderBean = new Gson().fromJson(s, MyOrderBean.class);
                                List<MyOrderBean.DataEntity> newlist = orderBean.getData();

                                // Page 1 replaces the whole list. If getData returns null, addAll
                                // throws and that exception is not caught here.
                                if (pageno == 1) {
                                    list.clear();
                                    list.addAll(newlist);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    // An empty later page marks the end. finishLoadMore is still
                                    // called afterwards.
                                    if (newlist.size() == 0) {
                                        if (smartrefreshlayout != null)
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    list.addAll(newlist);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                adapter.notifyDataSetChanged();
                                // Only successful responses re-evaluate the empty view. Error
                                // paths leave the current visibility as it is.
                                check();
                            } else {
                                // A non-zero code stops the spinner and shows the server msg,
                                // leaving list untouched and stepping a load-more pageno back.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    pageno--;
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
