package com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs;

/**
 * 标签标题（实现类是一个 View）
 */
public interface IPagerTitleView {

    /** 被选中 */
    void onSelected(int index, int totalCount);

    /** 取消选中 */
    void onDeselected(int index, int totalCount);

    /**
     * 翻页过程中离开这一页
     *
     * @param leavePercent 0 到 1，1 表示已完全离开
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * 翻页过程中进入这一页
     *
     * @param enterPercent 0 到 1，1 表示已完全进入
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
