/*
 * Edits the user's signature. The field is prefilled from userDataBean, a counter tracks its
 * length, and a bound title text view posts the trimmed text. On code 0 the same trimmed text is
 * written back into userDataBean and returned to the caller, so the in-memory profile and the
 * calling screen both get the new value without reloading.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
 * 修改个性签名 (EditDataActivity, request 10002)
 * Saves the signature with APP_upmysign and hands it back under "Result" with RESULT_OK.
 */
public class EditQianMingActivity extends BaseActivity {
    /**
     * Longest signature the counter allows.
     */
    private static final int MAX_LENGTH = 50;

    /**
     * The save button; initData sets its text and visibility directly and passes initTitle an
     * empty right text.
     */
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_qianming)
    EditText edit_qianming;//签名
    @BindView(R.id.tv_num)
    TextView tv_num;//字数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_qian_ming;
    }

    @Override
    protected void initData() {
        // Called before the lines below, which then set the right text view themselves.
        initTitle("个性签名", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        edit_qianming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // userDataBean is not declared here, so it comes from BaseActivity; its signature is the
        // starting text.
        String mysign = userDataBean.getMysign();
        // An empty value and the literal string "null" both leave the field blank.
        if (!TextUtils.isEmpty(mysign) && !mysign.equals("null")) {
            edit_qianming.setText(mysign);
            // Moves the cursor to the end, e.g. an 8-character signature gives selection 8.
            edit_qianming.setSelection(mysign.length());
        }
        // Needed when the prefill is skipped, since the watcher has not fired; a blank field shows
        // "0/50".
        tv_num.setText(edit_qianming.getText().length() + "/" + MAX_LENGTH);
    }

    /**
     * 保存
     */
    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        // Trimmed before checking, so whitespace-only input only toasts and sends nothing.
        if (TextUtils.isEmpty(edit_qianming.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入个性签名");
        } else {
            upQianMing();
        }
    }

    /**
     * Loading is shown here and hidden first in both callbacks.
     */
    private void upQianMing() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_upmysign)
                .params("mysign", edit_qianming.getText().toString().trim())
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
                            int code = jsonObject.getInt("code");
                            // The server message is toasted for every code, success included.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                // Updates the shared profile bean so other screens reading
                                // userDataBean see the new signature.
                                userDataBean.setMysign(edit_qianming.getText().toString().trim());
                                // The caller reads the text from "Result" only with RESULT_OK.
                                setResult(RESULT_OK, new Intent().putExtra("Result", edit_qianming.getText().toString().trim()));
                                finish();
                            } else if (code == 1001) {
                                // Code 1001 logs out; any other non-zero code leaves the screen
                                // open after the toast.
                                logout(EditQianMingActivity.this);
                            }
                        } catch (JSONException e) {
                            // A malformed reply only prints a stack trace; loading is already
                            // hidden and nothing is saved locally.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
