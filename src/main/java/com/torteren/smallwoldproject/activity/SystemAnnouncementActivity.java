/*
 * Displays a system announcement passed entirely through intent extras: the title and time as
 * plain text, and the message rendered as HTML through RichText. Tapping the close view finishes
 * the screen.
 */
package com.torteren.smallwoldproject.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class SystemAnnouncementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @OnClick(R.id.tv_finish)
    public void tv_finish(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_announcement;
    }

    /**
     * Nothing to prepare here; all content comes from the extras in initData().
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String createtime = getIntent().getStringExtra("createtime");
        String message = getIntent().getStringExtra("message");
        tv_title.setText(title);
        tv_time.setText(createtime);
        // Concatenating with "" turns a missing message extra into the text "null" instead of
        // passing null to fromHtml.
        RichText.fromHtml(""+message).into(tv_content);
    }
}
