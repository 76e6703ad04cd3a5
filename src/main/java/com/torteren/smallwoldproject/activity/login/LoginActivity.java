/*
 * Handles sign-in with phone number and password, or hands off to WeChat authorization, with both
 * paths blocked until the agreement checkbox is ticked. The isgouxuan flag mirrors that checkbox
 * and is read by tv_login and rv_login_weixin before anything is sent. On a password login the
 * server JSON is read twice: first for code and msg, then into LoginUserBean. On success the user
 * becomes the only row of the local user table, is tagged for push by login name, and has its id
 * saved to shared preferences. The iswanshan flag then picks the next screen, while the back
 * button and back key both return to MainActivity and finish.
 */
package com.torteren.smallwoldproject.activity.login;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.activity.MainActivity;
import com.torteren.smallwoldproject.activity.mine.AgreementYSActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.login.LoginUserBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_goZhuche)
    TextView tv_goZhuche;//去注册
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_password)
    EditText et_password;//密码
    @BindView(R.id.check_view)
    CheckBox check_view;//选择协议
    /**
     * Starts false and is written only by the checkbox listener; initData copies it into the
     * checkbox, so the box always opens unticked.
     */
    private boolean isgouxuan = false;//是否勾选协议
    private String pushToken = "";

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose ids the binding class looks up; every bound id must exist in
        // it or binding fails.
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Two font runs give the prompt and the register link different colours; the whole
        // TextView is the click target that opens RegisterActivity.
        tv_goZhuche.setText(Html.fromHtml("<font size='15' color='#999999'>还没有账号，</font><font size='15' color='#8886FC'>去注册></font>"));
        //选择协议
        check_view.setChecked(isgouxuan);
    }

    @Override
    protected void initView() {
        //选择协议点击事件
        check_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked, so the flag always equals the box's current
                // state.
                if (isChecked) {
                    isgouxuan = isChecked;
                } else {
                    isgouxuan = isChecked;
                }
            }
        });
    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        // Starts MainActivity explicitly rather than only finishing, so leaving login always lands
        // on the main screen whatever opened this one.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        this.finish();
    }
    //返回键的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_DOWN of the back key is consumed; its other actions and all other
                // keys fall through to super.onKeyDown.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        this.finish();
                        return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 点击微信登录
     */
    @OnClick(R.id.rv_login_weixin)
    public void rv_login_weixin() {
        // Same agreement gate as tv_login, so WeChat login is never started with the box unticked.
        if (isgouxuan) {
            WXLogin();
        } else {
            ToastUtil.toastShortMessage("未勾选协议");
        }
    }
    /**
     * 用户协议
     */
    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // Both agreement links open the same AgreementYSActivity and differ only in the "title"
        // extra.
        startActivity(new Intent(LoginActivity.this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }
    /**
     * 隐私协议
     */
    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        startActivity(new Intent(LoginActivity.this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }
    /**
     * 去注册
     */
    @OnClick(R.id.tv_goZhuche)
    public void tv_goZhuche() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }
    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forgetPass)
    public void tv_forgetPass() {
        startActivity(new Intent(LoginActivity.this, ForGetPassWordActivity.class));
    }
    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void tv_login() {
        // The length test runs on the trimmed text, with no digit check: "  1380000000  " has 14
        // characters but trims to 10 and is rejected, while any 11 or more non-space characters
        // pass.
        if (!TextUtils.isEmpty(et_phone.getText().toString()) && et_phone.getText().toString().trim().length() >= 11) {
            // The password is only tested for emptiness and is not trimmed, so a password made of
            // spaces passes on to the agreement check.
            if (TextUtils.isEmpty(et_password.getText().toString())) {
                ToastshowUtils.showToastSafe("请输入密码");
            } else {
                if (isgouxuan) {
                    loginApi();
                } else {
                    ToastUtil.toastShortMessage("未勾选协议");
                }
            }
        } else {
            ToastshowUtils.showToastSafe("请输入正确的手机号");
        }
    }
    /**
     * 微信登录
     */
    private void WXLogin() {
        // The same app id string is passed to createWXAPI and to registerApp.
        IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, "WX_APP_ID_PLACEHOLDER");
        String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";//微信APPid
        api.registerApp(WX_APP_ID);
        // sendReq only hands the request to the WeChat app; nothing in this class receives its
        // response, so this path never reaches loginApi.
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user profile access, and the state value comes back unchanged in
            // the authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_state";
            api.sendReq(req);
        } else {
            Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 登录的Api
     */
    private void loginApi() {
        // Paired with hideLoading in both onSuccess and onError, so the dialog closes whatever the
        // outcome.
        showLoading("登录中");
        // Sends the phone text untrimmed, although tv_login measured its trimmed length, together
        // with the fixed type "1".
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", et_phone.getText().toString())
                .params("password", et_password.getText().toString())
                .params("type", "1")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Hidden before parsing, so the dialog also closes when the body cannot be
                        // parsed.
                        hideLoading();
                        // the response carries the login token, so its body is not logged
                        Log.i("=====登录=onSuccess==", "==");
                        // A body that is not JSON, or that lacks code or msg, ends in the catch,
                        // which only prints the stack trace; no message is shown and the screen
                        // stays put.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Code 0 means success; any other code shows the server's msg and
                            // stores nothing.
                            if (code == 0) {
                                // The same body is parsed a second time with Gson. The token below
                                // comes from data, and every other value comes from data.user.
                                LoginUserBean loginUserBean=new Gson().fromJson(s,LoginUserBean.class);
                                // The new row has no key, so earlier users are removed first and
                                // this one is the only row with States 1.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBeanDao.deleteAll();
                                //无条件插入表中一条数据
                                UserDataBean userDataBean=new UserDataBean();
                                userDataBean.setStates(1);
                                // Appending "" turns each value into a String; a null value
                                // becomes the text "null" rather than staying null.
                                userDataBean.setToken(loginUserBean.getData().getToken()+"");
                                userDataBean.setCharmvalue(loginUserBean.getData().getUser().getCharmvalue()+"");
                                userDataBean.setCode(loginUserBean.getData().getUser().getCode()+"");
                                userDataBean.setCreatetime(loginUserBean.getData().getUser().getCreatetime()+"");
                                userDataBean.setDiamonds(loginUserBean.getData().getUser().getDiamonds()+"");
                                userDataBean.setDongtai(loginUserBean.getData().getUser().getDongtai()+"");
                                userDataBean.setDongtaiall(loginUserBean.getData().getUser().getDongtaiall()+"");
                                userDataBean.setEndonlinetime(loginUserBean.getData().getUser().getEndonlinetime()+"");
                                userDataBean.setFansnumall(loginUserBean.getData().getUser().getFansnumall()+"");
                                userDataBean.setFriendmessage(loginUserBean.getData().getUser().getFriendmessage()+"");
                                userDataBean.setGiftfunction(loginUserBean.getData().getUser().getGiftfunction()+"");
                                userDataBean.setGuanzhu(loginUserBean.getData().getUser().getGuanzhu()+"");
                                userDataBean.setInvitationcode(loginUserBean.getData().getUser().getInvitationcode()+"");
                                userDataBean.setJinbi(loginUserBean.getData().getUser().getJinbi()+"");
                                userDataBean.setLoginname(loginUserBean.getData().getUser().getLoginname()+"");
                                userDataBean.setMessagealert(loginUserBean.getData().getUser().getMessagealert()+"");
                                userDataBean.setMi(loginUserBean.getData().getUser().getMi()+"");
                                userDataBean.setNearfunction(loginUserBean.getData().getUser().getNearfunction()+"");
                                userDataBean.setOnlinestatus(loginUserBean.getData().getUser().getOnlinestatus()+"");
                                userDataBean.setPic(loginUserBean.getData().getUser().getPic()+"");
                                userDataBean.setSex(loginUserBean.getData().getUser().getSex()+"");
                                userDataBean.setShipinstate(loginUserBean.getData().getUser().getShipinstate()+"");
                                userDataBean.setShipinzb(loginUserBean.getData().getUser().getShipinzb()+"");
                                userDataBean.setTeenagers(loginUserBean.getData().getUser().getTeenagers()+"");
                                userDataBean.setUsercode(loginUserBean.getData().getUser().getUsercode()+"");
                                userDataBean.setYinpinzb(loginUserBean.getData().getUser().getYinpinzb()+"");
                                // These five setters, through setIsbangdingwx, pass values without
                                // appending "", so they keep the types LoginUserBean returns.
                                userDataBean.setUserId(loginUserBean.getData().getUser().getId());
                                userDataBean.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());
                                userDataBean.setFansnum(loginUserBean.getData().getUser().getFansnum());
                                userDataBean.setLat(loginUserBean.getData().getUser().getLat()+"");
                                userDataBean.setLon(loginUserBean.getData().getUser().getLon()+"");
                                userDataBean.setIswanshan(loginUserBean.getData().getUser().getIswanshan());
                                userDataBean.setIsbangdingwx(loginUserBean.getData().getUser().getIsbangdingwx());
                                userDataBeanDao.insertOrReplace(userDataBean);
                                //信鸽推送的Api
                                Set<String> tags = new HashSet<String>();
                                // The tag set holds only this user's login name.
                                tags.add(loginUserBean.getData().getUser().getLoginname());
                                // The second argument to clearAndAppendTags is a text label built
                                // from the current time in milliseconds.
                                final String content = "clearAndAppendTags :" + System.currentTimeMillis();
                                XGPushManager.clearAndAppendTags(getApplicationContext(), content, tags);
                                // The user id is also saved as a string in shared preferences,
                                // next to the copy in the database row.
                                SharedPreferencesUtils.saveString(LoginActivity.this,"UserId",loginUserBean.getData().getUser().getId()+"");
                                // When iswanshan is 2, PerfecttheinformationActivity opens and
                                // this activity stays on the stack, so going back returns to
                                // login; any other value opens MainActivity and finishes here.
                                if(loginUserBean.getData().getUser().getIswanshan()==2){
                                    startActivity(new Intent(LoginActivity.this,PerfecttheinformationActivity.class));
                                }else{
                                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                                    LoginActivity.this.finish();
                                }
                            } else {
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the loading dialog is closed on failure; no message is shown to the
                        // user.
                        hideLoading();
                    }
                });
    }
}
