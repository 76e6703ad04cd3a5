/*
 * Assigns HelpListXiangQActivity's tv_title and imageview fields from a root view and routes
 * clicks on rl_back to rl_back() through a debouncing listener. unbind nulls both fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torteren.smallwoldproject.R;

public class HelpListXiangQActivity_ViewBinding implements Unbinder {
    private HelpListXiangQActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view7f0904ed;

    public HelpListXiangQActivity_ViewBinding(HelpListXiangQActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HelpListXiangQActivity_ViewBinding(final HelpListXiangQActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SubsamplingScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
        view7f0904ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
    }

    @Override
    public void unbind() {
        HelpListXiangQActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.imageview = null;

        view7f0904ed.setOnClickListener(null);
        view7f0904ed = null;
    }
}
