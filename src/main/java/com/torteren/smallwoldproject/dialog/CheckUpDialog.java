/*
 * A dialog with a theme chosen by the caller and no layout of its own; callers set the content
 * view before showing it.
 */
package com.torteren.smallwoldproject.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通用提示弹窗：调用方 setContentView 自己的布局（版本更新、会员提示、购买确认等）。
 */
public class CheckUpDialog extends Dialog {

    public CheckUpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
