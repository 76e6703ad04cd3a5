/*
 * When the screen opens, it loads the verification notes without a loading indicator and ignores
 * errors, so the layout's own note remains on failure. Submitting first checks the name and the
 * shape of the ID number, then posts both. On code 0, status 1 is written to three places, the
 * in-memory userDataBean, its database row and a preference, before the screen closes; on any
 * other code the screen stays open for another try.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证 (opened from the "我的" tab while the real-name status is 0)
 * Shows the notes of APP_renzheng_getShiming (data.shimingrenzheng, HTML) and sends the real name
 * and ID-card number with APP_renzheng_save. An accepted request leaves the status at 1
 * (认证中) until the server decides.
 */
public class AutonymApproveActivity extends BaseActivity {
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;//认证说明
    @BindView(R.id.et_realname)
    EditText et_realname;//真实姓名
    @BindView(R.id.et_idcard)
    EditText et_idcard;//身份证号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autonym_approve;
    }

    @Override
    protected void initData() {
        initTitle("实名认证", "", true);
    }

    @Override
    protected void initView() {
        getShiMing();
    }

    private void getShiMing() {
        // No loading indicator is shown, and onError is empty, so a failed load leaves the layout
        // text in place.
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShiming)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // getJSONObject throws when data is missing or not an object; the
                                // catch below swallows it.
                                JSONObject data = jsonObject.getJSONObject("data");
                                String shuoming = data.optString("shimingrenzheng");
                                // The layout's default note stays when the server sends none.
                                if (!TextUtils.isEmpty(shuoming)) {
                                    // RichText renders the HTML note into the TextView.
                                    RichText.fromHtml(shuoming).into(tv_shuoming);
                                }
                            } else if (code == 1001) {
                                logout(AutonymApproveActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交认证
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Both values are trimmed, so leading or trailing spaces never reach the server.
        String realname = et_realname.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            ToastshowUtils.showToastSafe("请输入真实姓名");
        } else if (!idcard.matches("\\d{17}[\\dXx]")) {
            ToastshowUtils.showToastSafe("请输入正确的身份证号");
        } else {
            saveRenZheng(realname, idcard);
        }
    }

    private void saveRenZheng(String realname, String idcard) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_save)
                .params("realname", realname)
                .params("idcard", idcard)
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
                        Log.i("=====实名认证=onSuccess==", "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The server's msg is shown for every code, success included.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                // 认证中 until the server decides; the "我的" tab reads the same
                                // value back from the server when it is shown again.
                                userDataBean.setStatus(1);
                                // insertOrReplace overwrites the stored user row, so the saved
                                // status stays in step with the in-memory bean.
                                DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(userDataBean);
                                SharedPreferencesUtils.saveInt(AutonymApproveActivity.this, "Shimingrenzheng", 1);
                                // The screen closes only on success; on other codes the input
                                // stays for correction.
                                finish();
                            } else if (code == 1001) {
                                logout(AutonymApproveActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
