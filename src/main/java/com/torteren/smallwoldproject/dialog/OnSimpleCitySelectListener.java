package com.torteren.smallwoldproject.dialog;

/**
 * 城市选择回调，按需重写。
 */
public abstract class OnSimpleCitySelectListener {

    /** 选中的省、市、区 */
    public void onCitySelect(String province, String city, String area) {
    }

    /** 完整地址（省市区连在一起） */
    public void onCitySelect(String content) {
    }
}
