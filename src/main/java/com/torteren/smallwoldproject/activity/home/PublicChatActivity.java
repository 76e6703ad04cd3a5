/*
 * Screen that only supplies its layout, activity_public_chat, to BaseActivity; both setup hooks
 * are empty.
 */
package com.torteren.smallwoldproject.activity.home;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

class PublicChatActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_chat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
