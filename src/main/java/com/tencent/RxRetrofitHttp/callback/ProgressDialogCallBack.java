/*
 * Ties a dialog's visibility to a request: it is shown at onStart and dismissed at onCompleted or
 * onError.
 */
package com.tencent.RxRetrofitHttp.callback;

import android.app.Dialog;

import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;

/**
 * Shows the given dialog while the request runs and dismisses it when the request ends.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final boolean isShowProgress;
    private Dialog mDialog;

    /**
     * A null progressDialog or dialog leaves mDialog null and makes every hook a no-op;
     * cancelability is fixed once, here.
     */
    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.isShowProgress = isShowProgress;
        if (progressDialog != null) {
            mDialog = progressDialog.getDialog();
            if (mDialog != null) {
                mDialog.setCancelable(isCancel);
            }
        }
    }

    @Override
    public void onStart() {
        if (isShowProgress && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        // A subclass that overrides onError or onCompleted must call super, or the dialog stays
        // up.
        dismissProgress();
    }

    private void dismissProgress() {
        // The isShowing check makes dismissal harmless when the dialog was never shown or is
        // already gone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
