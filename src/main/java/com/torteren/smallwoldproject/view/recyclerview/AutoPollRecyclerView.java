/*
 * RecyclerView that scrolls itself down by STEP px every TIME_AUTO_POLL ms through a
 * self-reposting Runnable. start and stop set whether scrolling is wanted (canRun), while pause
 * and resume control whether the task is actually scheduled (running). A finger down pauses
 * scrolling, releasing resumes it only if start is still in force, and detaching from the window
 * pauses it.
 */
package com.torteren.smallwoldproject.view.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向上滚动的列表（首页公聊大厅），配合条目数无限的适配器实现循环滚动。
 * 手指按住时暂停，松开后继续。
 */
public class AutoPollRecyclerView extends RecyclerView {
    /** 每一帧滚动的距离（px）和间隔（ms） */
    private static final int STEP = 2;
    /**
     * 2 px every 16 ms is about 125 px per second.
     */
    private static final long TIME_AUTO_POLL = 16;

    /**
     * True while the task is scheduled and not paused by touch or detach.
     */
    private boolean running;
    /**
     * Set by start and cleared by stop; touch handling resumes only while it is true.
     */
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // Both flags are checked again each tick, so a run already queued after stop or pause
            // ends without reposting.
            if (running && canRun) {
                scrollBy(0, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 布局里没指定 layoutManager 时用竖直列表
        if (getLayoutManager() == null) {
            // A layout manager from XML attributes is kept, and only a missing one is replaced
            // with a vertical list.
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** 开始自动滚动 */
    public void start() {
        canRun = true;
        resume();
    }

    /** 停止自动滚动 */
    public void stop() {
        canRun = false;
        pause();
    }

    private void resume() {
        // Removing any pending run first ensures only one task is queued; without it repeated
        // start calls would scroll at double speed or more.
        pause();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    private void pause() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            // Pausing on finger down lets the user drag or read without the list moving under
            // them.
            case MotionEvent.ACTION_DOWN:
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // After stop, a finger lift does not restart scrolling.
                if (canRun) {
                    resume();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted task once the view leaves the window. canRun is left unchanged, so a
        // later finger release can resume scrolling.
        pause();
    }
}
