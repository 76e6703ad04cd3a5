/*
 * Carries one String, isShowDialog, set in the constructor and replaceable later; readers compare
 * its text and must allow null.
 */
package com.tencent.qcloud.tim.uikit.modules;

public class RechargeEvent {

    private String isShowDialog;

    public RechargeEvent(String isShowDialog){
        this.isShowDialog = isShowDialog;
    }

    public String getIsShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(String isShowDialog) {
        this.isShowDialog = isShowDialog;
    }
}
