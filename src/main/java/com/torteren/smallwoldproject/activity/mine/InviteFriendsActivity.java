/*
 * Shows the user's invitation count, reward and code fetched from the server. It also lets the
 * user copy the code, bind a superior's code typed into the field, open the team screen, and share
 * an invitation link to WeChat. The first request starts in initView, and its success fills the
 * views and yaoqingCode, which wechatShare needs before it sends anything. The share button opens
 * a bottom popup that dims the window while shown; each option closes it and calls wechatShare
 * with 0 for a chat or 1 for Moments.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.InviteFriendDataBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.tv_PeoleNum)
    TextView tv_PeoleNum;
    @BindView(R.id.tv_JIangliMoney)
    TextView tv_JIangliMoney;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_yaoqingGZ)
    TextView tv_yaoqingGZ;
    /**
     * Rebuilt each time the share sheet opens.
     */
    private PopupWindow popupWindow;
    /**
     * WeChat API handle, set up in initData and used by wechatShare.
     */
    private IWXAPI wxApi;
    private View inflate;
    /**
     * Filled only after getYaoQingData succeeds; sharing is refused until it is set.
     */
    private String yaoqingCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        initTitle("邀请好友", "", true);
        // The same app id goes to createWXAPI and registerApp; every share goes through the handle
        // registered here.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initView() {
        //=======设置下划线
        tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Either callback of getYaoQingData hides this loader.
        showLoading();
        //获取推荐好友信息
        getYaoQingData();
    }

    @OnClick(R.id.tv_copy)
    public void tv_copy() {
        ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Copies the displayed code, trimmed; a successful getYaoQingData is the only place in
        // this class that fills it.
        cmb.setText(tv_yaoqingma.getText().toString().trim());
        ToastshowUtils.showToastSafe("邀请码已复制");
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // getBangDingData hides this loader itself when the field is empty, so no empty request
        // leaves it showing.
        showLoading("正在绑定...");
        getBangDingData();
    }

    @OnClick(R.id.tv_myTuanDui)
    public void tv_myTuanDui() {
        startActivity(new Intent(InviteFriendsActivity.this, MyTeamActivity.class));
    }

    @OnClick(R.id.iv_ljyaoqing)
    public void iv_ljyaoqing() {
        GoYaoqingDialog();
    }

    // 微信分享弹窗【底部弹出】
    private void GoYaoqingDialog() {
        // A new view and PopupWindow are built on every tap.
        inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
        //PopupWindow的宽
        int with = LinearLayout.LayoutParams.MATCH_PARENT;
        ///PopupWindow的高
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(inflate, with, height);
        // Focusable plus outside-touchable lets Back or a tap outside close the popup.
        popupWindow.setFocusable(true);
        // 可以-点击空白处使其消失--- true 点击外面时dismiss
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Dims the activity to 0.8 alpha while the sheet is up; the dismiss listener sets it back
        // to 1, so every way of closing the sheet restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        //setOnDismissListener实现PopupWindow消失时背景显示正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
        // 微信好友
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first undoes the dim before the share request goes to WeChat.
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        //微信朋友圈
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });

    }

    private void wechatShare(int flag) {
        if (TextUtils.isEmpty(yaoqingCode)) {
            ToastshowUtils.showToastSafe("邀请码暂未获取，请稍后再试");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        //分享到微信的网址
        webpageObject.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + yaoqingCode;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        //分享到微信的网址标题
        msg.title = getResources().getString(R.string.app_name);
        //分享到微信的网址描述
        msg.description = "邀请好友";
        //是以icon为分享到微信的缩略图
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // In the next line, flag 0 picks a chat session and any other value picks the timeline.
        req.message = msg;
//        设置分享类型 flag 0:分享好友， 1: 分享朋友圈
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    //获取推荐好友信息
    private void getYaoQingData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====邀请信息=onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====邀请信息=onSuccess==", "===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On code 0 the whole reply is parsed again with Gson to fill the
                            // count, jiangjin and code, and RichText renders the rules as HTML
                            // into tv_yaoqingGZ; any other code only shows the server's msg.
                            if (code == 0) {
                                InviteFriendDataBean inviteFriendDataBean = new Gson().fromJson(s, InviteFriendDataBean.class);
                                tv_PeoleNum.setText("" + inviteFriendDataBean.getData().getCount());
                                tv_JIangliMoney.setText("" + inviteFriendDataBean.getData().getJiangjin());
                                yaoqingCode = inviteFriendDataBean.getData().getYaoqingma();
                                tv_yaoqingma.setText("" + inviteFriendDataBean.getData().getYaoqingma());
                                //显示活动规则
                                RichText.fromHtml("" + inviteFriendDataBean.getData().getHuodongguize()).into(tv_yaoqingGZ);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Only JSON errors are caught here.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getBangDingData() {
        HttpParams httpParams = new HttpParams();
        String yaoqingcode = et_yaoqingma.getText().toString();
        // An empty field ends here: the loader is hidden and no request is sent.
        if (!TextUtils.isEmpty(yaoqingcode)) {
            httpParams.put("yaoqingma", yaoqingcode);
        } else {
            hideLoading();
            ToastUtil.toastShortMessage("邀请码不能为空!");
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.bangDingShangJiYaoQing)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure only hides the loader and logs.
                        hideLoading();
                        Log.i("=====绑定上级邀请码=onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====绑定上级邀请码onSuccess==", "===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // msg is read before the code check, so a reply without it throws and
                            // is only printed; otherwise msg is toasted for both outcomes and
                            // nothing else on screen changes.
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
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
