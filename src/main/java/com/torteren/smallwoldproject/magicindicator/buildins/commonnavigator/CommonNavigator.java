/*
 * Tab bar navigator. init() rebuilds the view tree from the adapter: one title view per index in a
 * horizontal LinearLayout, with the adapter's indicator stacked over them in the same FrameLayout,
 * all wrapped in a HorizontalScrollView unless adjust mode is on. After each layout the title
 * bounds are collected into mPositions and handed to the indicator, which places its line from
 * them. ViewPager events then arrive through the three page callbacks: titles get enter/leave
 * progress, the indicator follows, and the scroll view keeps the current tab centred.
 * mCurrentIndex and mScrollState survive rebuilds.
 */
package com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.torteren.smallwoldproject.magicindicator.abs.IPagerNavigator;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torteren.smallwoldproject.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用标签栏：一排标题 + 下方指示器。标签多时可横向滚动，
 * adjustMode 为 true 时所有标签平分宽度、不滚动。
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    /**
     * Null in adjust mode, and scrollToCenter uses that to skip scrolling.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Read only by init(), so a change takes effect on the next setAdapter with a new adapter, on
     * attach, or on notifyDataSetChanged.
     */
    private boolean mAdjustMode;
    /**
     * Selected tab; it survives rebuilds and is clamped when the adapter shrinks.
     */
    private int mCurrentIndex;
    /**
     * Last ViewPager scroll state; 0 (idle) lets layout and selection move the indicator and
     * scroll position straight to a tab.
     */
    private int mScrollState;
    /**
     * Title bounds in the content FrameLayout's coordinates, cleared and refilled on every layout;
     * this same list object is passed to the indicator.
     */
    private final List<Rect> mPositions = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    /** 是否平分宽度（不滚动） */
    public void setAdjustMode(boolean adjustMode) {
        this.mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter means no rebuild; call notifyDataSetChanged after its data changes.
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        init();
    }

    private void init() {
        // The rebuild starts from scratch, so the old views, bounds and indicator are dropped
        // first.
        removeAllViews();
        mPositions.clear();
        mScrollView = null;
        mIndicator = null;
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // In adjust mode the title row fills the width so weights can split it; otherwise it wraps
        // its titles and may grow wider than the bar.
        content.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to at least the bar's width when the titles are
            // few.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // With 5 tabs and index 4 selected, shrinking the adapter to 3 tabs moves the selection to
        // 2; an empty adapter gives 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            // Only titles that are Views are added, and child i matches adapter index i only while
            // every title is a View.
            if (titleView instanceof View) {
                // Weight 1 with zero width splits the space evenly in adjust mode: 4 tabs on a
                // 1080px bar get 270px each.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            // The indicator is added after the title row, so it draws over the titles and covers
            // the whole content area.
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Selection state is applied now, but the indicator only gets positions after the next
        // layout.
        updateSelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can run before any adapter has built the content.
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            // The title row sits at the content's origin, so these bounds match the indicator's
            // coordinates.
            mPositions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            // While idle, the indicator is redrawn at the selected tab because title widths may
            // have changed; during a drag, onPageScrolled places it.
            if (mScrollState == 0) {
                mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
            }
        }
        if (mScrollState == 0) {
            scrollToCenter(mCurrentIndex, 0);
        }
    }

    /** 标签栏跟随翻页滚动，让当前标签尽量居中 */
    private void scrollToCenter(int position, float offset) {
        if (mScrollView == null || mPositions.isEmpty()) {
            return;
        }
        int size = mPositions.size();
        // Indexes are clamped, so the last tab is its own "next" and the offset has no effect
        // there.
        Rect current = mPositions.get(Math.min(Math.max(position, 0), size - 1));
        Rect next = mPositions.get(Math.min(Math.max(position + 1, 0), size - 1));
        // Blends the current and next tab centres: centres 100 and 300 at offset 0.25 give 150.
        float center = current.centerX() + (next.centerX() - current.centerX()) * offset;
        // Puts that centre mid-viewport; HorizontalScrollView clamps values outside its scroll
        // range.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    private void updateSelection() {
        if (mTitleContainer == null) {
            return;
        }
        int total = mTitleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            View child = mTitleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                IPagerTitleView title = (IPagerTitleView) child;
                // Each title also gets a full enter or leave (percent 1), which clears any partial
                // drag progress.
                if (i == mCurrentIndex) {
                    title.onSelected(i, total);
                    title.onEnter(i, total, 1f);
                } else {
                    title.onDeselected(i, total);
                    title.onLeave(i, total, 1f);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        int total = mTitleContainer.getChildCount();
        // Partial progress applies only while dragging between two existing tabs; at offset 0 or
        // on the last tab the titles keep the state updateSelection set.
        if (positionOffset > 0 && position + 1 < total) {
            View leave = mTitleContainer.getChildAt(position);
            View enter = mTitleContainer.getChildAt(position + 1);
            // At offset 0.3 the left tab is 30% gone and the right tab 30% entered.
            if (leave instanceof IPagerTitleView) {
                ((IPagerTitleView) leave).onLeave(position, total, positionOffset);
            }
            if (enter instanceof IPagerTitleView) {
                ((IPagerTitleView) enter).onEnter(position + 1, total, positionOffset);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToCenter(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before updateSelection, which reads it.
        mCurrentIndex = position;
        updateSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // When idle, the indicator and bar move straight to the new tab here instead of waiting
        // for scroll callbacks.
        if (mScrollState == 0) {
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, 0, 0);
            }
            scrollToCenter(position, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored for onLayout and onPageSelected, which only move straight to a tab when it is 0.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Installing the navigator always rebuilds it, so an adjust mode set before attaching
        // takes effect.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Full rebuild that keeps the current index, clamped to the new count.
        init();
    }
}
