/*
 * Shows the signed-in user's avatar, nickname and nobility rank, lists the ranks the server
 * returns as a single-choice list, and starts a WeChat Pay order for the chosen rank. initView
 * builds an adapter over dataBeanList, shows the rank name from getNobleName and then calls
 * getNobilityList, whose success callback refills the list and resets selectPosition. Row taps and
 * tv_kaitong share that list and index. Ordering runs tv_kaitong, then a confirmation dialog, then
 * kaiTongNoble, which asks the server for an order and hands the returned fields to the WeChat
 * SDK; code 1001 from either request logs the user out.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.torteren.smallwoldproject.bean.NobilityListBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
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
 * 我的贵族
 * My nobility rank (userDataBean.nobleid, 1 骑士 ... 7; other values none) and the ranks of
 * APP_nobility_list. 立即开通 orders the chosen rank with APP_noblesOpen (nobleid) and pays it
 * through WeChat Pay; the rank is only what the server reports afterwards, so an unfinished
 * payment opens nothing.
 */
public class MineNobilityActivity extends BaseActivity {
    /**
     * One id both creates the IWXAPI instance and registers it right before sendReq, so both steps
     * always use the same app id.
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;//头像
    @BindView(R.id.tv_name)
    TextView tv_name;//昵称
    @BindView(R.id.tv_vipState)
    TextView tv_vipState;//贵族状态
    @BindView(R.id.recy_nobility)
    RecyclerView recy_nobility;//贵族等级

    /**
     * The adapter is built over this list and its onBind reads this field, so the success callback
     * clears and refills it in place rather than assigning a new list.
     */
    private List<NobilityListBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * Starts at 0, so the first rank is preselected; it is reset to 0 after each reload, and it
     * equals the list size only while the list is empty, which tv_kaitong checks for.
     */
    private int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_nobility;
    }

    @Override
    protected void initData() {
        initTitle("我的贵族", "", true);
    }

    @Override
    protected void initView() {
        // Concatenating with an empty string passes the text "null" instead of a null reference
        // when pic or nick is null.
        HelperGlide.loadHead(this, userDataBean.getPic() + "", image_heard);
        tv_name.setText("" + userDataBean.getNick());
        // The rank text is set once here from the cached user data and is not refreshed after a
        // payment.
        tv_vipState.setText(getNobleName(userDataBean.getNobleid()));
        recy_nobility.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                // Rank rows reuse the VIP row layout, so both screens share the same row ids.
                return R.layout.recy_vip_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                NobilityListBean.DataBean dataBean = dataBeanList.get(position);
                holder.getTextView(R.id.tv_vipName).setText("" + dataBean.getName());
                holder.getTextView(R.id.tv_vipDay).setText(dataBean.getDay() + "天");
                holder.getTextView(R.id.tv_vipMoney).setText("¥" + dataBean.getMoney());
                holder.getTextView(R.id.tv_vipTequan).setText(dataBean.getTequan() == null ? "" : dataBean.getTequan());
                View ll_item = holder.getView(R.id.ll_item);
                // Every bind recolours the row from selectPosition, so after a full refresh only
                // the selected row keeps the highlight colour.
                ll_item.setBackgroundColor(position == selectPosition ? 0xFFE8E7FF : 0xFFF5F5F5);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final position captured at bind time becomes the selection, and
                        // notifyDataSetChanged rebinds every row, which moves the highlight off
                        // the previous row.
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recy_nobility.setAdapter(baseRVAdapter);
        // Each showLoading here is paired with hideLoading at the start of both callbacks, so the
        // indicator clears on every outcome.
        showLoading();
        getNobilityList();
    }

    /**
     * The rank names the "我的" tab shows for nobleid 1 to 7.
     */
    private String getNobleName(int nobleid) {
        // For example, nobleid 3 returns the third name; 0, 8 or a negative value all fall to
        // default and show the not-opened text.
        switch (nobleid) {
            case 1:
                return "当前贵族：骑士";
            case 2:
                return "当前贵族：子爵";
            case 3:
                return "当前贵族：伯爵";
            case 4:
                return "当前贵族：侯爵";
            case 5:
                return "当前贵族：公爵";
            case 6:
                return "当前贵族：国王";
            case 7:
                return "当前贵族：大帝";
            default:
                return "您还未开通贵族";
        }
    }

    /**
     * Posts to APP_nobility_list with the access token and timestamp and fills the rank list from
     * the reply; the reply is read twice, first as a JSONObject for code and msg, then with Gson
     * for the data array.
     */
    private void getNobilityList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_nobility_list)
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
                        Log.i("=====贵族列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A body that is not JSON or has no code throws JSONException; the
                            // catch only prints it, and since hideLoading has already run the
                            // screen keeps its old list.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                NobilityListBean nobilityListBean = new Gson().fromJson(s, NobilityListBean.class);
                                dataBeanList.clear();
                                // A missing data array leaves the list empty, so tv_kaitong's size
                                // check then shows its prompt.
                                if (nobilityListBean.getData() != null) {
                                    dataBeanList.addAll(nobilityListBean.getData());
                                }
                                selectPosition = 0;
                                baseRVAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Code 1001 logs the user out first and then shows the server's
                                // msg.
                                logout(MineNobilityActivity.this);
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
     * 立即开通
     */
    @OnClick(R.id.tv_kaitong)
    public void tv_kaitong() {
        // Guards the get below: with an empty list, selectPosition 0 is not less than size 0.
        if (selectPosition >= dataBeanList.size()) {
            ToastshowUtils.showToastSafe("请选择贵族等级");
            return;
        }
        // Final so the dialog's listener can read it; the rank is fixed when the dialog opens, not
        // when the user confirms.
        final NobilityListBean.DataBean dataBean = dataBeanList.get(selectPosition);
        // The dialog shows the price and rank name; cancelling only closes it and sends nothing.
        new AlertDialog.Builder(this)
                .setMessage("确定支付¥" + dataBean.getMoney() + "开通" + dataBean.getName() + "吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("微信支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        kaiTongNoble(dataBean.getId());
                    }
                })
                .show();
    }

    /**
     * Orders the rank with id nobleid: checks for WeChat first, so no order is created on the
     * server without it, then posts APP_noblesOpen and turns the returned data object into a
     * PayReq.
     */
    private void kaiTongNoble(int nobleid) {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastshowUtils.showToastSafe("用户未安装微信");
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_noblesOpen)
                .params("nobleid", "" + nobleid)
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
                        Log.i("=====开通贵族=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // getJSONObject throws when data is absent, which lands in the catch
                            // block without any payment starting.
                            if (code == 0) {
                                // data is the WeChat order; the rank opens once the server has
                                // the payment.
                                JSONObject data = jsonObject.getJSONObject("data");
                                api.registerApp(WX_APP_ID);
                                PayReq req = new PayReq();
                                // optString does not throw on a missing key, so a reply missing
                                // any of these fields still produces a request rather than an
                                // exception.
                                req.appId = data.optString("appid");
                                req.partnerId = data.optString("partnerid");
                                req.prepayId = data.optString("prepayid");
                                req.packageValue = data.optString("package");
                                req.nonceStr = data.optString("noncestr");
                                req.timeStamp = data.optString("timestamp");
                                req.sign = data.optString("sign");
                                // The pay result is not handled here; the rank text on this screen
                                // stays as set in initView.
                                api.sendReq(req);
                            } else if (code == 1001) {
                                logout(MineNobilityActivity.this);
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
}
