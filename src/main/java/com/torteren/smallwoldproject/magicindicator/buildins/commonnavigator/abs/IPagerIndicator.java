/*
 * Receives page events and title bounds from CommonNavigator; the bounds arrive through
 * onPositionDataProvide after each layout, before the indicator is moved to the current tab.
 */
package com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 标签下方的指示器（实现类是一个 View，铺满导航器）
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 各个标题在导航器内容区里的位置，布局完成后提供 */
    void onPositionDataProvide(List<Rect> positions);
}
