/*
 * Shows wallet balances fetched from the APP_wallet_list endpoint and holds buttons that open the
 * bill, recharge, withdrawal, conversion and detail-list activities. Balances are requested in
 * onResume, so they reload whenever the activity returns to the foreground, including after one of
 * those activities closes. The response fills five text views and two string fields. Of the click
 * handlers, only tv_duihuan passes data: the DuiHuan value saved from the last successful
 * response.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.MineWalletBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * Description:我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi;
    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;
    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;

    /**
     * Both fields start as null and are set only by a successful response. tv_duihuan forwards
     * DuiHuan, so a tap before the first load sends a null extra.
     */
    private String DuiHuan,tixinMoney;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        initTitle("我的钱包","",true);
        // The title's right-hand text view is made visible here and is wired to tilt_right_tv(),
        // which opens AccountDetailactivity.
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv(){
        //账单记录
        startActivity(new Intent(MyWalletActivity.this, AccountDetailactivity.class));
    }
    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi(){
        //充值
        startActivity(new Intent(MyWalletActivity.this,RechargeActivity.class));
    }
    @OnClick(R.id.tv_tixian)
    public void tv_tixian(){
        //提现
        startActivity(new Intent(MyWalletActivity.this,WithdrawDepositActivity.class));
    }
    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan(){
        //兑换
        startActivity(new Intent(MyWalletActivity.this,MoneyConversionActivity.class).putExtra("DuiHuan",DuiHuan));
    }

    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX(){
        //钻石
        startActivity(new Intent(MyWalletActivity.this,DiamondListActivity.class));
    }

    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ(){
        //金币详情列表
        startActivity(new Intent(MyWalletActivity.this,GoldDetailListActivity.class));
    }

    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ(){
        //魅力值
        startActivity(new Intent(MyWalletActivity.this,CharmDetailListActivity.class));
    }
    @OnClick(R.id.ll_TimeMX)
    public void ll_TimeMX(){
        //免费时间明细
        startActivity(new Intent(MyWalletActivity.this,FreeTimeCallActivity.class));
    }


    /**
     * Fetching here rather than in initData refreshes the numbers each time the user comes back to
     * this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLingQuJL();
    }

    private void getLingQuJL(){
        // The loading indicator is hidden in both callbacks. An error shows nothing else and keeps
        // the previous values.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包=onSuccess==",s+"==");
                        try {
                            JSONObject object =new JSONObject(s);

                            // A code of 0 means success. The ""+ prefix turns each value into
                            // text, and the withdrawable amount is prefixed with ≈¥, so 12.5 is
                            // shown as "≈¥12.5".
                            if(object.getInt("code") == 0){
                                MineWalletBean mineWalletBean =new Gson().fromJson(s, MineWalletBean.class);
                                DuiHuan=""+mineWalletBean.getData().getDuihuan();
                                tv_zhuanshi.setText(""+mineWalletBean.getData().getZuanshi());
                                tv_jinbi.setText(""+mineWalletBean.getData().getJinbi());
                                tv_meilizhi.setText(""+mineWalletBean.getData().getMeili());
                                tixinMoney=""+mineWalletBean.getData().getXianjin();
                                tv_ketixianMoney.setText("≈¥"+tixinMoney);
                                tv_mianfeiTime.setText(""+mineWalletBean.getData().getFreetime());
                            }else{
                                ToastshowUtils.showToastSafe(object.getString("msg")+"");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
