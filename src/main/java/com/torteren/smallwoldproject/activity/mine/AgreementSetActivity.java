/*
 * Shows a version label and two rows that open AgreementYSActivity, passing the title string that
 * screen uses to choose which agreement to fetch.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

/**
 * 协议
 */
public class AgreementSetActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_set;
    }

    @Override
    protected void initData() {
        initTitle("协议", "", true);
    }

    @Override
    protected void initView() {
        // The version label is fixed text, not read from the package info.
        tv_version.setText("V1.3.3.1");
    }


    @OnClick(R.id.ll_yonghuxieyi)
    public void ll_yonghuxieyi(){
        // The "title" extra must match the literal that AgreementYSActivity compares against; any
        // other value makes it load the privacy text.
        startActivity(new Intent(AgreementSetActivity.this, AgreementYSActivity.class).putExtra("title","用户协议"));
    }

    @OnClick(R.id.ll_yinsixieyi)
    public void ll_yinsixieyi(){
        startActivity(new Intent(AgreementSetActivity.this, AgreementYSActivity.class).putExtra("title","隐私协议"));
    }

}
