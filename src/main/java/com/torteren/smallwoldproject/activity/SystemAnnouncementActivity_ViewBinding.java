/*
 * Butter Knife view binding for the announcement screen. The constructor assigns three required
 * text views to the activity and attaches a debouncing listener that calls tv_finish(). unbind()
 * clears the fields and the listener, and throws if it is called again.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class SystemAnnouncementActivity_ViewBinding implements Unbinder {
    private SystemAnnouncementActivity target;

    /**
     * Held only so unbind() can detach the close button's listener.
     */
    private View view755;

    public SystemAnnouncementActivity_ViewBinding(SystemAnnouncementActivity target) {
        // Searches the window's decor view, which requires the activity's content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public SystemAnnouncementActivity_ViewBinding(final SystemAnnouncementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'tv_finish'");
        view755 = view;
        // Debouncing ensures a quick double tap calls finish() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_finish();
            }
        });
    }

    @Override
    public void unbind() {
        SystemAnnouncementActivity target = this.target;
        // Guards against a second unbind() on an already released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
        target.tv_content = null;

        view755.setOnClickListener(null);
        view755 = null;
    }
}
