/*
 * Shows one message's HTML body, taken from the Intent extra "messageContent", under a title
 * chosen from the "MessageType" extra.
 */
package com.torteren.smallwoldproject.activity.message;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * 系统消息详情Activity
 */
public class SystemMessageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_Content)
    TextView tv_Content;

    private String MessageType;
    private String messageContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void initData() {
        MessageType = getIntent().getStringExtra("MessageType");
        // "Terrace" and "System" each get their own title. Any other type, or a missing one, means
        // initTitle is not called.
        if (!TextUtils.isEmpty(MessageType) && MessageType.equals("Terrace")) {
            initTitle("活动详情", "", true);
        } else if (!TextUtils.isEmpty(MessageType) && MessageType.equals("System")) {
            initTitle("消息详情", "", true);
        }
        messageContent = getIntent().getStringExtra("messageContent");
    }

    @Override
    protected void initView() {
        // Reads messageContent set in initData, so initData must run first. A missing extra is
        // shown as the text "null" because of the concatenation.
        RichText.fromHtml(messageContent + "").into(tv_Content);
    }
}
