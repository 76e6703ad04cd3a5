package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.MineOrderDetailsBean;
import com.torteren.smallwoldproject.dialog.CheckUpDialog;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 我的订单之订单详情
 * </pre>
 */
public class MineOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_jinengname)
    TextView tv_jinengname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_zuanshi)
    TextView tv_zuanshi;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_dingdan)
    TextView tv_dingdan;
    @BindView(R.id.tv_xiadan_time)
    TextView tv_xiadan_time;

    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;

    @BindView(R.id.tv_shenqing)
    TextView tv_shenqing;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.tv_jiedan)
    TextView tv_jiedan;

    @BindView(R.id.tv_jujue)
    TextView tv_jujue;

    @BindView(R.id.tv_jujuetuikuan)
    TextView tv_jujuetuikuan;

    @BindView(R.id.tv_tongyituikuan)
    TextView tv_tongyituikuan;
    private CheckUpDialog dialogSryletwo; //退款申请弹窗

    private String orderid = "";
    private String type = "";
    private int userid = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order_details;
    }

    @Override
    protected void initData() {
        // Both extras may be absent; orderid then goes out as the text "null" in requests, and
        // type being null breaks the type checks later.
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        // Details are fetched once when the view is built; the buttons only take their proper
        // visibility after this request succeeds.
        getOrderDetails();

    }

    @OnClick({R.id.rv_finish})
    public void rv_finish() {
        finish();
    }

    @OnClick({R.id.rv_gerenzhongxin})
    public void rv_gerenzhongxin() {
        // Comparing against the signed-in id picks the self profile, which needs no userid extra;
        // any other id is passed as a string extra together with "other".
        if (userid == userDataBean.getUserId()) {
            startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
        } else {
            startActivity(new Intent(this, PersonalDetailsActivity.class).putExtra("userid", "" + userid).putExtra("isSelfOrOther", "other"));
        }
    }

    @OnClick({R.id.tv_tongyituikuan})
    public void tv_tongyituikuan() {
        tongYiTuiKuan(orderid, true);
    }

    @OnClick({R.id.tv_jujuetuikuan})
    public void tv_jujuetuikuan() {
        tongYiTuiKuan(orderid, false);
    }

    @OnClick({R.id.tv_jujue})
    public void tv_jujue() {
        juJueJieDan(orderid);
    }

    @OnClick({R.id.tv_jiedan})
    public void tv_jiedan() {
        jieDan(orderid);
    }

    @OnClick(R.id.tv_delete)
    public void tv_delete() {
        // orderid is parsed to an int only for delete; an id that is not a plain decimal integer
        // throws NumberFormatException here and closes nothing, while every other action sends the
        // raw string unchanged.
        deleteDingDan(Integer.parseInt(orderid));
    }

    @OnClick(R.id.tv_quxiao)
    public void tv_quxiao() {
        quXiaoDingDan(String.valueOf(orderid));
    }

    @OnClick(R.id.tv_shenqing)
    public void tv_shenqing() {
        TuiKuanDialog();
    }

    @OnClick(R.id.tv_wancheng)
    public void tv_wancheng() {
        queRenWanCheng(orderid);
    }
    //同意退款，拒绝退款

    private void tongYiTuiKuan(String orderId, boolean isTrue) {
        HttpParams params = new HttpParams();
        params.put("orderid", orderId + "");
        PostRequest postRequest = EasyHttp.post(isTrue ? BaseNetWorkAllApi.TongYiTuiKuan : BaseNetWorkAllApi.JuJueTuiKuan);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Every request hides the loading indicator on both error and success, so a failed
                // call never leaves it showing.
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    // A reply missing code or msg throws JSONException, which is only printed, so
                    // the screen stays open with no toast.
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        // Result 2 is returned after agree or refuse refund, accept, refuse accept
                        // and confirm finish; result 1 after refund request, cancel and delete.
                        // The caller can use the code to tell which kind of change happened.
                        setResult(2);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点击接单
    private void jieDan(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_JieDan);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(2);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点击拒绝接单
    private void juJueJieDan(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_JuJueJieDan);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(2);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //退款申请
    private void TuiKuanDialog() {
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.dingdan_tuikuan_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        EditText tv_goumaiGift = dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the reason is checked, so an empty reason closes
                // it and shows a toast; the user must open it again to retry.
                dialogSryletwo.dismiss();
                // Only a non-empty reason is sent; whitespace alone still counts as non-empty and
                // is submitted.
                if (!TextUtils.isEmpty(tv_goumaiGift.getText().toString())) {
                    shenQingTuiKuan(orderid, tv_goumaiGift.getText().toString());
                } else {
                    ToastshowUtils.showToastSafe("退款理由不能为空");
                }

            }
        });
        dialogSryletwo.show();
    }

    //点击申请退款
    private void shenQingTuiKuan(String orderId, String beizhu) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        params.put("beizhu", beizhu);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_ShenQingTuiKuan);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(1);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点击取消订单
    private void quXiaoDingDan(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_QuXiaoDingDan);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(1);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除订单
    private void deleteDingDan(int orderId) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        PostRequest postRequest;
        // type decides which delete endpoint is hit: "1" means an order this user placed, anything
        // else is treated as an order this user received. A null type from the intent throws here,
        // since equals is called on it.
        if (type.equals("1")) {
            postRequest = EasyHttp.post(BaseNetWorkAllApi.XiaDanDelete);
        } else {
            postRequest = EasyHttp.post(BaseNetWorkAllApi.FaBuDeleteDingDan);
        }

        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(1);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取订单详情
    private void getOrderDetails() {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderid + "");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.getJiNengDingDanXiangQing);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        // The envelope is parsed twice: JSONObject reads code and msg, and only on
                        // code 0 is the whole text mapped to the bean with Gson.
                        MineOrderDetailsBean mineOrderDetailsBean = new Gson().fromJson(data, MineOrderDetailsBean.class);
                        // The reply can arrive after the screen has begun closing, so views are
                        // only filled while it is still active.
                        if (!isFinishing()) {
                            setViewData(mineOrderDetailsBean);
                        }
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //0未接单1已接单2完成 3取消
    private void setViewData(MineOrderDetailsBean bean) {
        // userid is stored here so the header click can tell whether the card shows the signed-in
        // user; until details load it stays 0, so a tap before then opens the other-user page with
        // id "0".
        userid = bean.getData().getUserid();
        // Order state codes used below are 0 not accepted, 1 accepted, 2 finished, 3 cancelled; a
        // code outside these leaves the buttons and state text as the layout set them.
        int jiedanstate = bean.getData().getJiedanstate();
        int istuikuan = bean.getData().getIstuikuan();
        int tuikuanstate = bean.getData().getTuikuanstate();
        int wanchengstate = bean.getData().getWanchengstate();

        // The same type flag splits the button layout in two: the placing side can cancel, request
        // a refund or finish, the receiving side can accept, refuse, or rule on a refund. Every
        // branch sets each button explicitly so a reused layout never keeps a stale visibility.
        if (type.equals("1")) {//下单的订单
            //未接单
            if (jiedanstate == 0) {
                tv_delete.setVisibility(View.GONE);
                tv_quxiao.setVisibility(View.VISIBLE);
                tv_shenqing.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_state.setText("未接单");
                //已接单
            } else if (jiedanstate == 1) {
                // Under an accepted order the refund flags take priority over wanchengstate:
                // istuikuan 1 means a refund was requested, and tuikuanstate 0, 1, 2 mean waiting,
                // approved, rejected. Once a refund exists, the finish button stays hidden
                // whatever wanchengstate says.
                if (istuikuan == 1) {
                    if (tuikuanstate == 0) {
                        tv_state.setText("等待审核");
                        tv_shenqing.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_quxiao.setVisibility(View.GONE);
                    } else if (tuikuanstate == 1) {
                        tv_state.setText("审核通过");
                        tv_shenqing.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_quxiao.setVisibility(View.GONE);
                    } else if (tuikuanstate == 2) {
                        tv_state.setText("审核已驳回");
                        tv_shenqing.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                    }
                } else {
                    // With no refund, wanchengstate 1 means the placing side already confirmed
                    // completion, so only delete is offered; any other value shows both refund
                    // request and finish.
                    if (wanchengstate == 1) {
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_shenqing.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_state.setText("订单已完成");
                    } else {
                        tv_delete.setVisibility(View.GONE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_shenqing.setVisibility(View.VISIBLE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        // tv_wancheng is made visible here, but only the states that show it set
                        // it; branches for states 2 and 3 leave it untouched, so it keeps whatever
                        // the layout gives it.
                        tv_wancheng.setVisibility(View.VISIBLE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_state.setText("已接单");
                    }
                }
                //完成
            } else if (jiedanstate == 2) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_quxiao.setVisibility(View.GONE);
                tv_shenqing.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_state.setText("订单已完成");
                //取消
            } else if (jiedanstate == 3) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_quxiao.setVisibility(View.GONE);
                tv_shenqing.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.GONE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
                tv_state.setText("订单已取消");
            }
        } else {//接单的订单
            //0未接单1已接单2完成 3取消
            //未接单
            if (jiedanstate == 0) {
                tv_delete.setVisibility(View.GONE);
                tv_quxiao.setVisibility(View.GONE);
                tv_shenqing.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.VISIBLE);
                tv_jiedan.setVisibility(View.VISIBLE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.GONE);
                // The receiving side shows no state text for a new order; the accept and refuse
                // buttons stand in for it.
                tv_state.setText("");
                //已接单
            } else if (jiedanstate == 1) {
                if (istuikuan == 0) {
                    tv_delete.setVisibility(View.GONE);
                    tv_quxiao.setVisibility(View.GONE);
                    tv_shenqing.setVisibility(View.GONE);
                    tv_jujue.setVisibility(View.GONE);
                    tv_jujuetuikuan.setVisibility(View.GONE);
                    tv_tongyituikuan.setVisibility(View.GONE);
                    tv_wancheng.setVisibility(View.GONE);
                    tv_jiedan.setVisibility(View.GONE);
                    tv_state.setText("已接单");
                } else {
                    // On the receiving side a refund that is neither approved (1) nor rejected (2)
                    // is treated as pending, which is the only case where accept-refund and
                    // refuse-refund appear.
                    if (tuikuanstate == 1) {
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_shenqing.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_state.setText("订单已完成");
                    } else if (tuikuanstate == 2) {
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_shenqing.setVisibility(View.GONE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.GONE);
                        tv_tongyituikuan.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_state.setText("审核驳回");
                    } else {
                        tv_delete.setVisibility(View.GONE);
                        tv_quxiao.setVisibility(View.GONE);
                        tv_shenqing.setVisibility(View.GONE);
                        tv_jujue.setVisibility(View.GONE);
                        tv_jujuetuikuan.setVisibility(View.VISIBLE);
                        tv_tongyituikuan.setVisibility(View.VISIBLE);
                        tv_wancheng.setVisibility(View.GONE);
                        tv_jiedan.setVisibility(View.GONE);
                        tv_state.setText("用户申请退款中");
                    }
                }
                //完成
            } else if (jiedanstate == 2) {
                tv_state.setText("订单已完成");
                tv_delete.setVisibility(View.VISIBLE);
                tv_quxiao.setVisibility(View.GONE);
                tv_shenqing.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.GONE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
                //取消
            } else if (jiedanstate == 3) {
                tv_state.setText("订单已取消");
                tv_delete.setVisibility(View.VISIBLE);
                tv_quxiao.setVisibility(View.GONE);
                tv_shenqing.setVisibility(View.GONE);
                tv_jujuetuikuan.setVisibility(View.GONE);
                tv_tongyituikuan.setVisibility(View.GONE);
                tv_jujue.setVisibility(View.GONE);
                tv_jiedan.setVisibility(View.GONE);
            }
        }

        HelperGlide.loadHead(this,bean.getData().getPic(), head_image_mine);
        // Sex codes: 1 picks the male icon, 2 the female icon, any other value the default icon.
        if (bean.getData().getSex() == 1) {
            iv_sex.setImageResource(R.drawable.man_icon);
        } else if (bean.getData().getSex() == 2) {
            iv_sex.setImageResource(R.drawable.girl_icon);
        } else {
            iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }
        // The frame image is only loaded when a value is present; otherwise the view keeps its
        // layout default.
        if (!TextUtils.isEmpty(bean.getData().getToushi())) {
            HelperGlide.loadNoErrorImage(this,bean.getData().getToushi() + "", iv_headFram);
        }
        tv_nicheng.setText(bean.getData().getNick());
        tv_id.setText("ID:" + bean.getData().getUserid());
        tv_jinengname.setText(bean.getData().getJinengtypename());
        tv_time.setText(bean.getData().getYuyuetime());
        // Quantity is shown with a leading plus, so 3 becomes "+3".
        tv_number.setText("+" + bean.getData().getXiadannum());
        tv_beizhu.setText(bean.getData().getXiadanbeizhu());
        // The total is shown with the 世界币 unit appended, so 120 becomes "120世界币".
        tv_zuanshi.setText(bean.getData().getZongmoney() + "世界币");
        tv_dingdan.setText(bean.getData().getId() + "");
        tv_xiadan_time.setText(bean.getData().getCreatetime());
    }

    //确认完成订单
    private void queRenWanCheng(String orderId) {
        HttpParams params = new HttpParams();
        params.put("userid", userDataBean.getUserId() + "");
        params.put("orderid", orderId + "");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_DingDanQueRen);
        postRequest.params(params);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 0) {
                        ToastshowUtils.showToastSafe(message);
                        setResult(2);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
