/*
 * Shows a guild introduction passed in as an intent extra and lets permitted users edit it and
 * post it back. initView reads the canEdit flag that initData sets from the role extra, so
 * initData has to run first for the field to be enabled. Saving goes through the title's right
 * button. It trims the text, rejects empty input, shows loading and posts ghid with the text. The
 * JSON reply's code then decides whether the screen finishes, logs out or only shows the server
 * message.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公会简介 (GuildInformationActivity, request 1; extras ghid, content, role)
 * The leader (role "1") and admins ("2") edit the introduction and save it with
 * APP_BianJiJianJie; a saved introduction answers result code 1 so the guild page reloads.
 * Members only read it.
 */
public class BianJiJianJieActivity extends BaseActivity {
    /**
     * Used only as the denominator of the counter text, e.g. 37 characters show "37/200".
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.et_content)
    EditText et_content;//简介内容
    @BindView(R.id.tv_num)
    TextView tv_num;//字数

    /**
     * From the "ghid" extra and sent unchanged as the ghid param; "" + ghid turns a missing extra
     * into the text "null".
     */
    private String ghid;
    /**
     * True only for role "1" or "2"; it decides whether the field is enabled, the counter is
     * visible and the save title text is passed.
     */
    private boolean canEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bian_ji_jian_jie;
    }

    @Override
    protected void initData() {
        ghid = getIntent().getStringExtra("ghid");
        String role = getIntent().getStringExtra("role");
        // Calling equals on the literal keeps a missing role from throwing, and such a user is
        // read-only.
        canEdit = "1".equals(role) || "2".equals(role);
        // Editors get "保存" as the right title text, everyone else an empty string.
        initTitle("公会简介", canEdit ? "保存" : "", true);
    }

    @Override
    protected void initView() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites the counter after every change, e.g. typing a 12th character gives
                // "12/200".
                tv_num.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String content = getIntent().getStringExtra("content");
        // An absent extra, an empty one and the literal string "null" all leave the field blank.
        if (!TextUtils.isEmpty(content) && !content.equals("null")) {
            et_content.setText(content);
        }
        // Needed when the prefill above is skipped, since the watcher then never fires and the
        // counter would stay unset; an empty field shows "0/200".
        tv_num.setText(et_content.getText().length() + "/" + MAX_LENGTH);
        // Disabled after the text is set, so read-only users still see the introduction but cannot
        // change it.
        et_content.setEnabled(canEdit);
        tv_num.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * 保存
     */
    @Override
    protected void onClickTitleRight(View view) {
        // Closes the keyboard before validating, so it is dismissed even when the empty check
        // returns early.
        ActivityUiUtil.closeKeyboard(this);
        String content = et_content.getText().toString().trim();
        // Trimmed first, so whitespace-only input counts as empty and sends no request.
        if (TextUtils.isEmpty(content)) {
            ToastshowUtils.showToastSafe("请输入公会简介");
            return;
        }
        // Both callbacks hide this loading state first, so it never stays up after a reply or
        // failure.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_BianJiJianJie)
                .params("ghid", "" + ghid)
                .params("jieshao", content)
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
                            // Only code 0 closes the screen; any other code except 1001 leaves it
                            // open with the message shown.
                            if (code == 0) {
                                // GuildInformationActivity reloads on result code 1.
                                setResult(1);
                                finish();
                            } else if (code == 1001) {
                                // Code 1001 hands the activity to logout.
                                logout(BianJiJianJieActivity.this);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks code or msg only prints a stack
                            // trace; loading is already hidden and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
