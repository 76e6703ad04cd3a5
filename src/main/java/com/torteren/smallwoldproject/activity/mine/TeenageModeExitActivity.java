/*
 * Lets the user leave teen mode by typing a password that the server checks. `start` opens the
 * screen for a result. The password is submitted either from the bound button or with the Enter
 * key, and `onSubmit` posts it to the teen-mode-close endpoint. When the reply carries `msg` and
 * code 0, the activity sets `RESULT_OK` and closes, so the caller sees the exit in
 * `onActivityResult` under the request code from `NavigationConstants`. The soft keyboard is
 * raised on resume and hidden on pause, using the input manager fetched in `initData`.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.NavigationConstants;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出青少年模式
 */
public class TeenageModeExitActivity extends BaseActivity {
    
    private static final String TAG = "TeenageModeExitActivity";
    @BindView(R.id.teen_exit_et_input)
    EditText teenExitEtInput;
    @BindView(R.id.teen_exit_submit_btn)
    Button teenExitSubmitBtn;

    /**
     * Assigned in `initData`. Both keyboard helpers dereference it, so they must not run before
     * `initData` has run.
     */
    private InputMethodManager mInputManager;

    /**
     * Uses `startActivityForResult`, which is why the caller must be an `Activity`. The caller
     * gets `RESULT_OK` back only after the server accepts the password.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TeenageModeExitActivity.class);
        context.startActivityForResult(intent, NavigationConstants.REQUEST_CODE_EXIT_TEEN_MODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teenage_mode_exit;
    }

    @Override
    protected void initData() {
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initView() {
        initTitle(getString(R.string.teen_mode_title), "", true);
        // On Enter key-down, the keyboard is hidden and then the form is submitted. Returning true
        // consumes that event, while the matching `ACTION_UP` falls through to false.
        teenExitEtInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                closeSoftKeyboard(teenExitEtInput);
                onSubmit();
                return true;
            }

            return false;
        });
    }

    @OnClick(R.id.teen_exit_submit_btn)
    public void onSubmit() {
        final Editable inputStr = teenExitEtInput.getText();
        // The check trims the text, so input made only of spaces gets the hint toast. The
        // untrimmed text is what gets sent.
        if (inputStr == null || inputStr.toString().trim().isEmpty()) {
            ToastshowUtils.showToastSafe(getString(R.string.teen_exit_enter_hint));
            return;
        }

        // 请求退出密码校验
        showLoading();
        // The password is the only form parameter. The request is also flagged to carry an access
        // token and a timestamp.
        HttpParams httpParams = new HttpParams("password", inputStr.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_teen_mode_close)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks hide the loading indicator shown before posting, so it is
                        // cleared whichever way the request ends.
                        hideLoading();
                        Log.w(TAG, "onError: " + e.getCode() + ", " + e.getDisplayMessage(), e);
                        // After a failure the screen stays open, so the user can correct the
                        // password or retry.
                        ToastshowUtils.showToastSafe(getString(R.string.teen_exit_net_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i(TAG, "onSuccess: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without `msg` is ignored entirely, even with code 0. When
                            // `msg` is present it is toasted whether or not the check passed.
                            if (jsonObject.has("msg")) {
                                final String message = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(message);

                                // 判断请求结果
                                if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                                    // The result is set before `finish` so it reaches the caller.
                                    // For example, `{"code":0,"msg":"ok"}` closes the screen,
                                    // while code 1 only toasts its `msg`.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed, and the screen stays as it is.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 打开软键盘
     */
    private void openSoftKeyboard(EditText et) {
        et.requestFocus();
        mInputManager.showSoftInput(et, 0);
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftKeyboard(EditText et) {
        // Focus is cleared before hiding, so the field no longer holds focus once the keyboard
        // closes.
        et.clearFocus();
        mInputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 200 ms delay lets the field be attached and laid out before focus and the keyboard
        // are requested on each resume.
        teenExitEtInput.postDelayed(() -> openSoftKeyboard(teenExitEtInput), 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, pairing with the delayed
        // show in `onResume`.
        closeSoftKeyboard(teenExitEtInput);
    }
}
