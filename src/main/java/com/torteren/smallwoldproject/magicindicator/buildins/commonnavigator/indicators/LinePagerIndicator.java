/*
 * Draws a rounded bar under the tabs whose ends slide between the current and next title as the
 * pager scrolls. onPositionDataProvide keeps the title bounds from the navigator, and each
 * onPageScrolled recomputes mLineRect from them and invalidates; onDraw only paints that
 * rectangle. Separate start and end interpolators set how fast the left and right edges travel, so
 * different curves stretch or shrink the bar mid-swipe.
 */
package com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.torteren.smallwoldproject.magicindicator.buildins.UIUtil;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标签下方的直线指示器，翻页时跟随移动。
 * MODE_MATCH_EDGE：与标题同宽；MODE_EXACTLY：固定宽度 lineWidth，居中于标题。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * setMode accepts only these two values.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Gap in pixels between the view's bottom and the bar's bottom.
     */
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    /**
     * Colours cycle by page index; an empty list leaves the paint's current colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    /**
     * Holds the navigator's own list, which is cleared and refilled in place on every layout.
     */
    private List<Rect> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 3dp tall and 10dp wide; only MODE_EXACTLY uses the width.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width stays zero until onPageScrolled runs with position data, so nothing is drawn
        // before the first layout.
        if (mLineRect.width() <= 0) {
            return;
        }
        // A radius of half the height gives fully rounded ends.
        float radius = mLineHeight / 2;
        canvas.drawRoundRect(mLineRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int size = mPositions.size();
        // Clamped the same way as in the navigator, so on the last tab the bar stays still
        // whatever the offset.
        Rect current = mPositions.get(Math.min(Math.max(position, 0), size - 1));
        Rect next = mPositions.get(Math.min(Math.max(position + 1, 0), size - 1));

        float leftX, nextLeftX, rightX, nextRightX;
        if (mMode == MODE_EXACTLY) {
            // A title centred at 200 with a 30px width (10dp at density 3) gives a bar from 185 to
            // 215.
            leftX = current.centerX() - mLineWidth / 2;
            rightX = current.centerX() + mLineWidth / 2;
            nextLeftX = next.centerX() - mLineWidth / 2;
            nextRightX = next.centerX() + mLineWidth / 2;
        } else {
            leftX = current.left;
            rightX = current.right;
            nextLeftX = next.left;
            nextRightX = next.right;
        }
        // With linear interpolators, a left edge moving from 0 to 300 sits at 150 when the offset
        // is 0.5.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // Measured up from the bottom: with height 120, yOffset 6 and line height 9, the bar spans
        // 105 to 114.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;

        if (!mColors.isEmpty()) {
            // The colour follows the left page of a drag, not the next one; abs keeps the modulo
            // away from negative results.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        invalidate();
    }

    /**
     * Nothing happens here; the navigator moves the bar for a selection by calling onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        // Keeps the reference rather than a copy, so later refills are seen.
        mPositions = positions;
    }

    public void setMode(int mode) {
        // Any other value throws, so mMode is always one of the two modes.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setLineHeight(float lineHeight) {
        // Takes pixels; the bar's rectangle changes only on the next onPageScrolled.
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null restores the linear default, so getInterpolation is never called on null.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array without copying it; the first colour is applied at
        // once.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
