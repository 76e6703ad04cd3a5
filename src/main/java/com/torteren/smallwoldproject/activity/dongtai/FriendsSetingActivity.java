/*
 * Friend settings screen for one user whose id arrives as an intent extra. The pin-chat and mute
 * switches only flip a local flag and icon, and nothing is sent to the server. The "don't view
 * their posts" switch starts from the `notDongtaiState` extra. Tapping it calls one of two
 * endpoints, and the state and icon change only when the server replies with code 0. Blocking the
 * user is a single server call that reports the server's message. The remark and report rows open
 * other screens.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.SetingRemarkActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 *  Describe:  好友设置页面
 */
public class FriendsSetingActivity extends BaseActivity{

    @BindView(R.id.iv_switch_chat)
    ImageView iv_switch_chat;                   //置顶聊天开关，默认关闭

    @BindView(R.id.iv_Messageswitch)
    ImageView iv_Messageswitch;                 //消息免打扰开关，默认关闭

    @BindView(R.id.iv_NoLookDTswitch)
    ImageView iv_NoLookDTswitch;                //不查看Ta动态

    /**
     * Switch flags start false, matching the closed icons, so the first tap turns each one on.
     */
    private boolean isChatSwitch=false;
    private boolean isMessageSwitch=false;
    private boolean isNoLookSwitch=false;

    private String userid;
    /**
     * Stays 0 when the extra is missing, which matches neither branch in `initView`.
     */
    private int notDongtaiState;//是否被关闭查看动态：1隐藏动态 2正常显示


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_seting;
    }

    @Override
    protected void initData() {
        initTitle("好友设置","",true);
        userid=getIntent().getStringExtra("userid");
        notDongtaiState=getIntent().getIntExtra("notDongtaiState",0);
    }

    @Override
    protected void initView() {
            // A state of 0 leaves the icon at whatever the layout sets.
            if (notDongtaiState==1){        //是否被关闭查看动态：1隐藏动态 2正常显示
                iv_NoLookDTswitch.setImageResource(R.drawable.swicth_open_icon);
            }else if (notDongtaiState==2){
                iv_NoLookDTswitch.setImageResource(R.drawable.switch_close_icon);
            }
    }

    @OnClick(R.id.ll_switch_chat)   //置顶聊天开关
    public void ll_switch_chat(){
        if (isChatSwitch){
            isChatSwitch=false;
            iv_switch_chat.setImageResource(R.drawable.switch_close_icon);
        }else {
            isChatSwitch=true;
            iv_switch_chat.setImageResource(R.drawable.swicth_open_icon);
        }
    }

    @OnClick(R.id.ll_message_switch)   //消息免打扰开关
    public void ll_message_switch(){
        if (isMessageSwitch){
            isMessageSwitch=false;
            iv_Messageswitch.setImageResource(R.drawable.switch_close_icon);
        }else {
            isMessageSwitch=true;
            iv_Messageswitch.setImageResource(R.drawable.swicth_open_icon);
        }
    }

    @OnClick(R.id.ll_fujingongneng)   //不查看Ta动态
    public void ll_fujingongneng(){
        // State 1 asks to show the posts again (2). Any other value, including 0, asks to hide
        // them (1).
        if (notDongtaiState==1){
            getNoLookDT(2);
        }else {
            getNoLookDT(1);
        }
    }

    /**
     *不查看Ta动态
     */
    private void getNoLookDT(int types) {
        showLoading();
        (EasyHttp.post(types==1?BaseNetWorkAllApi.APP_noLookUdongtai:BaseNetWorkAllApi.APP_quxiaoNoLookUdongtai)
                .params("gbuserid",""+userid)                   //要添加的id
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====动态状态=onError==",e.getMessage()+"==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====动态状态=onSuccess==",s+"==");
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.getInt("code")==0){
                        Gson gson = new Gson();
                        // State and icon follow the request type only after code 0, so a failed
                        // call leaves the switch unchanged. For example, state 1 plus a tap leads
                        // to types 2, then success, giving state 2 and the closed icon.
                        if (types==2){
                            notDongtaiState=2;
                            iv_NoLookDTswitch.setImageResource(R.drawable.switch_close_icon);
                        }else {
                            notDongtaiState=1;
                            iv_NoLookDTswitch.setImageResource(R.drawable.swicth_open_icon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.ll_laheiPeople)   //拉黑该用户
    public void ll_laheiPeople(){
        getaddHeiMing();

    }

    /**
     *加入黑明单
     */
    private void getaddHeiMing() {
        showLoading();
        (EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid",""+userid)                   //要添加的id
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====加入黑名单=onError==",e.getMessage()+"==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====加入黑名单=onSuccess==",s+"==");
                try {
                    JSONObject jo = new JSONObject(s);
                    // Success changes no local state here. The user only sees the server's msg
                    // toast below.
                    if (jo.getInt("code")==0){
                        Gson gson = new Gson();
                    }
                    ToastshowUtils.showToastSafe(""+jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.ll_setRemark)   //设置备注
    public void ll_setRemark(){
        // No user id is passed to the remark screen.
        startActivity(new Intent(this, SetingRemarkActivity.class));
    }

    @OnClick(R.id.ll_report)   //举报
    public void ll_report(){
        // The report screen gets the report type "user" and this user's id as the target.
        startActivity(new Intent(this, ReportActivity.class).putExtra("leixing","user").putExtra("JubaoID",""+userid));
    }

}
