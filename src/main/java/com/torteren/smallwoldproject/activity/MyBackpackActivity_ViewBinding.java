/*
 * Finds three required views under a source view and stores them in the fields of a
 * MyBackpackActivity: a RecyclerView, a SmartRefreshLayout and a StateLayout. unbind sets those
 * fields back to null. It must follow construction and may run only once.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBackpackActivity_ViewBinding implements Unbinder {
    private MyBackpackActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole layout
     * can be found.
     */
    public MyBackpackActivity_ViewBinding(MyBackpackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBackpackActivity_ViewBinding(MyBackpackActivity target, View source) {
        this.target = target;

        // The quoted text names the field and appears in the library's error if the id is missing
        // or the view has another type.
        target.recyview_backpack = Utils.findRequiredViewAsType(source, R.id.recyview_backpack, "field 'recyview_backpack'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyBackpackActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyview_backpack = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
