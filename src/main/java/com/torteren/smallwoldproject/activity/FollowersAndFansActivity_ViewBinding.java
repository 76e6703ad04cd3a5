/*
 * Fills the FollowersAndFansActivity fields for the two title tabs and the ViewPager from the
 * layout, and wires three click targets: the two tabs and rl_back. Every lookup is required, so a
 * missing id throws while the activity binds. unbind then clears the fields and detaches each
 * listener.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class FollowersAndFansActivity_ViewBinding implements Unbinder {
    private FollowersAndFansActivity target;

    /**
     * These three references exist only so unbind can remove the click listeners they carry.
     */
    private View view7f0907cd;
    private View view7f0907ce;
    private View view7f0904ed;

    public FollowersAndFansActivity_ViewBinding(FollowersAndFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FollowersAndFansActivity_ViewBinding(final FollowersAndFansActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, so the tab the activity
        // highlights is the same view that receives taps.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left' and method 'tv_title_left'");
        target.tv_title_left = Utils.castView(view, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
        view7f0907cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_title_left();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'tv_title_right'");
        target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        view7f0907ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_title_right();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // rl_back has no field in the activity, so it is looked up only to attach the click that
        // reaches finish through rl_back().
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
        FollowersAndFansActivity target = this.target;
        // A repeated unbind throws here rather than calling into the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_left = null;
        target.tv_title_right = null;
        target.mViewPager = null;

        view7f0907cd.setOnClickListener(null);
        view7f0907cd = null;
        view7f0907ce.setOnClickListener(null);
        view7f0907ce = null;
        view7f0904ed.setOnClickListener(null);
        view7f0904ed = null;
    }
}
