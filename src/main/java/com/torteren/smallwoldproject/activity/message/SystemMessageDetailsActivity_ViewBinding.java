/*
 * Finds the tv_Content TextView under a root view, which by default is the window's decor view,
 * and assigns it to SystemMessageDetailsActivity. unbind clears it and throws
 * IllegalStateException if it is called a second time.
 */
package com.torteren.smallwoldproject.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {

    private SystemMessageDetailsActivity target;

    public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target, View source) {
        this.target = target;

        // Fails if the layout has no tv_Content view, or if that view is not a TextView.
        target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_Content = null;
    }
}
