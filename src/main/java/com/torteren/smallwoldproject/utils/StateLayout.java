/*
 * Builds three centered status children in code: a loading block, an "empty" text and a
 * tap-to-retry network-error text. showOnly makes exactly one of them visible at a time, starting
 * with the empty text. Only the error text is clickable, and it calls refreshClick on the listener
 * if one is set.
 */
package com.torteren.smallwoldproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表的状态页：加载中 / 暂无数据 / 网络异常（点击重试）。
 * 只切换自己的内容，自身显示隐藏由页面 setVisibility 控制。
 */
public class StateLayout extends FrameLayout {
    private View loadingView;
    private TextView emptyView;
    private TextView noNetworkView;
    private OnViewRefreshListener mListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        // The spinner is fixed at 36 dp square, which is 108 px at density 3.0.
        loading.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        TextView loadingText = createText(context, "加载中...");
        loading.addView(loadingText);
        loadingView = loading;

        emptyView = createText(context, "暂无数据");
        noNetworkView = createText(context, "网络不给力，点击重新加载");
        noNetworkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the error text does nothing.
                if (mListener != null) {
                    mListener.refreshClick();
                }
            }
        });

        // Each child gets its own copy of the centered params rather than sharing one object.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loadingView, lp);
        addView(emptyView, new LayoutParams(lp));
        addView(noNetworkView, new LayoutParams(lp));
        // The loading view is hidden at first, so a page that wants a spinner must call
        // showLoddingView itself.
        showOnly(emptyView);
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), dp(16), dp(16), dp(16));
        return textView;
    }

    private int dp(int value) {
        // Rounds like the other dp helpers: 16 dp at density 2.75 is 44 + 0.5, giving 44 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets all three visibilities every time, so the state never depends on which method was
     * called before.
     */
    private void showOnly(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        noNetworkView.setVisibility(view == noNetworkView ? VISIBLE : GONE);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.mListener = listener;
    }

    /** 加载中 */
    public void showLoddingView() {
        showOnly(loadingView);
    }

    /** 暂无数据 */
    public void showEmptyView() {
        showOnly(emptyView);
    }

    /** 网络异常，点击回调 refreshClick */
    public void showNoNetworkView() {
        showOnly(noNetworkView);
    }

    /**
     * Only refreshClick is ever called by this class.
     */
    public interface OnViewRefreshListener {
        /** 点击重新加载 */
        void refreshClick();

        /** 点击去登录 */
        void loginClick();
    }
}
