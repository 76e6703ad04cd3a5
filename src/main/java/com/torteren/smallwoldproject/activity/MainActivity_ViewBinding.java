/*
 * Connects MainActivity to its tabbed layout. It fills twelve view fields: five tab icons, four
 * tab labels, a NoScrollViewPager, tv_MessageNum and tv_tab_cancel. Taps on the five separate
 * ll_tab views become calls to the activity methods of the same names, while the icon and label
 * fields get no click binding. Every lookup is required, so a missing id throws during binding.
 * unbind, called once, nulls all twelve fields and detaches the five listeners.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Each of these five holds one ll_tab view so unbind can clear its listener; the assignments
     * below set which field holds which tab.
     */
    private View view7f0903e0;
    private View view7f0903e1;
    private View view7f0903e4;
    private View view7f0903e2;
    private View view7f0903e3;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // All twelve field lookups come before any listener is attached, so an id missing from the
        // layout makes binding throw before any tab becomes clickable.
        target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
        target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
        target.iv_tab_center = Utils.findRequiredViewAsType(source, R.id.iv_tab_center, "field 'iv_tab_center'", ImageView.class);
        target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
        target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
        target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
        target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
        target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
        target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
        // view_pager is cast to NoScrollViewPager, so the layout must use that class for this id
        // or the cast check throws.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
        target.tv_MessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tv_MessageNum'", TextView.class);
        target.tv_tab_cancel = Utils.findRequiredViewAsType(source, R.id.tv_tab_cancel, "field 'tv_tab_cancel'", TextView.class);
        // Each ll_tab view gets its own listener that forwards to a no-argument MainActivity
        // method; the tapped view is not passed on.
        view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'll_tab1'");
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tab1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'll_tab2'");
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tab2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_center, "method 'll_tab_center'");
        view7f0903e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tab_center();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'll_tab3'");
        view7f0903e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tab3();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'll_tab4'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tab4();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws here instead of failing on the listener views that are already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_tab1 = null;
        target.iv_tab2 = null;
        target.iv_tab_center = null;
        target.iv_tab3 = null;
        target.iv_tab4 = null;
        target.tv_tab_one = null;
        target.tv_tab_two = null;
        target.tv_tab_three = null;
        target.tv_tab_four = null;
        target.view_pager = null;
        target.tv_MessageNum = null;
        target.tv_tab_cancel = null;

        // Listeners are detached only after the fields are cleared, and in the same order they
        // were bound.
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f0903e4.setOnClickListener(null);
        view7f0903e4 = null;
        view7f0903e2.setOnClickListener(null);
        view7f0903e2 = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
    }
}
