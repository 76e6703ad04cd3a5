/*
 * Fills the fragment's three view fields from the inflated layout and clears them again later. The
 * constructor looks up each id in source and casts the view to the field's type, and it fails if a
 * view is missing. unbind sets the three fields and target to null.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDetaulsFragment_ViewBinding implements Unbinder {
    private PersonalDetaulsFragment target;

    @UiThread
    public PersonalDetaulsFragment_ViewBinding(PersonalDetaulsFragment target, View source) {
        this.target = target;

        target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDetaulsFragment target = this.target;
        // target is already null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_hotView = null;
        target.mRefreshLayout = null;
        target.stateLayout = null;
    }
}
