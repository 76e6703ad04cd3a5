// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary, not served): start shows the given images
// full screen in a Dialog holding a ViewPager, opened at the current page; each page is loaded through
// the app's ShowImageViewInterface; a tap on an image closes it.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewer {

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private final List<String> images = new ArrayList<>();
    private int currentPage;
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    public PhotoViewer setData(ArrayList<String> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        this.currentPage = page;
        return this;
    }

    /** The view the images were shown in; the viewer opens full screen, so it is not used. */
    public PhotoViewer setImgContainer(View container) {
        return this;
    }

    public PhotoViewer setClickSingleImg(String url, View view) {
        images.clear();
        images.add(url);
        currentPage = 0;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public void start(AppCompatActivity activity) {
        final List<String> shown = new ArrayList<>(images);
        final ShowImageViewInterface loader = showImageViewInterface;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView, so pages cannot be pinch-zoomed, unlike the library, which
                // shows each image in a zoomable view.
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (loader != null) {
                    loader.show(imageView, shown.get(position));
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (currentPage >= 0 && currentPage < shown.size()) {
            pager.setCurrentItem(currentPage, false);
        }
        dialog.setContentView(pager);
        dialog.show();
    }
}
