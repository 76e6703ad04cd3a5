/*
 * Carries an int nobleid and three display strings through plain accessors with no checks. Unset
 * strings read null and nobleid reads 0.
 */
package com.torteren.smallwoldproject.bean;

/**
 * @describe:自定义签名Bean
 */
public class UserDefinedSignatureBean{
    private int nobleid;
    /**
     * The charm value is a String, not a number, so numeric comparisons need parsing first.
     */
    private String charmNum;//魅力等级
    private String headHalo;  // 头像光圈
    private String headWear;  // 头饰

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
