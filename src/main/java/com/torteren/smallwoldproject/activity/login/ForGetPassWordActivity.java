/*
 * Resets a password in three steps, each gated by the step before it. iv_imageCode() loads a
 * picture code for the typed phone number. tv_get_code() sends that number and the typed picture
 * code to request an SMS code, and on success starts a 60 s count. tv_queding() checks the form
 * and calls zhaoHuiPass(), which posts phone, SMS code and new password. The countDownTimer field
 * is shared by tv_get_code(), startCountDown() and onDestroy().
 */
package com.torteren.smallwoldproject.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 * Sets a new login password with an SMS code, asked for the same way as on the register screen
 * (picture code from APP_vercode, SMS code from APP_GetCode). APP_zhaohui_pass saves it and the
 * screen goes back to login.
 */
public class ForGetPassWordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_image_code)
    EditText et_image_code;//图形验证码
    @BindView(R.id.iv_imageCode)
    ImageView iv_imageCode;//图形验证码图片
    @BindView(R.id.et_Code)
    EditText et_Code;//短信验证码
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;//获取验证码
    @BindView(R.id.ed_password)
    EditText ed_password;//新密码
    @BindView(R.id.ed_password_again)
    EditText ed_password_again;//确认新密码

    /**
     * Non-null for as long as a count runs, and while it is non-null tv_get_code() sends nothing.
     * startCountDown() sets it; onFinish() and onDestroy() clear it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_get_pass_word;
    }

    @Override
    protected void initData() {
        initTitle("忘记密码", "", true);
    }

    @Override
    protected void initView() {

    }

    /**
     * 刷新图形验证码
     */
    @OnClick(R.id.iv_imageCode)
    public void iv_imageCode() {
        // The picture is asked for per phone number, so a number that fails isPhoneRight() stops
        // the request before any network call.
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
            return;
        }
        // This request shows no loading dialog, so the screen stays usable while the picture
        // loads.
        EasyHttp.post(BaseNetWorkAllApi.APP_vercode)
                .params("phone", et_phone.getText().toString().trim())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // For any code other than 0 the old picture stays in place and
                                // only the server's msg is shown.
                                HelperGlide.loadImg(ForGetPassWordActivity.this, jsonObject.getString("data"), iv_imageCode);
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
     * 获取短信验证码
     */
    @OnClick(R.id.tv_get_code)
    public void tv_get_code() {
        // Returns without a toast while a count is running; the button is also disabled during
        // that time.
        if (countDownTimer != null) {
            return;
        }
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
            return;
        }
        // The picture code is only checked for being non-empty. Whether it matches is left to the
        // server.
        if (TextUtils.isEmpty(et_image_code.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入图形验证码");
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("phone", et_phone.getText().toString().trim())
                .params("imgcode", et_image_code.getText().toString().trim())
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
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 starts the count. For any other code the msg is shown
                            // and the button stays usable for a retry.
                            if (jsonObject.getInt("code") == 0) {
                                startCountDown();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 确定
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // The phone number is checked again, because it may have been edited after the SMS code
        // was requested.
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(et_Code.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入验证码");
        } else if (ed_password.getText().toString().length() < 6) {
            // The same untrimmed rule as on the change-password screen: six characters or more,
            // spaces included.
            ToastshowUtils.showToastSafe("请输入6位以上的密码");
        } else if (!ed_password.getText().toString().equals(ed_password_again.getText().toString())) {
            ToastshowUtils.showToastSafe("两次输入的密码不一致");
        } else {
            zhaoHuiPass();
        }
    }

    private void zhaoHuiPass() {
        showLoading();
        // The phone number goes as loginname, trimmed; the password goes exactly as typed.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", et_phone.getText().toString().trim())
                .params("code", et_Code.getText().toString().trim())
                .params("password", ed_password.getText().toString())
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
                        Log.i("=====找回密码=onSuccess==", "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The msg is shown for every code, but only code 0 closes the screen.
                            // Otherwise the form stays filled for another try.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private boolean isPhoneRight() {
        // Only the trimmed length is checked, not the characters. Any 11 characters such as
        // "abcdefghijk" pass, while " 1380013800 " trims to 10 and fails.
        return et_phone.getText().toString().trim().length() >= 11;
    }

    private void startCountDown() {
        // The disabled button and the non-null timer guard in tv_get_code() together keep a second
        // request from starting during the count.
        tv_get_code.setEnabled(false);
        // Runs 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 42500 ms left shows "42s后重新获取".
                tv_get_code.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared before the button is re-enabled, so the next tap gets past the null
                // check in tv_get_code().
                countDownTimer = null;
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls, which would otherwise keep writing to
        // tv_get_code after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
