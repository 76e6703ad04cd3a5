/*
 * Pager tab title used by the indicator. Colors switch outright on select and deselect, while size
 * follows the paging offset: it shrinks from 1.0 to MIN_SCALE as a tab is left and grows back as
 * it is entered.
 */
package com.torteren.smallwoldproject.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.torteren.smallwoldproject.magicindicator.buildins.UIUtil;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 带缩放效果的标签标题：选中时正常大小、选中色，未选中时缩小、普通色，翻页过程中平滑缩放。
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final float MIN_SCALE = 0.8f;
    private int mNormalColor;
    private int mSelectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Horizontal padding is 10 dp on each side, and setSingleLine keeps the title on one line.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The color changes at once; only the scale is animated through onEnter and onLeave.
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // leavePercent 0 gives 1.0 and 1 gives 0.8; halfway, 1 + (-0.2 × 0.5) = 0.9.
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // The mirror of onLeave: enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
