// Stand-in for XBanner (com.stx.xhb.xbanner, not served): a small working banner. setData shows one
// ImageView page per item in a ViewPager, each loaded through the app's loadImage adapter; a tap
// reports the item to the click listener; auto play moves to the next page every setAutoPalyTime ms.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private final SparseArray<ImageView> itemViews = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pager != null && models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };
    private ViewPager pager;
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int autoPlayTime = 5000;

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * tips is ignored in this stub and no indicator is drawn, unlike XBanner, which shows the tips
     * as page titles beside its indicator.
     */
    public void setData(List<?> data, List<String> tips) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        itemViews.clear();
        if (pager != null) {
            removeView(pager);
        }
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, models.get(position), v, position);
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                itemViews.put(position, imageView);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, models.get(position), imageView, position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                itemViews.remove(position);
            }
        });
        if (pageChangeListener != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < itemViews.size(); i++) {
            int position = itemViews.keyAt(i);
            adapter.loadBanner(this, models.get(position), itemViews.valueAt(i), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pager != null) {
            if (pageChangeListener != null) {
                pager.removeOnPageChangeListener(pageChangeListener);
            }
            pager.addOnPageChangeListener(listener);
        }
        this.pageChangeListener = listener;
    }

    public void setAutoPalyTime(int millis) {
        this.autoPlayTime = millis;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, autoPlayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
