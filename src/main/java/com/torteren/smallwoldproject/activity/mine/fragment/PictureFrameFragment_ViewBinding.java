/*
 * Fills PictureFrameFragment's annotated view fields from the inflated layout and routes
 * pay-button clicks to tv_PayBuy; unbind undoes all of it.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PictureFrameFragment_ViewBinding implements Unbinder {
    private PictureFrameFragment target;

    /**
     * The pay button view, kept so that unbind can detach its click listener.
     */
    private View view7f090651;

    public PictureFrameFragment_ViewBinding(final PictureFrameFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from source or the view has a
        // different type.
        target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
        view7f090651 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches tv_PayBuy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_PayBuy();
            }
        });
    }

    @Override
    public void unbind() {
        PictureFrameFragment target = this.target;
        // Calling unbind a second time throws; nulling target first marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment holding no references to the old view hierarchy.
        target.recyview_react = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.tv_zhuanshi = null;
        target.tv_shiyongQX = null;
        target.iv_image = null;

        view7f090651.setOnClickListener(null);
        view7f090651 = null;
    }
}
