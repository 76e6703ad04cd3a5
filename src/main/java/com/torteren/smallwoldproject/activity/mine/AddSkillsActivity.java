/*
 * Lets the user pick a skill in a chooser screen, enter an amount and a remark, and post them to
 * the skill-publishing endpoint. Tapping the skill row starts the chooser for a result, and
 * onActivityResult stores the returned id, image and name in fields and shows them. The confirm
 * button goes through disabledView, which calls FaBuJiNeng and blocks further taps for five
 * seconds. FaBuJiNeng checks the stored id and both text fields in turn and sends the request only
 * when all are non-empty. On a zero response code it returns result code 1 and closes the screen.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加技能
 */
public class AddSkillsActivity extends BaseActivity {

    @BindView(R.id.tv_jinengname)
    TextView tv_jinengname;
    @BindView(R.id.sd_image)
    SimpleDraweeView sd_image;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;
    @BindView(R.id.tv_queding)
    TextView tv_queding;


    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the chooser's reply.
     */
    private static final int BIAOSHI = 0x0001;
    /**
     * Skill id from the chooser; it stays empty until a result with code 1 arrives, and FaBuJiNeng
     * sends nothing while it is empty.
     */
    String jinnegid = "";
    /**
     * Image location from the chooser; an empty value hides sd_image instead of loading it.
     */
    String jinengimg = "";
    String name="";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_skills;
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void initData() {





    }



    @OnClick(R.id.iv_finish)
    public void iv_finish(){
        finish();
    }
    /**
     * 确定
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding(){
        disabledView(tv_queding);
    }

    /**
     * 添加技能
     */
    @OnClick(R.id.rv_jineng)
    public void rv_jineng(){
        startActivityForResult(new Intent(this, ChoosingSkillsActivity.class),BIAOSHI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the chooser's reply with result code 1 is applied; other request or result codes
        // leave the previous selection in place.
        if (requestCode==BIAOSHI&&resultCode==1){
            jinnegid = intent.getStringExtra("jinnegid");
            jinengimg = intent.getStringExtra("jinengimg");
            name = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(jinengimg)){
                sd_image.setVisibility(View.VISIBLE);
                HelperGlide.loadHead(this, jinengimg, sd_image);
            }else {
                sd_image.setVisibility(View.GONE);
            }
            tv_jinengname.setText(name);
        }
    }

    /**
     * 设置一个时间差让用户用
     *
     * @param view
     */
    private void disabledView(final TextView view) {
        // The request is skipped if the activity is already finishing, but the button is still
        // disabled below.
        if (!isFinishing()) {//页面未关闭时才发起请求
            FaBuJiNeng();//发布技能请求
        }
        view.setClickable(false);//点击事件失效
        // The delayed task runs on this thread's looper, so the button becomes clickable again
        // 5000 ms later whether or not the request has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);//点击事件生效
            }
        }, 5000);//隔5000毫秒之后点击事件生效
    }


    /**
     * 校验输入后发布技能
     */
    private void FaBuJiNeng(){
        HttpParams params = new HttpParams();
        // The inherited userDataBean supplies the id, and concatenating with "" turns it into a
        // string.
        params.put("userid",""+ userDataBean.getUserId());
        // Checks run in the order id, amount, remark; the first empty one shows its own toast and
        // nothing is sent. Each later param is added only after its check passes. Example: with a
        // chosen skill, amount "50" and a blank remark, params hold userid, typeid and money, the
        // remark toast appears, and no request is made.
        if (!TextUtils.isEmpty(jinnegid)){
            params.put("typeid", jinnegid);
            if (!TextUtils.isEmpty(et_money.getText().toString())){
                params.put("money", et_money.getText().toString());
                if (!TextUtils.isEmpty(et_beizhu.getText().toString())){
                    params.put("beizhu", et_beizhu.getText().toString());
                    // accessToken(true) and timeStamp(true) ask the client to attach the token and
                    // a timestamp to the post.
                    EasyHttp.post(BaseNetWorkAllApi.APP_FaBuJiNeng).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                            Log.i("=====发布技能=onError==", e.getMessage()+"==");
                        }

                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            Log.i("=====发布技能=onSuccess==", "===" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 means success: result code 1 tells the caller a skill was
                                // added, the screen closes, and the server's msg is shown. Any
                                // other code only shows msg.
                                if (code == 0) {
                                    setResult(1);
                                    finish();
                                    ToastshowUtils.showToastSafe(msg);
                                } else {
                                    ToastshowUtils.showToastSafe(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    ToastshowUtils.showToastSafe("备注不能为空");
                }
            }else {
                ToastshowUtils.showToastSafe("金额不能为空");
            }
        }else {
            ToastshowUtils.showToastSafe("技能未添加");
        }
    }
}
