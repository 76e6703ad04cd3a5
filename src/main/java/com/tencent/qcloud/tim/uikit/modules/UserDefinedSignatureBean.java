/*
 * Holds five values with plain getters and setters: status and nobleid as ints defaulting to 0,
 * and charmNum, headHalo and headWear as Strings defaulting to null.
 */
package com.tencent.qcloud.tim.uikit.modules;

/**
 *  用户自定义签名（用户状态与贵族等级、财富魅力）
 */
public class UserDefinedSignatureBean {

    private int status;
    private int nobleid;
    private String charmNum;
    /**
     * A String here but an int in RoomRecePtionServerMainGifsBean.DataBean, so moving values
     * between the two needs conversion.
     */
    private String headHalo;
    private String headWear;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    public String getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public String getHeadHalo() {
        return headHalo;
    }

    public void setHeadHalo(String headHalo) {
        this.headHalo = headHalo;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }
}
