/*
 * Contract between MagicIndicator and a tab bar: the three page callbacks mirror ViewPager's
 * listener, and attach/detach mark when the tab bar is installed.
 */
package com.torteren.smallwoldproject.magicindicator.abs;

/**
 * MagicIndicator 的导航器（标签栏的具体实现），接收 ViewPager 的翻页事件。
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 被设置到 MagicIndicator 上时调用 */
    void onAttachToMagicIndicator();

    /** 从 MagicIndicator 上移除时调用 */
    void onDetachFromMagicIndicator();

    /** 标签数据变化后重建 */
    void notifyDataSetChanged();
}
