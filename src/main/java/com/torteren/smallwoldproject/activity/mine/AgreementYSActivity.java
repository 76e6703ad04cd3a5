/*
 * Loads one of two agreement texts from the server and renders it as HTML in tv_text. initData
 * reads the "title" extra and sets up the header. getXieyi, called from initView, posts to the
 * user-agreement or the privacy endpoint depending on that title. On a "0" code the data object is
 * parsed and the matching key's HTML is passed to RichText.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议
 */
public class AgreementYSActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Title extra; getXieyi compares it to choose both the endpoint and the JSON key, so it must
     * be set before that call.
     */
    String title;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_y_s;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        initTitle(""+title, "", true);
        tv_title.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initView() {
        getXieyi();
    }



    /**
     * 获取协议内容
     */
    public void getXieyi() {
        showLoading();
        // An exact match on the user-agreement title selects that endpoint; every other title,
        // including the privacy one, selects the privacy endpoint.
        EasyHttp.post(title.equals("用户协议")?BaseNetWorkAllApi.APP_yonghuxieyi:BaseNetWorkAllApi.APP_yinsixieyi)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // code is read with getString, so a numeric 0 in the JSON still
                            // compares equal to "0". Non-zero codes and errors leave tv_text
                            // unchanged.
                            String code = jsonObject.getString("code");
                            if (code.equals("0")) {
                                // data is taken as a string and parsed again, which works whether
                                // the server sends a nested object or a JSON-encoded string.
                                String data = jsonObject.getString("data");
                                JSONObject object = new JSONObject(data);
                                // The same title test as the endpoint choice picks the key, so the
                                // key read matches the endpoint that was called.
                                if (title.equals("用户协议")) {
                                    RichText.fromHtml(object.getString("yonghuxieyi")).into(tv_text);
                                } else {
                                    RichText.fromHtml(object.getString("yinsixieyi")).into(tv_text);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
