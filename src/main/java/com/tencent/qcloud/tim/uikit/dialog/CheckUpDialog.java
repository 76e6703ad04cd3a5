/*
 * Dialog subclass that only passes the context and theme resource on to Dialog.
 */
package com.tencent.qcloud.tim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain themed dialog; callers set its content view and wire its buttons (update prompt, VIP
 * and purchase prompts).
 */
public class CheckUpDialog extends Dialog {
    public CheckUpDialog(Context context, int themeResId) {
        // themeResId selects the window style of the dialog.
        super(context, themeResId);
    }
}
