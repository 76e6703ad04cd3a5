/*
 * Draws a 70dp floating head with a small close badge over the right edge of an Activity's content
 * area, centred vertically. The owner supplies callbacks: tapping the image calls enter(), and
 * tapping the badge calls close(). show() attaches the view on first use or after hide() or
 * destory(). Those two only detach it, so one instance can be shown and hidden repeatedly;
 * destory() also clears the Glide request on the image.
 */
package com.torteren.smallwoldproject.TXLive.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.smallwoldproject.R;

/**
 * 最小化房间的悬浮头像：挂在创建它的 Activity 内容区右侧。
 * 点头像回调 enter()，点右上角的“×”回调 close()。hide()/destory() 把它从界面上移除，show() 再放回来。
 */
public class RoomFloatView {

    private final Context mContext;
    /**
     * May be null, and then both tap handlers do nothing.
     */
    private final FloatViewCb mCallback;
    private final FrameLayout mRootView;
    private final ImageView mHeadView;

    public RoomFloatView(Context context, FloatViewCb callback) {
        mContext = context;
        mCallback = callback;

        mRootView = new FrameLayout(context);
        int size = dp2px(70);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(size, size);
        // END with an end margin places it on the right in left-to-right layouts and on the left
        // in right-to-left ones.
        rootParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        rootParams.setMarginEnd(dp2px(10));
        mRootView.setLayoutParams(rootParams);

        mHeadView = new ImageView(context);
        mHeadView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams headParams = new FrameLayout.LayoutParams(dp2px(60), dp2px(60));
        headParams.gravity = Gravity.CENTER;
        mRootView.addView(mHeadView, headParams);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.enter();
                }
            }
        });

        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(12);
        closeView.setTextColor(Color.WHITE);
        closeView.setGravity(Gravity.CENTER);
        GradientDrawable closeBg = new GradientDrawable();
        closeBg.setShape(GradientDrawable.OVAL);
        closeBg.setColor(Color.parseColor("#99000000"));
        closeView.setBackground(closeBg);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp2px(20), dp2px(20));
        // Added after the head image, so it is drawn above it and receives taps first where the
        // two overlap.
        closeParams.gravity = Gravity.TOP | Gravity.END;
        mRootView.addView(closeView, closeParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.close();
                }
            }
        });
    }

    public void sethead(String url) {
        // The application context keeps the request from being tied to the Activity; a failed load
        // shows R.mipmap.heard.
        Glide.with(mContext.getApplicationContext()).load(url)
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.heard))
                .into(mHeadView);
    }

    public void sethead(int resId) {
        // Unlike the URL variant, this sets no error image.
        Glide.with(mContext.getApplicationContext()).load(resId)
                .apply(RequestOptions.circleCropTransform())
                .into(mHeadView);
    }

    public void show() {
        // It is attached only when it has no parent and the context is an Activity; otherwise only
        // visibility and stacking order change, so with a non-Activity context it never appears.
        if (mRootView.getParent() == null && mContext instanceof Activity) {
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(mRootView);
            }
        }
        mRootView.setVisibility(View.VISIBLE);
        // Raises it above any content views that were added after it.
        mRootView.bringToFront();
    }

    public void hide() {
        removeFromParent();
    }

    public void destory() {
        removeFromParent();
        // Clearing drops the pending load and the image, so the head must be set again before the
        // next show.
        Glide.with(mContext.getApplicationContext()).clear(mHeadView);
    }

    private void removeFromParent() {
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 70dp at density 2.75 is 192.5, and adding 0.5 gives 193.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface FloatViewCb {
        void enter();

        void close();
    }
}
