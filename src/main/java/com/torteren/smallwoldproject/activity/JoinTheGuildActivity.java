/*
 * Sends a join request for one guild. The guild id arrives as the "ghid" intent extra, and tapping
 * tv_add posts it to APP_JoinTheGuild together with the user id and the et_liyou text, but only
 * when that text is not empty. A reply with code 0 sets result 1 and closes the screen, and every
 * parsed reply shows its msg as a toast.
 */
package com.torteren.smallwoldproject.activity;

import android.text.TextUtils;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入公会
 */
public class JoinTheGuildActivity extends BaseActivity {
    @BindView(R.id.et_liyou)
    EditText et_liyou;
    /**
     * Starts as an empty string but is replaced in initData by getStringExtra, which yields null
     * when the extra is absent; that value is then put under "ghid" as it is.
     */
    private String gonghuiid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_the_guild;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The guild id comes as "ghid", as every other guild screen passes it.
        gonghuiid = getIntent().getStringExtra("ghid");
    }


    @OnClick(R.id.tv_add)
    public void tv_add() {
        joinTheGuild();

    }


    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    private void joinTheGuild() {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());
        params.put("ghid", gonghuiid);
        // The empty check comes before showLoading, so an empty field shows a toast and never
        // starts the loading indicator or a request.
        if (!TextUtils.isEmpty(et_liyou.getText().toString())) {
            params.put("neirong", et_liyou.getText().toString());


            showLoading();

            EasyHttp.post(BaseNetWorkAllApi.APP_JoinTheGuild)
                    .params(params)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onError(ApiException e) {
                            // Both callbacks call hideLoading first, so the indicator clears on
                            // failure as well as on success; a failure is only logged and shows
                            // the user nothing.
                            hideLoading();
                            Log.i("====公会详情==", "==" + e.getMessage() + "==");

                        }

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    // The caller gets result code 1 only when the reply's code is
                                    // 0. Other codes keep the screen open, with the toast showing
                                    // msg.
                                    setResult(1);
                                    finish();
                                }

                                ToastshowUtils.showToastSafe(msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });
        }else {
            ToastshowUtils.showToastSafe("备注内容不能为空");

        }


    }
}
