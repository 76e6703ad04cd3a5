/*
 * Builds and shows a full-screen image preview dialog. The fluent setters only record options on
 * the builder, and start() reads them all at once to assemble a black FrameLayout holding a
 * ViewPager of images plus a centred "current/total" TextView. Each page is an ImageView filled by
 * whatever loader ZoomMediaLoader returns. The data list is copied in setData and, in single mode,
 * cut down to one item before the pager sees it. The adapter, the page listener and the click
 * handlers all close over that final list and the dialog.
 */
package com.torteren.smallwoldproject.lookimage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：全屏黑底，左右滑动切换，顶部 "当前/总数"。
 * <pre>
 * GPreviewBuilder.from(activity).setData(list).setCurrentIndex(i)
 *         .setType(GPreviewBuilder.IndicatorType.Number).start();
 * </pre>
 */
public class GPreviewBuilder {
    /**
     * Host activity; every view and the dialog are created with it, and start() does nothing once
     * it is finishing.
     */
    private final Activity mActivity;
    /**
     * Never null, because setData swaps a null argument for an empty list, so start() can call
     * isEmpty() directly.
     */
    private List<ImageViewInfo> mData = new ArrayList<>();
    /**
     * Requested start page, not checked here; start() clamps it into the list's range.
     */
    private int mCurrentIndex;
    private boolean mSingleFling;
    private boolean mSingleShowType;
    private IndicatorType mType = IndicatorType.Number;

    public enum IndicatorType {
        /** 数字 "1/5" */
        Number
    }

    private GPreviewBuilder(Activity activity) {
        this.mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<ImageViewInfo> data) {
        // Copies the caller's list, so later changes to that list don't reach the builder.
        mData = data == null ? new ArrayList<ImageViewInfo>() : new ArrayList<>(data);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /** true：点击图片关闭预览 */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mSingleFling = singleFling;
        return this;
    }

    /** true：只显示当前这一张 */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        mSingleShowType = singleShowType;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    public void start() {
        if (mActivity == null || mActivity.isFinishing() || mData.isEmpty()) {
            return;
        }
        // Clamps into 0..size-1: with 5 images, an index of 7 becomes 4 and -2 becomes 0.
        int index = Math.max(0, Math.min(mCurrentIndex, mData.size() - 1));
        // Single mode keeps only the clamped item, copied out of the subList view, and it then
        // becomes page 0 of a one-page pager.
        final List<ImageViewInfo> images = mSingleShowType
                ? new ArrayList<>(mData.subList(index, index + 1)) : mData;
        if (mSingleShowType) {
            index = 0;
        }

        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(mActivity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(mActivity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 30dp converted to pixels (90px at density 3) keeps the counter off the top edge.
        int top = (int) (30 * mActivity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = top;
        root.addView(indicator, indicatorParams);
        // The counter is hidden whenever there is only one image, which includes every single-mode
        // preview.
        indicator.setVisibility(mType == IndicatorType.Number && images.size() > 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page's image is loaded when the pager creates that page, not up front.
                ZoomMediaLoader.getInstance().getLoader().displayImage(mActivity, images.get(position).getUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mSingleFling is read when the click happens, not when the page is built.
                        if (mSingleFling) {
                            dialog.dismiss();
                        }
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView in instantiateItem; object is the ImageView returned there.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page 0 of 3 reads "1/3".
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        // The jump is not animated, and the listener may not fire for the starting page, so the
        // next line sets the counter text directly.
        pager.setCurrentItem(index, false);
        indicator.setText((index + 1) + "/" + images.size());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Stretches the dialog window over the whole screen in both directions, matching the
            // fullscreen theme.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
