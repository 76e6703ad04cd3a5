/*
 * Supplies the Dialog to show while a request runs.
 */
package com.tencent.RxRetrofitHttp.subsciber;

import android.app.Dialog;

/**
 * Gives the dialog that ProgressDialogCallBack shows while its request runs.
 */
public interface IProgressDialog {
    Dialog getDialog();
}
