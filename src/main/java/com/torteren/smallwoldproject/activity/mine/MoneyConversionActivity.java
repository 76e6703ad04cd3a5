/*
 * Reads the exchangeable balance from the launching intent, shows it, and lets the user fill in or
 * type an amount. The amount is checked against that balance before a single post to
 * APP_duihuanDiamond. initData must parse the extra into duiHuan before initView formats the
 * label, and both click handlers read that field. The raw extra string, not the parsed double, is
 * what the label and the 全部兑换 fill use. Every reply's msg is shown as a toast; code 0 then closes
 * the screen and code 1001 logs the user out.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换钻石 (from 我的钱包)
 * Turns wallet balance into diamonds with APP_duihuanDiamond (money). The wallet passes its
 * exchangeable balance as "DuiHuan" (null when the wallet had not loaded); the amount typed may
 * not exceed it. The wallet reloads its figures when it is shown again.
 */
public class MoneyConversionActivity extends BaseActivity {
    @BindView(R.id.tv_keduihuan)
    TextView tv_keduihuan;//可兑换余额
    @BindView(R.id.et_money)
    EditText et_money;//兑换金额

    /**
     * The exchangeable balance, or -1 when the wallet passed none.
     */
    private double duiHuan = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_conversion;
    }

    @Override
    protected void initData() {
        initTitle("兑换钻石", "", true);
        // A null or empty extra leaves duiHuan at -1, and a string such as "12.50" becomes 12.5.
        String extra = getIntent().getStringExtra("DuiHuan");
        try {
            if (!TextUtils.isEmpty(extra)) {
                duiHuan = Double.parseDouble(extra);
            }
        } catch (NumberFormatException e) {
            // A malformed extra such as "abc" is treated like a missing one, so the label shows
            // "--" and no upper limit is applied later.
            duiHuan = -1;
        }
    }

    @Override
    protected void initView() {
        // The label repeats the extra exactly as passed, so "12.50" shows as ¥12.50 rather than as
        // a reformatted double.
        tv_keduihuan.setText(duiHuan < 0 ? "--" : "¥" + getIntent().getStringExtra("DuiHuan"));
    }

    /**
     * 全部兑换
     */
    @OnClick(R.id.tv_allduihuan)
    public void tv_allduihuan() {
        // A balance of 0, or an unknown one (-1), leaves the field untouched; only a positive
        // balance is copied in.
        if (duiHuan > 0) {
            et_money.setText(getIntent().getStringExtra("DuiHuan"));
            // Puts the cursor after the filled text.
            et_money.setSelection(et_money.getText().length());
        }
    }

    /**
     * 确认兑换
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        String money = et_money.getText().toString().trim();
        double value;
        try {
            // Unparsable input such as "." or "1a" counts as 0, so the single check below rejects
            // it along with empty input and amounts of zero or less.
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (TextUtils.isEmpty(money) || value <= 0) {
            ToastshowUtils.showToastSafe("请输入兑换金额");
        } else if (duiHuan >= 0 && value > duiHuan) {
            ToastshowUtils.showToastSafe("可兑换余额不足");
        } else {
            // The trimmed text is sent as typed, not the parsed number, so "05" goes out as "05".
            duiHuanDiamond(money);
        }
    }

    private void duiHuanDiamond(String money) {
        // Each callback below calls hideLoading, so the indicator closes on both success and
        // error.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_duihuanDiamond)
                .params("money", money)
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
                        Log.i("=====兑换钻石=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                finish();
                            } else if (code == 1001) {
                                logout(MoneyConversionActivity.this);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks code or msg, is only
                            // printed; the loading indicator has already been hidden above.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
