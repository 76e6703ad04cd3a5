/*
 * Shows a single event article. The title bar uses the title extra, or a default when that extra
 * is missing or empty. One request using the id extra then fills the heading, time, optional image
 * and HTML body. There is no retry: a network error only shows a toast.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 * Opened by a banner of type 4 with extras "id" (the banner's urladdress) and "title". The
 * article comes from getHuoDongDetail: data{title, createtime, image, content(HTML)}.
 */
public class EventDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_eventTitle)
    TextView tv_eventTitle;//活动标题
    @BindView(R.id.tv_time)
    TextView tv_time;//时间
    @BindView(R.id.iv_image)
    ImageView iv_image;//活动图片
    @BindView(R.id.tv_content)
    TextView tv_content;//活动内容

    /**
     * Sent as the request's id parameter; a missing extra becomes the text "null" through string
     * concatenation.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        initTitle(TextUtils.isEmpty(title) ? "活动详情" : title, "", true);
    }

    @Override
    protected void initView() {
        // The only request on this screen, made once when the view is set up.
        getHuoDongDetail();
    }

    private void getHuoDongDetail() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getHuoDongDetail)
                .params("id", "" + id)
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
                        Log.i("=====活动详情=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // getJSONObject throws when data is missing or not an object. The
                                // catch below then only logs it, and the page stays empty.
                                JSONObject data = jsonObject.getJSONObject("data");
                                // optString returns an empty string for absent keys, so a missing
                                // field leaves that view blank instead of failing.
                                tv_eventTitle.setText(data.optString("title"));
                                tv_time.setText(data.optString("createtime"));
                                String image = data.optString("image");
                                // Without an image URL, the image view is removed from the layout
                                // instead of left as a blank space.
                                if (TextUtils.isEmpty(image)) {
                                    iv_image.setVisibility(View.GONE);
                                } else {
                                    iv_image.setVisibility(View.VISIBLE);
                                    HelperGlide.loadImg(EventDetailsActivity.this, image, iv_image);
                                }
                                // The body is HTML and is rendered by RichText into the text view.
                                RichText.fromHtml(data.optString("content")).into(tv_content);
                            } else if (code == 1001) {
                                logout(EventDetailsActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
