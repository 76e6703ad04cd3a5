/*
 * Supplies CommonNavigator with its tab count, one title per index, and one indicator; each
 * rebuild calls getIndicator once.
 */
package com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * CommonNavigator 的数据适配器
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
