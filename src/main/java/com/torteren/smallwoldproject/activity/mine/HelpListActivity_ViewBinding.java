/*
 * Finds recy_helpView under a root view and assigns it to HelpListActivity's field. unbind nulls
 * it and throws IllegalStateException if it is called a second time.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class HelpListActivity_ViewBinding implements Unbinder {
    private HelpListActivity target;


    public HelpListActivity_ViewBinding(HelpListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
        this.target = target;

        target.recy_helpView = Utils.findRequiredViewAsType(source, R.id.recy_helpView, "field 'recy_helpView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_helpView = null;

    }
}
