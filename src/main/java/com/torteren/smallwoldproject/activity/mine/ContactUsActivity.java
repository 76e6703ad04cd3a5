/*
 * Loads a contact text from the server when the screen opens and renders it as HTML into one
 * TextView. initView starts the single request. The reply's code then chooses between rendering
 * the data text and toasting the server message.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系我们 (from 帮助与反馈)
 * Shows the contact text of APP_lianxiwomen (data.lianxiwomen, HTML), the way the agreement
 * screen shows its texts.
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initData() {
        initTitle("联系我们", "", true);
    }

    @Override
    protected void initView() {
        getLianXiWoMen();
    }

    /**
     * Loading is hidden on both outcomes and nothing retries, so a failed load leaves the text
     * empty until the screen is opened again.
     */
    private void getLianXiWoMen() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_lianxiwomen)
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
                            if (jsonObject.getInt("code") == 0) {
                                // getJSONObject throws when data is missing or not an object,
                                // which ends in the catch below with nothing rendered.
                                JSONObject data = jsonObject.getJSONObject("data");
                                // optString yields an empty string for an absent key, so a reply
                                // without the text renders nothing instead of throwing.
                                RichText.fromHtml(data.optString("lianxiwomen")).into(tv_text);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply only prints a stack trace, and the text view stays
                            // empty.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
