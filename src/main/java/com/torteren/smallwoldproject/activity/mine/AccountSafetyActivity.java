/*
 * Account and security menu. Two tap handlers bound by id open the change-password screen and the
 * set-payment-password screen; nothing is loaded, so initView is empty.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;

import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.login.AmendPassWordActivity;
import com.torteren.smallwoldproject.base.BaseActivity;

/**
 * describe:账户与安全
 */
public class AccountSafetyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initData() {
        initTitle("账户与安全","",true);
    }
    @OnClick(R.id.ll_AmendPass)
    public void ll_AmendPass(){
        startActivity(new Intent(this, AmendPassWordActivity.class));
    }
    @OnClick(R.id.ll_SetPayPass)
    public void ll_SetPayPass(){
        startActivity(new Intent(this,SetPayPassWordActivity.class));
    }
    @Override
    protected void initView() {

    }
}
