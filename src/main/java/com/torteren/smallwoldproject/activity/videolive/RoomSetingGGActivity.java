/*
 * Lets the user write a room announcement and submit it for the room named by the launching
 * Intent. Submitting refuses empty text, then posts the room id and text. On code 0 it builds a
 * chat message of type 5 from the signed-in user's profile and the stored login code, posts it on
 * the default EventBus and closes the screen. The server's msg is shown as a toast for either
 * code.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomSetingGGActivity extends BaseActivity {
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    /**
     * Room id from the Intent extra, sent as roomid.
     */
    private String userRoomId;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    @Override
    protected void initData() {
        initTitle("设置房间公告","",true);
        userRoomId = getIntent().getStringExtra("userRoomId");
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_seting_g_g;
    }

    @Override
    protected void initView() {
        //达到字数上限时提示
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){
            }
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
            }
            @Override
            public void afterTextChanged(Editable s){
                // Only warns and never shortens the text: the toast fires when the trimmed length
                // is exactly 400, so 399 or 401 characters show nothing.
                String temp=s.toString().trim();
                if(temp.length()>0){
                    if(temp.length()==400){
                        ToastshowUtils.showToastSafe("最多输入400字");
                    }
                }
            }
        });
    }
    @OnClick(R.id.tv_exitCommit)
    public void tv_exitCommit(){
        // Empty text is refused locally with a toast, and no request is sent.
        if(TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastshowUtils.showToastSafe("请输入公告内容");
        }else{
            UpLodeRoomGGData();
        }
    }
    /**
     * Sends roomid and gonggao as one HttpParams set with the access token and timestamp flags,
     * showing the loading indicator until a reply or error arrives.
     */
    private void UpLodeRoomGGData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid",userRoomId+"");
        httpParams.put("gonggao",edit_commit.getText().toString()+"");
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_gonggao).params(httpParams);
        postRequest.accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request only hides the indicator; the screen stays open and
                        // keeps the text.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====修改房间公告==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0){
                                Gson gson = new Gson();
                                // The message reuses the field's current text behind a label
                                // prefix, along with the signed-in user's picture, id, nickname
                                // and sex as strings.
                                RoomMessageDataBean.MessageDataBean dataBean = new RoomMessageDataBean.MessageDataBean();
                                // Login code from shared preferences, empty when none is saved; it
                                // becomes the message's TX user id.
                                String logincode = SharedPreferencesUtils.getString(RoomSetingGGActivity.this, "logincode", "");
                                dataBean.setMessage("房间公告：" + edit_commit.getText().toString());
                                dataBean.setPic(userDataBean.getPic() + "");
                                dataBean.setUserid(userDataBean.getUserId() + "");
                                dataBean.setMessageType(5);
                                dataBean.setName(userDataBean.getNick() + "");
                                dataBean.setTXuserId("" + logincode);
                                dataBean.setSex(userDataBean.getSex()+"");
                                //发送消息
                                EventBus.getDefault().post(dataBean);
                                finish();
                            }
                            // Shown for both codes, so a refused update still tells the user why.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
