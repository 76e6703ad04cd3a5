/*
 * Shows one skill's details, fetched from the server by the "jinengid" intent extra. initData()
 * reads the extras and toggles the bottom bar, and initView() posts the request. On success,
 * setViewData() fills the views and stores the chat id, nickname and owner user id. The chat,
 * order and profile click handlers all read those stored values. In "hide" mode the bottom bar is
 * gone and the owner id comes from the intent until the response replaces it.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.JiNengXiangQingBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SkillDetailsActivity extends BaseActivity {
    @BindView(R.id.sd_image)
    SimpleDraweeView sd_image;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_youxi)
    TextView tv_youxi;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.heard_imageview)
    SimpleDraweeView heard_imageview;
    @BindView(R.id.tv_jiedan)
    TextView tv_jiedan;
    @BindView(R.id.tv_jiedancishu)
    TextView tv_jiedancishu;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_bottom)
    RelativeLayout rv_bottom;


    /**
     * tengxuncode, nick and userid stay at these defaults until the details response arrives, so a
     * click before then sends an empty chat id or user id 0.
     */
    private String tengxuncode = "";
    private String nick = "";
    private String jinengid = "";
    private String useridNew = "";
    private int userid = 0;
    private String hide = "";

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    @OnClick(R.id.tv_liaotian)
    public void tv_liaotian() {
        // Builds a one-to-one conversation whose peer is the skill owner's chat id, with the
        // owner's nickname as the title.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(tengxuncode);
        chatInfo.setChatName(nick);

        Intent intent = new Intent(SkillDetailsActivity.this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @OnClick(R.id.btn_xiadan)
    public void btn_xiadan() {
        // The skill owner's id from the details (the list screen passes no "userid"), so the order
        // screen lists the owner's skills.
        startActivity(new Intent(this, ConfirmOrderActivity.class)
                .putExtra("jinengid", jinengid)
                .putExtra("userid", "" + userid)
        );
    }

    @OnClick(R.id.rv_gerenzhongxin)
    public void rv_gerenzhongxin() {
        // userDataBean comes from BaseActivity. When the owner is the logged-in user, the profile
        // opens in "self" mode with no id; otherwise it opens in "other" mode with the owner's id
        // as a string.
        if (userid == userDataBean.getUserId()) {
            startActivity(new Intent(this, PersonalDetailsActivity.class)
                    .putExtra("isSelfOrOther", "self"));
        } else {
            startActivity(new Intent(this, PersonalDetailsActivity.class)
                    .putExtra("userid","" + userid)
                    .putExtra("isSelfOrOther", "other"));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_details;
    }

    @Override
    protected void initView() {
        getJiNengXiangQing();
    }

    @Override
    protected void initData() {
        jinengid = getIntent().getStringExtra("jinengid");
        // The userid extra is kept only when present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userid"))) {
            useridNew = getIntent().getStringExtra("userid");
        }
        // The isEmpty check comes first so a missing "hide" extra never reaches equals().
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hide")) &&
                getIntent().getStringExtra("hide").equals("hide")) {
            rv_bottom.setVisibility(View.GONE);
            // In hide mode the userid extra must be a numeric string; otherwise Integer.parseInt
            // throws.
            userid = Integer.parseInt(getIntent().getStringExtra("userid"));
        } else {
            rv_bottom.setVisibility(View.VISIBLE);
        }
    }


    //技能详情
    private void getJiNengXiangQing() {
        HttpParams params = new HttpParams();
        params.put("jinengid", "" + jinengid);
        // Posted with the access token and a timestamp attached. Both callbacks call hideLoading()
        // so the indicator closes either way.
        EasyHttp.post(BaseNetWorkAllApi.APP_GetJiNengXiangQing)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====技能=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====技能详情=onSuccess==", "======" + s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            // The body is parsed twice: once as a JSONObject to read "code", and
                            // again with Gson into the bean. Code 0 means success; any other code
                            // shows the server's "msg" as a toast.
                            if (obj.getInt("code") == 0) {
                                Gson gson = new Gson();
                                JiNengXiangQingBean bean = gson.fromJson(s, JiNengXiangQingBean.class);

                                // Skipped when the activity is closing, since the response can
                                // arrive after the user has left the screen.
                                if (!isFinishing()) {
                                    setViewData(bean);
                                }
                            } else {
                                ToastshowUtils.showToastSafe(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, so the views stay empty and the
                            // stored ids keep their defaults.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setViewData(JiNengXiangQingBean bean) {
        HelperGlide.loadHead(this, "" + bean.getData().getPic(), sd_image);
        // The cover image is loaded only when its URL is non-empty; otherwise iv_head keeps
        // whatever the layout shows.
        if (!TextUtils.isEmpty(bean.getData().getToushi())) {
            HelperGlide.loadNoErrorImage(this, "" + bean.getData().getToushi(), iv_head);
        }
        tv_youxi.setText(bean.getData().getNick());
        // Only sex == 1 gets the male icon; every other value, including 0, shows the female icon.
        if (bean.getData().getSex() == 1) {
            sex_image.setBackgroundResource(R.drawable.man_icon);
        } else {
            sex_image.setBackgroundResource(R.drawable.girl_icon);
        }
        tv_id.setText("ID:  " + bean.getData().getUsercode());

        HelperGlide.loadHead(this, bean.getData().getJinengtypeimg(), heard_imageview);
        tv_jiedan.setText(bean.getData().getJinengtypename());
        // A jiedan of 12 is shown as "已接单 12 次".
        tv_jiedancishu.setText("已接单 " + bean.getData().getJiedan() + " 次");
        tv_money.setText(bean.getData().getMoney() + "世界币");
        tv_content.setText(bean.getData().getBeizhu());

        // Stored for the click handlers. userid here overwrites any value parsed from the intent
        // in hide mode.
        tengxuncode = String.valueOf(bean.getData().getTengxuncode());
        nick = bean.getData().getNick();
        userid = bean.getData().getUserid();
    }


}
