/*
 * ViewPager that ignores all touch input, so pages change only from code, and setCurrentItem(int)
 * jumps without animation.
 */
package com.torteren.smallwoldproject.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager，只能通过代码切换页面。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every gesture to the child pages.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a touch, so it can never be dragged.
        return false;
    }

    /** 切换页面时不带滑动动画 */
    @Override
    public void setCurrentItem(int item) {
        // setCurrentItem(item, true) can still be called directly when animation is wanted.
        super.setCurrentItem(item, false);
    }
}
