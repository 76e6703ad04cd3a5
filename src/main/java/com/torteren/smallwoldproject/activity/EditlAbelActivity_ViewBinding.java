/*
 * Binds four views from the EditlAbelActivity layout into the activity's fields, and sends taps on
 * tilt_right_tv to the activity method of the same name. The constructor looks up each view by id
 * and throws if any is missing. unbind should then be called once, to null those fields and drop
 * the click listener.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class EditlAbelActivity_ViewBinding implements Unbinder {
    private EditlAbelActivity target;

    /**
     * Kept only so unbind can take the click listener off the tilt_right_tv view.
     */
    private View view7f090608;

    public EditlAbelActivity_ViewBinding(EditlAbelActivity target) {
        // Without an explicit root, every lookup searches the window's decor view, so the layout
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public EditlAbelActivity_ViewBinding(final EditlAbelActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
        target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
        view7f090608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tilt_right_tv();
            }
        });
        target.recl_viewMS = Utils.findRequiredViewAsType(source, R.id.recl_viewMS, "field 'recl_viewMS'", RecyclerView.class);
        target.recl_viewAH = Utils.findRequiredViewAsType(source, R.id.recl_viewAH, "field 'recl_viewAH'", RecyclerView.class);
        target.tv_xuanzhong = Utils.findRequiredViewAsType(source, R.id.tv_xuanzhong, "field 'tv_xuanzhong'", TextView.class);
    }

    @Override
    public void unbind() {
        EditlAbelActivity target = this.target;
        // A second unbind call throws here instead of touching listener views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilt_right_tv = null;
        target.recl_viewMS = null;
        target.recl_viewAH = null;
        target.tv_xuanzhong = null;

        view7f090608.setOnClickListener(null);
        view7f090608 = null;
    }
}
