/*
 * Shows a reusable loading dialog: a rounded, translucent dark box with a spinner and a caption.
 * The box is built in code on the first showLoadingDialog call and kept for later calls. The
 * caption can be set before or after the dialog exists. Showing is skipped for a finishing or
 * destroyed activity and does nothing while the dialog is already showing. Dismissing does nothing
 * unless the dialog is showing, and any exception from dismiss is swallowed.
 */
package com.torteren.smallwoldproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;

/**
 * 加载中弹窗
 */
public class LoadingUtils {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    /**
     * The caption is kept here so that a title set before create() is applied when the view is
     * built.
     */
    private String mTitle = "加载中...";

    public LoadingUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Called only from showLoadingDialog, so mTitleView stays null until the first show.
     */
    private void create() {
        mDialog = new Dialog(mContext, R.style.MyDialog);
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha CC, about 80 percent opacity.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(10 * density);
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(mContext);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        mTitleView = new TextView(mContext);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleView.setText(mTitle);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (10 * density);
        content.addView(mTitleView, titleParams);

        mDialog.setContentView(content);
        // The back key closes the dialog, but touches outside the box do not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        mTitle = title;
        // Before the first show there is no view yet, and the stored mTitle covers that case.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void showLoadingDialog() {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Showing on a finishing or destroyed activity is skipped, because its window can no
            // longer host a dialog.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (mDialog == null) {
            create();
        }
        // Repeated calls while the dialog is visible do not stack dialogs.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                // 页面已销毁时窗口可能已经不在
            }
        }
    }
}
