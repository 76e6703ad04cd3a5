/*
 * Supplies a layout and sets the page title in `initData`. It binds no views and makes no requests
 * of its own.
 */
package com.torteren.smallwoldproject.activity.mine;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

public class VideoRenZhengActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ren_zheng;
    }

    @Override
    protected void initData() {
        initTitle("视频认证","",true);
    }

    @Override
    protected void initView() {

    }
}
