/*
 * Edits the user's contact account and an optional unlock value, then submits both to the server.
 * The account field is prefilled from the `weixinhao` intent extra and from the inherited
 * `userDataBean`. A checkbox shows or hides the unlock field. `onClick` validates the inputs and
 * passes them to `submitContactInfo`, which posts them as `wxhao` and `money`. On a reply with
 * `msg` and code 0, it returns result code 1004 with the account in `extra_wx_account` and closes.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * 联系方式更新
 */
public class UpdateContactActivity extends BaseActivity {

    private static final String TAG = "UpdateContactActivity";
    @BindView(R.id.update_contact_account_input)
    EditText updateContactAccountInput;
    @BindView(R.id.update_contact_unlock_input)
    EditText updateContactUnlockInput;
    @BindView(R.id.update_contact_unlock_switch)
    CheckBox updateContactUnlockSwitch;
    @BindView(R.id.update_contact_submit_btn)
    Button updateContactSubmitBtn;

    private String weixinhao = "";

    /**
     * Opened for a result so the caller can read the new account from the returned intent.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, UpdateContactActivity.class);
        context.startActivityForResult(intent, NavigationConstants.REQUEST_CODE_UPDATE_CONTACT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_contact;
    }

    @Override
    protected void initData() {
        // An absent or empty extra leaves the account field untouched.
        String weixinhao = getIntent().getStringExtra("weixinhao");
        if (!TextUtils.isEmpty(weixinhao)) {
            this.weixinhao = weixinhao;
            updateContactAccountInput.setText(weixinhao);
        }
    }

    @Override
    protected void initView() {
        initTitle(getString(R.string.update_contact_title), "", true);
        // Both this method and `initData` write the account field. When both values exist,
        // whichever call runs later decides what is shown.
        String wxhao = userDataBean.getWxhao();
        if (!TextUtils.isEmpty(wxhao)) {
            updateContactAccountInput.setText(wxhao);
        }
        updateContactUnlockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The `isPressed` check limits the toggle to user touches. Calling `setChecked` from
            // code does not change the unlock field's visibility.
            if (buttonView.isPressed()) {
                updateContactUnlockInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.update_contact_submit_btn)
    public void onClick() {
        // 手动输入的微信号
        Editable accountNumStr = updateContactAccountInput.getText();
        // The account must be non-blank after trimming. The untrimmed text is what gets sent.
        if (accountNumStr == null || accountNumStr.toString().trim().isEmpty()) {
            ToastshowUtils.showToastSafe(getString(R.string.update_contact_account_hint));
            return;
        }

        // 解锁输入，未开启解锁时传 "0"
        Editable unlockNumStr = null;
        // The unlock field is read only while the box is checked. Text left in a hidden field is
        // ignored; for example, unchecked with "50" typed still sends "0".
        if (updateContactUnlockSwitch.isChecked()) {
            unlockNumStr = updateContactUnlockInput.getText();
            // A checked box with a blank unlock field is rejected with its own hint.
            if (unlockNumStr == null || unlockNumStr.toString().trim().isEmpty()) {
                ToastshowUtils.showToastSafe(getString(R.string.update_contact_unlock_hint));
                return;
            }
        }

        submitContactInfo(accountNumStr.toString(),
                unlockNumStr == null ? "0" : unlockNumStr.toString());
    }

    /**
     * `accountNumStr` is captured by the callback, so the success result reports exactly the
     * account that was sent.
     */
    private void submitContactInfo(String accountNumStr, String unlockNumStr) {
        // 上传的数据
        showLoading();
        HttpParams httpParams = new HttpParams();
        httpParams.put("wxhao", accountNumStr);
        // The unlock value travels under the `money` key.
        httpParams.put("money", unlockNumStr);

        EasyHttp.post(BaseNetWorkAllApi.APP_update_contact)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.w(TAG, "onError: " + e.getCode() + ", " + e.getDisplayMessage(), e);
                        // On failure an error is toasted and the screen stays open for another
                        // try.
                        ToastshowUtils.showToastSafe(getString(R.string.teen_exit_net_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i(TAG, "onSuccess: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Without `msg` nothing happens, even for code 0. When `msg` is
                            // present it is toasted before the code is checked.
                            if (jsonObject.has("msg")) {
                                final String message = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(message);

                                // 判断请求结果
                                if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                                    Intent extra = new Intent()
                                            .putExtra("extra_wx_account",
                                                    accountNumStr);
                                    // The result code is 1004, not `RESULT_OK`, so the caller must
                                    // match 1004 to read `extra_wx_account`.
                                    setResult(1004, extra);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed, and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
