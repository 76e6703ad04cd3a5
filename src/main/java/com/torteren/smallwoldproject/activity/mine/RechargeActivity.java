/*
 * Lets the user buy diamonds. It loads the balance and the amounts on offer into a three-column
 * grid, keeps one chosen amount in selectPosition and one payment method in payType, and on 立即充值
 * posts the chosen amount's id to that method's order endpoint. For a WeChat order, the order data
 * is copied into a PayReq and sent to the WeChat app; an Alipay order only produces a toast. The
 * list and the balance are fetched in onResume, so each return to the screen shows the server's
 * current figures.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.JewelListDataBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值 (diamonds)
 * Balance and recharge amounts come from APP_getRechargeAmountList (JewelListDataBean: yue,
 * list[]{id,name,money,zuanshi}). 立即充值 asks the server for an order of the chosen amount
 * (APP_diamondRecharge for WeChat Pay, APP_alipay_diamondRecharge for Alipay) and hands the order
 * to the payment app. Nothing is credited here: the balance is read again from the server when the
 * screen comes back, so an unfinished payment leaves it as it was.
 */
public class RechargeActivity extends BaseActivity {
    /**
     * The same placeholder id LoginActivity gives the WeChat SDK.
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    @BindView(R.id.tv_yue)
    TextView tv_yue;//钻石余额
    @BindView(R.id.recy_money)
    RecyclerView recy_money;//充值金额
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;//微信支付
    @BindView(R.id.tv_zhifubao)
    TextView tv_zhifubao;//支付宝支付

    /**
     * The adapter reads this same list, which is refilled in place; selectPosition indexes into
     * it.
     */
    private List<JewelListDataBean.DataEntity.ListEntity> listEntities = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * Index of the chosen amount in listEntities, -1 before the list arrives.
     */
    private int selectPosition = -1;
    /**
     * 1 WeChat Pay, 2 Alipay.
     */
    private int payType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        initTitle("充值", "", true);
    }

    @Override
    protected void initView() {
        // WeChat Pay is the default: payType and the highlight on the two labels start on option
        // 1.
        setPayType(1);
        // Three amounts per row, so six amounts fill two rows.
        recy_money.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(this, listEntities) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                JewelListDataBean.DataEntity.ListEntity entity = listEntities.get(position);
                holder.getTextView(R.id.tv_zuanshi).setText(entity.getZuanshi() + "钻石");
                holder.getTextView(R.id.tv_money).setText("¥" + entity.getMoney());
                View ll_item = holder.getView(R.id.ll_item);
                // The chosen cell gets one background colour and every other cell gets the second;
                // while selectPosition is -1, no cell matches.
                ll_item.setBackgroundColor(position == selectPosition ? 0xFFE8E7FF : 0xFFF5F5F5);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the cell is bound. notifyDataSetChanged then
                        // rebinds every cell, which moves the highlight off the cell chosen
                        // before.
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recy_money.setAdapter(baseRVAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from a payment app, so the balance shown is the server's.
        getRechargeAmountList();
    }

    /**
     * Fetches without a loading overlay; a failure only shows a toast and leaves the earlier
     * balance and grid in place.
     */
    private void getRechargeAmountList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("=====充值金额=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                JewelListDataBean jewelListDataBean = new Gson().fromJson(s, JewelListDataBean.class);
                                // If code is 0 but there is no data object, nothing on screen
                                // changes, not even the balance.
                                if (jewelListDataBean.getData() == null) {
                                    return;
                                }
                                tv_yue.setText("" + jewelListDataBean.getData().getYue());
                                listEntities.clear();
                                if (jewelListDataBean.getData().getList() != null) {
                                    listEntities.addAll(jewelListDataBean.getData().getList());
                                }
                                // Keeps the current choice across reloads while it still fits the
                                // list; otherwise it falls back to the first amount, or to -1 for
                                // an empty list. E.g. a first load with 6 amounts turns -1 into 0,
                                // and a choice of 5 becomes 0 once the list shrinks to 3.
                                if (selectPosition >= listEntities.size() || selectPosition < 0) {
                                    selectPosition = listEntities.size() > 0 ? 0 : -1;
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Code 1001 calls logout before showing the server's message;
                                // other nonzero codes only show it.
                                logout(RechargeActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    @OnClick(R.id.tv_weixin)
    public void tv_weixin() {
        setPayType(1);
    }

    /**
     * 支付宝支付
     */
    @OnClick(R.id.tv_zhifubao)
    public void tv_zhifubao() {
        setPayType(2);
    }

    /**
     * Keeps payType and both labels in step; tv_pay reads payType to choose both the install check
     * and the endpoint.
     */
    private void setPayType(int type) {
        payType = type;
        tv_weixin.setSelected(type == 1);
        tv_zhifubao.setSelected(type == 2);
        tv_weixin.setTextColor(type == 1 ? 0xFF8886FC : 0xFF333333);
        tv_zhifubao.setTextColor(type == 2 ? 0xFF8886FC : 0xFF333333);
    }

    /**
     * 立即充值
     */
    @OnClick(R.id.tv_pay)
    public void tv_pay() {
        // Stops a tap made before the list has arrived, or after it came back empty, while
        // selectPosition is -1.
        if (selectPosition < 0 || selectPosition >= listEntities.size()) {
            ToastshowUtils.showToastSafe("请选择充值金额");
            return;
        }
        // Alipay skips this check and goes straight to the order request.
        if (payType == 1) {
            // Checked before an order is made, so no order is left open without WeChat.
            IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
            if (!api.isWXAppInstalled()) {
                ToastshowUtils.showToastSafe("用户未安装微信");
                return;
            }
        }
        showLoading();
        // The endpoint depends on payType, and the only parameter is the chosen amount's id; the
        // price itself is not sent.
        EasyHttp.post(payType == 1 ? BaseNetWorkAllApi.APP_diamondRecharge : BaseNetWorkAllApi.APP_alipay_diamondRecharge)
                .params("id", "" + listEntities.get(selectPosition).getId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====充值下单=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                if (payType == 1) {
                                    // The order details sit under data. A missing data object
                                    // makes getJSONObject throw, and the catch only prints the
                                    // error, so no payment starts.
                                    wxPay(jsonObject.getJSONObject("data"));
                                } else {
                                    // The app carries no Alipay SDK, so an Alipay order cannot be
                                    // paid from here and stays unpaid.
                                    ToastshowUtils.showToastSafe("暂不支持支付宝支付，请选择微信支付");
                                }
                            } else if (code == 1001) {
                                logout(RechargeActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hands the server's order to WeChat. The payment result goes to WeChat's own callback and to
     * the server; this screen only reloads the balance when it is shown again.
     */
    private void wxPay(JSONObject data) {
        // registerApp is called before sendReq; the install check here repeats the one in tv_pay.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastshowUtils.showToastSafe("用户未安装微信");
            return;
        }
        PayReq req = new PayReq();
        // Each field copies one key of the server's data, e.g. prepayid into prepayId. optString
        // returns an empty string for a missing key, so the request is still sent when a key is
        // absent.
        req.appId = data.optString("appid");
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.packageValue = data.optString("package");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.sign = data.optString("sign");
        // sendReq only hands the request to WeChat; the payment outcome does not come back to this
        // method.
        api.sendReq(req);
    }
}
