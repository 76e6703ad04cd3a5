/*
 * Checks the change-password form locally and only then posts it: tv_queding() runs the checks and
 * calls amendPassWord() once all of them pass. The server's msg is shown whatever the outcome.
 * Codes 0 and 1001 both close every activity and log out, so the user has to sign in again.
 */
package com.torteren.smallwoldproject.activity.login;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.ActivityCollor;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码 (from 账号与安全)
 * The old login password and the new one (typed twice) go to APP_user_xiugai. Once the server
 * accepts them every session of the account has ended, so the app logs out and opens login.
 */
public class AmendPassWordActivity extends BaseActivity {
    /**
     * These three fields are set by AmendPassWordActivity_ViewBinding and set back to null by its
     * unbind(), so they hold no views after unbinding.
     */
    @BindView(R.id.ed_old_password)
    EditText ed_old_password;//原密码
    @BindView(R.id.ed_password)
    EditText ed_password;//新密码
    @BindView(R.id.ed_password_again)
    EditText ed_password_again;//确认新密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    protected void initData() {
        initTitle("修改密码", "", true);
    }

    @Override
    protected void initView() {

    }

    /**
     * 确定
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // The checks run in order and stop at the first failure. The old password only has to be
        // non-empty; it is not trimmed and has no length rule.
        if (TextUtils.isEmpty(ed_old_password.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入原密码");
        } else if (ed_password.getText().toString().length() < 6) {
            ToastshowUtils.showToastSafe("请输入6位以上的新密码");
        } else if (!ed_password.getText().toString().equals(ed_password_again.getText().toString())) {
            ToastshowUtils.showToastSafe("两次输入的密码不一致");
        } else {
            amendPassWord();
        }
    }

    private void amendPassWord() {
        // Both callbacks below call hideLoading(), so the dialog closes on success, on network
        // error and when the response cannot be parsed.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_user_xiugai)
                .params("oldpassword", ed_old_password.getText().toString())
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
                        Log.i("=====修改密码=onSuccess==", "==");
                        // A reply that is not JSON, or that lacks code or msg, ends here with a
                        // printed stack trace and no toast. The user stays on this screen.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            // Any other code leaves the user on this screen with the server's msg.
                            // For 0 and 1001, the open activities are closed first and logout()
                            // runs afterwards.
                            if (code == 0 || code == 1001) {
                                ActivityCollor.finshAll();
                                logout(AmendPassWordActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
