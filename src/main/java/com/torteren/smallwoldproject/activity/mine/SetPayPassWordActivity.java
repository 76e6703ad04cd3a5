/*
 * Collects a payment password in two fields, checks it on the device, then posts it to the server
 * and closes the screen on success. tv_queding() is the only entry point: it validates the input
 * and calls saveZhiFu(). The request callback hides the loading indicator on every path before it
 * acts on the reply's code.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.util.Log;
import android.widget.EditText;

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
 * 设置支付密码 (from 账号与安全)
 * A six-digit payment password, typed twice, saved with APP_savezhifu.
 */
public class SetPayPassWordActivity extends BaseActivity {
    @BindView(R.id.ed_pay_password)
    EditText ed_pay_password;//支付密码
    @BindView(R.id.ed_pay_password_again)
    EditText ed_pay_password_again;//确认支付密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    @Override
    protected void initData() {
        initTitle("设置支付密码", "", true);
    }

    @Override
    protected void initView() {

    }

    /**
     * 确定
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        String password = ed_pay_password.getText().toString();
        // matches() tests the whole string against exactly six characters 0-9. So "123456" passes,
        // while "12345", "1234567" and "12a456" all get the format message.
        if (!password.matches("\\d{6}")) {
            ToastshowUtils.showToastSafe("请输入6位数字支付密码");
        } else if (!password.equals(ed_pay_password_again.getText().toString())) {
            ToastshowUtils.showToastSafe("两次输入的密码不一致");
        } else {
            saveZhiFu(password);
        }
    }

    private void saveZhiFu(String password) {
        showLoading();
        // The password is posted with the accessToken and timeStamp options enabled, as the
        // teen-mode request in SettingActivity is.
        EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu)
                .params("password", password)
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
                        Log.i("=====设置支付密码=onSuccess==", "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The server's msg is shown for every reply that parses, whatever its
                            // code.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            // Code 0 closes the screen and 1001 calls logout(). Any other code
                            // leaves the user on the form with both fields intact.
                            if (code == 0) {
                                finish();
                            } else if (code == 1001) {
                                logout(SetPayPassWordActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
