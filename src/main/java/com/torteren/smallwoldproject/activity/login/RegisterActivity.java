/*
 * Runs the registration form. iv_imageCode() loads a picture code for the typed number.
 * tv_get_code() needs that number and the typed picture code, asks for an SMS code and, on
 * success, starts a 60 s count in countDownTimer. tv_register() checks the form and the agreement
 * box, then registerApi() posts it. countDownTimer is shared by tv_get_code(), startCountDown()
 * and onDestroy(). onDestroy() cancels it so no tick reaches the views afterwards.
 */
package com.torteren.smallwoldproject.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.AgreementYSActivity;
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
 * 注册
 * Phone number, picture code, SMS code and password. The picture code comes from APP_vercode for
 * the typed phone number and must be typed before an SMS code is sent (APP_GetCode); APP_Register
 * then creates the account and the screen goes back to login, which sits below it.
 */
public class RegisterActivity extends BaseActivity {
    /**
     * These fields are set by the view binding and are null after its unbind().
     */
    @BindView(R.id.tv_goLogin)
    TextView tv_goLogin;//去登录
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;//获取验证码
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_Code)
    EditText et_Code;//短信验证码
    @BindView(R.id.ed_password)
    EditText ed_password;//密码
    @BindView(R.id.et_image_code)
    EditText et_image_code;//图形验证码
    @BindView(R.id.iv_imageCode)
    ImageView iv_imageCode;//图形验证码图片
    @BindView(R.id.check_view)
    CheckBox check_view;//选择协议

    /**
     * Counts the 60 s before another SMS code may be asked for; null while no count runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // The agreement box starts unchecked each time the screen is created, so it must be ticked
        // again on every visit.
        check_view.setChecked(false);
    }

    @Override
    protected void initView() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        // Both the back button and 去登录 just finish() this screen; neither starts a new activity.
        finish();
    }

    /**
     * 去登录: login is the screen below this one.
     */
    @OnClick(R.id.tv_goLogin)
    public void tv_goLogin() {
        finish();
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // The same AgreementYSActivity serves both agreements; only the "title" extra differs from
        // tv_yinsi().
        startActivity(new Intent(RegisterActivity.this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        startActivity(new Intent(RegisterActivity.this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }

    /**
     * 刷新图形验证码: the picture belongs to the phone number, so one must be typed first.
     */
    @OnClick(R.id.iv_imageCode)
    public void iv_imageCode() {
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
            return;
        }
        // No loading dialog is shown for the picture, so the form stays usable while it loads.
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
                        Log.i("=====图形验证码=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // data is the address of the picture.
                                HelperGlide.loadImg(RegisterActivity.this, jsonObject.getString("data"), iv_imageCode);
                            } else {
                                // For any code other than 0, the msg is shown and the previous
                                // picture stays in place.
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
        // A running count means a code was sent less than a minute ago.
        if (countDownTimer != null) {
            return;
        }
        // The number is checked before the picture code, so an empty form shows the phone message
        // first.
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
            return;
        }
        // Only emptiness is checked here; the server decides whether the picture code matches.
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
                        Log.i("=====短信验证码=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The count starts only on code 0. The msg is shown in every case, so
                            // a rejected picture code is reported without blocking a retry.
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
     * 注册
     */
    @OnClick(R.id.tv_register)
    public void tv_register() {
        // The checks run in order and stop at the first failure. The picture code is not checked
        // again here, and the agreement box is checked last.
        if (!isPhoneRight()) {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(et_Code.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入验证码");
        } else if (ed_password.getText().toString().length() < 6) {
            // The length is measured untrimmed, so "12345 " counts as six and passes.
            ToastshowUtils.showToastSafe("请输入6位以上的密码");
        } else if (!check_view.isChecked()) {
            ToastshowUtils.showToastSafe("未勾选协议");
        } else {
            registerApi();
        }
    }

    private void registerApi() {
        // hideLoading() runs in both callbacks, before any parsing, so the dialog closes even when
        // the reply is not JSON.
        showLoading("注册中");
        // The phone number goes as loginname, trimmed; the password is sent exactly as typed.
        EasyHttp.post(BaseNetWorkAllApi.APP_Register)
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
                        Log.i("=====注册=onSuccess==", "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The msg is shown for every code. Anything other than 0 keeps the
                            // screen open with the form filled.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            // Back to login with the new account; login itself asks for the
                            // password again.
                            if (jsonObject.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same rule as login: at least 11 characters once trimmed.
     */
    private boolean isPhoneRight() {
        return et_phone.getText().toString().trim().length() >= 11;
    }

    private void startCountDown() {
        // The disabled button and the non-null countDownTimer guard together stop a second SMS
        // request during the count.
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
        // Cancelling stops the pending ticks, so onTick/onFinish never write to tv_get_code after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
