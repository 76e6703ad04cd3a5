/*
 * Order confirmation screen for booking a skill. On start it reads a skill id and a seller id from
 * the launching intent, then fires two independent POST requests. One request loads the chosen
 * skill's details into the header and price fields. The other fills jinengList with the seller's
 * skills for a picker popup. The quantity buttons, the date-time picker and the note field feed
 * placeOrder, which checks them in order and submits the order. Picking a different skill in the
 * popup replaces jinengid and reloads the details, which also resets the unit price used for
 * totals.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.JiNengXiangQingBean;
import com.torteren.smallwoldproject.bean.MyJiNengBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_shuliang)
    TextView tv_shuliang;//数量
    @BindView(R.id.tv_heji_jine)
    TextView tv_heji_jine;//合计金额
    @BindView(R.id.btn_tijiao)
    Button btn_tijiao;//提交按钮
    @BindView(R.id.sd_image)
    SimpleDraweeView sd_image;
    @BindView(R.id.tv_ju)
    TextView tv_ju;
    @BindView(R.id.tv_youxi)
    TextView tv_youxi;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_jineng_name)
    TextView tv_jineng_name;
    /**
     * Order quantity. Every change sets both this field and the tv_shuliang label, so the two stay
     * equal. It starts at 1 and is never decreased below 1.
     */
    private int number = 1;
    private  TimePickerView pvTime;
    /**
     * Page requested for the skill list. Nothing in this class changes it, so every load replaces
     * the list.
     */
    private int pageno=1;
    /**
     * Skill id sent with the detail and order requests. It comes from the intent and is replaced
     * when a skill is picked in the popup.
     */
    private  String jinengid="";
    /**
     * Owner of the loaded skill, filled by setViewData. It stays 0 until the detail request
     * succeeds.
     */
    private  int userid=0;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;
    @BindView(R.id.tv_yuyue_time)
    TextView tv_yuyue_time;
    private RecyclerView rc_show;
    private BaseRVAdapter baseRVAdapterFans;
    /**
     * Skills offered in the popup, filled by getMyJiNengata and read by the adapter that
     * jinengDialog builds.
     */
    private List<MyJiNengBean.DataBean> jinengList=new ArrayList<>();
    private PopupWindow popupWindow;
    private View inflate;
    /**
     * Seller id from the intent, sent as userid to fetch that user's skills.
     */
    private String useridNew="";
    /**
     * Unit price from the loaded details. It is multiplied by number to get the total shown.
     */
    private int jisuanjiage;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        jinengid = intent.getStringExtra("jinengid");
        useridNew = intent.getStringExtra("userid");
    }
    @Override
    protected void initView() {
        // The two requests run independently. The skill popup stays unavailable until the list
        // request has returned data.
        getJiNengXiangQing();
        getMyJiNengata();
    }

    @OnClick(R.id.iv_finish)
    public void iv_finish(){
       finish();
    }
   @OnClick(R.id.rv_goumai)
    public void rv_goumai(){
        // Taps are ignored until getMyJiNengata has put at least one skill in the list, so the
        // popup never opens empty.
        if(jinengList.size()>0){
            jinengDialog();
        }
    }

    /**
     * 跳转到个人的中心
     */
    @OnClick(R.id.rv_gerenzhongxin)
    public void rv_gerenzhongxin(){
        // Compares the owner id set by setViewData with the signed-in user to open the profile in
        // self or other mode. Only the other mode passes the id, as a string extra.
        if(userid==userDataBean.getUserId()){
            startActivity(new Intent(ConfirmOrderActivity.this,PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
        }else{
            startActivity(new Intent(ConfirmOrderActivity.this,PersonalDetailsActivity.class).putExtra("userid",userid+"").putExtra("isSelfOrOther","other"));
        }
    }
   @OnClick(R.id.rv_yuyue)
    public void rv_yuyue(){
       initDateTimePickerLinkage();
    }

    private void initDateTimePickerLinkage() {
        // All six flags enable the year, month, day, hour, minute and second columns, matching the
        // seconds in getTime's pattern.
        boolean[] type = {true, true, true, true, true, true};
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 bound the range from the first of January to
        // the last day of December.
        startDate.set(2021, 0, 1);
        endDate.set(2035, 11, 31);
        // A new picker is built on every tap. Confirming writes the formatted time into
        // tv_yuyue_time, which replaces the placeholder text that placeOrder checks for.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_yuyue_time.setText(getTime(date));
            }
        })
                .setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(18)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.GRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }
    //直接将获得的Date变成你想要的日期格式
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern uses a 24-hour clock, so a time of 9:05:07 in the evening becomes 21:05:07.
        // placeOrder sends this string unchanged as the order time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void jinengDialog() {
        // The popup view, list and adapter are rebuilt each time the popup opens, so they always
        // show the current jinengList.
        inflate = View.inflate(ConfirmOrderActivity.this, R.layout.jineng_dialog_layout, null);
        rc_show = inflate.findViewById(R.id.rc_show);
        rc_show.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapterFans = new BaseRVAdapter(this, jinengList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.xiadan_jineng_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_show = holder.getTextView(R.id.tv_liwuname);
                tv_show.setText(jinengList.get(position).getJinengtypename());
                tv_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a skill updates the name at once, swaps jinengid and reloads the
                        // details. setViewData then resets the unit price and total for the
                        // current quantity, and the popup closes.
                        tv_jineng_name.setText(jinengList.get(position).getJinengtypename());
                        jinengid = jinengList.get(position).getId()+"";
                        getJiNengXiangQing();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        rc_show.setAdapter(baseRVAdapterFans);
        baseRVAdapterFans.notifyDataSetChanged();
        //    设置高度  否则弹出不了
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //改变主题背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup shows. The dismiss listener restores alpha 1
        // whether the popup closes by a pick or by an outside touch.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        //弹出窗体 恢复主体背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //在屏幕底部弹出
        popupWindow.showAtLocation((View) findViewById(R.id.ll_home), Gravity.BOTTOM, 0, 0);
    }

    //  设置数量的减少
    @OnClick(R.id.tv_jian)
    public void tv_jian() {
        // Reads the count from the label rather than from number; the two always match. At 1 the
        // method returns, so the count never drops below 1. From 2 the count becomes 1, and with a
        // unit price of 30 the total reads 30 世界币.
        if (Integer.parseInt(tv_shuliang.getText().toString()) == 1) {
            return;
        }
        if (Integer.parseInt(tv_shuliang.getText().toString()) > 1) {
            number--;
            tv_shuliang.setText(number + "");
            tv_heji_jine.setText(jisuanjiage * number + " 世界币");
        }
    }
    //  设置数量的增加
    @OnClick(R.id.tv_add_number)
    public void tv_add_number() {
        // There is no upper bound. With a unit price of 30, going from 2 to 3 shows a total of 90
        // 世界币.
        number++;
        tv_shuliang.setText(number + "");
        tv_heji_jine.setText(jisuanjiage * number + " 世界币");
    }
    //  设置结算按钮
    @OnClick(R.id.btn_tijiao)
    public void btn_tijiao(){
       placeOrder();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }
    //  下单
    private  void placeOrder(){
        // Checks run in order and stop at the first failure with a toast: a skill id is present, a
        // time was chosen (the label no longer holds the placeholder), and the note is not empty.
        // Only after all three pass does it show the loading state and post.
        HttpParams params = new HttpParams();
        if(!TextUtils.isEmpty(jinengid)){
            params.put("jinengid", jinengid );
        }else{
            ToastshowUtils.showToastSafe("技能id不能为空");
            return;
        }
        // Only the quantity is sent, not a price, so the total shown on screen is computed
        // locally.
        params.put("num", number+""  );
        if(tv_yuyue_time.getText().toString().equals("选择时间")){
            ToastshowUtils.showToastSafe("请选择预约时间");
            return;
        }else{
            params.put("time", tv_yuyue_time.getText().toString()+"");
        }
        if(!TextUtils.isEmpty(et_beizhu.getText().toString())){
            params.put("beizhu", et_beizhu.getText().toString()+"");
        }else{
            ToastshowUtils.showToastSafe("请输入备注内容");
            return;
        }
        showLoading("正在提交...");
        PostRequest executPost = EasyHttp.post(BaseNetWorkAllApi.APP_JiNengXiaDan)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        executPost.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // On a request failure only the loading state is cleared. The screen stays open,
                // so the order can be submitted again.
                hideLoading();
            }
            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====技能详情=onSuccess==", "======"+response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 0 means the order was accepted: the screen closes and the server's msg
                    // is shown. Any other code keeps the screen open and shows msg, so the user
                    // can change the inputs and resubmit.
                    if(code==0){
                        //   订单提交成功
                        finish();
                        ToastshowUtils.showToastSafe(msg);
                    }else{
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     *  获取技能详情
     */
    private void getJiNengXiangQing(){
        HttpParams params = new HttpParams();
        // The reply's code is checked for 0 before Gson maps the whole body into the bean. For any
        // other code the server's msg is shown and the views stay unchanged.
        params.put("jinengid", ""+jinengid);
        PostRequest executPost = EasyHttp.post(BaseNetWorkAllApi.APP_GetJiNengXiangQing)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        executPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====技能=onError==", ""+e.getMessage()+"==");
            }
            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====技能详情=onSuccess==", "======"+response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if(code==0){
                        JiNengXiangQingBean jiNengXiangQingBean = new Gson().fromJson(response, JiNengXiangQingBean.class);
                        setViewData(jiNengXiangQingBean);
                    }else{
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 设置订单详情
     * @param jiNengXiangQingBean
     */
    private void setViewData(  JiNengXiangQingBean jiNengXiangQingBean){
        //显示用户的头像
        HelperGlide.loadHead(this, jiNengXiangQingBean.getData().getPic(), sd_image);
        HelperGlide.loadNoErrorImage(this, jiNengXiangQingBean.getData().getToushi(), iv_head);
        iv_head.setVisibility(View.VISIBLE);   //显示头饰

        tv_youxi.setText(jiNengXiangQingBean.getData().getNick());
        // The price is labelled per hour; the total is that price times the chosen count.
        tv_ju.setText(jiNengXiangQingBean.getData().getMoney()+"世界币/小时");
        tv_heji_jine.setText(jiNengXiangQingBean.getData().getMoney() * number+" 世界币");  //订单合计金额
        // Stored after the total is drawn, and the quantity buttons reuse it. Until the first
        // detail reply arrives the field is 0, so any total the buttons show is 0.
        jisuanjiage = jiNengXiangQingBean.getData().getMoney();
        // Sex 1 shows the male icon. Every other value, including 0, shows the female one.
        if(jiNengXiangQingBean.getData().getSex()==1){
            sex_image.setImageResource(R.drawable.man_icon);
        }else{
            sex_image.setImageResource(R.drawable.girl_icon);
        }
        tv_jineng_name.setText(jiNengXiangQingBean.getData().getJinengtypename()); //技能名字
        // Owner id that rv_gerenzhongxin uses to choose between self and other profile mode.
        userid = jiNengXiangQingBean.getData().getUserid();
    }


    /**
     * 获取我的技能
     */
    private void getMyJiNengata(){
        HttpParams params = new HttpParams();
        // A passed seller id is sent as userid. If it equals the signed-in user's id, a toast
        // warns and the request is sent without userid.
        if(!TextUtils.isEmpty(useridNew)){
            if(useridNew.equals(String.valueOf(userDataBean.getUserId()))){
                ToastshowUtils.showToastSafe("不能给自己下单");
            }else{
                params.put("userid", useridNew  );
            }
        }
        params.put("pageno", ""+pageno  );
        PostRequest executPost = EasyHttp.post(BaseNetWorkAllApi.APP_getUserJiNeng)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        executPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", ""+e.getMessage()+"==");
            }
            @Override
            public void onSuccess(String response) {
                hideLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if(code==0){
                        MyJiNengBean myJiNengBean = new Gson().fromJson(response, MyJiNengBean.class);
                        List<MyJiNengBean.DataBean> data = myJiNengBean.getData();
                        // Page 1 replaces the list so that a reload doesn't duplicate entries;
                        // later pages append. A non-zero code leaves the list unchanged. No
                        // adapter is notified here because the popup builds a fresh adapter from
                        // this list when it opens.
                        if(pageno==1){
                            //  首次添加数据
                            jinengList.clear();
                            jinengList.addAll(data);
                        }else{
                            jinengList.addAll(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
