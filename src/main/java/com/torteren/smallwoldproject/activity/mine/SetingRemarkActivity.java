/*
 * Edits a friend's remark name and returns it to the caller as an activity result instead of
 * saving it. initView() fills the field from the optional "remark" extra. The title bar's right
 * button validates the text and hands back the trimmed value.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.ToastshowUtils;

/**
 * 设置备注 (from 好友设置)
 * Takes a remark name for a friend and hands it back under "Result" with RESULT_OK, the way the
 * other one-field edit screens return their text. No endpoint stores remarks, and the caller
 * passes no user id, so nothing is sent to the server.
 */
public class SetingRemarkActivity extends BaseActivity {
    @BindView(R.id.edit_remark)
    EditText edit_remark;//备注名

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_remark;
    }

    @Override
    protected void initData() {
        initTitle("设置备注", "保存", true);
    }

    @Override
    protected void initView() {
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            edit_remark.setText(remark);
            // Putting the cursor after the prefilled text lets the user edit from the end. A
            // missing or empty extra leaves the field blank.
            edit_remark.setSelection(remark.length());
        }
    }

    /**
     * 保存
     */
    @Override
    protected void onClickTitleRight(View view) {
        ActivityUiUtil.closeKeyboard(this);
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
        // For example, "  Ann " is returned as "Ann".
        String remark = edit_remark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastshowUtils.showToastSafe("请输入备注名");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("Result", remark));
        finish();
    }
}
