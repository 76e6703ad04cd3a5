/*
 * Lets the user enter a new nickname and save it on the server. initData titles the screen and
 * shows the right-hand header text as the save button. Tapping it checks that the field is not
 * empty and calls upAmendName. On a zero response code, the entered text goes back to the caller
 * under the extra "Result" with RESULT_OK and the screen closes. The server's msg is shown for
 * every parsed reply.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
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
 * 修改昵称
 */
public class AmentNameActivity extends BaseActivity {

    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_commit)
    EditText edit_commit;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ament_name;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        initTitle("设置昵称", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }


    /**
     * 保存
     */
    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        // Only empty input is rejected; whitespace-only text passes and is sent as is.
        if (TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastshowUtils.showToastSafe("请输入昵称");
        }else {
            upAmendName();
        }
    }



    /**
     * 修改昵称
     */
    private void upAmendName() {
        showLoading();
        // Sends only the nick parameter, with the access token and timestamp added by the client.
        EasyHttp.post(BaseNetWorkAllApi.APP_upnick)
                .params("nick", edit_commit.getText().toString())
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
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                               // The returned name is read from the field when the reply arrives.
                               setResult(RESULT_OK,new Intent().putExtra("Result",edit_commit.getText().toString()));
                                finish();
                            }
                            // Runs for both outcomes, so msg is shown after finish on success and
                            // on its own on failure.
                            ToastshowUtils.showToastSafe(msg);
                        } catch (JSONException e) {
                            // Unparseable replies are only printed, and the screen stays open with
                            // no message.
                            e.printStackTrace();
                        }
                    }
                });
    }











}
