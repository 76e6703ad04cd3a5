/*
 * Assigns GuildNewsActivity's three bound view fields from a root view and routes clicks on
 * iv_finish to iv_finish() through a debouncing listener. unbind clears those fields and removes
 * the click listener; a second call throws IllegalStateException because target is already null.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildNewsActivity_ViewBinding implements Unbinder {
    private GuildNewsActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f09029e;

    public GuildNewsActivity_ViewBinding(GuildNewsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set for
        // the required views to be found.
        this(target, target.getWindow().getDecorView());
    }

    public GuildNewsActivity_ViewBinding(final GuildNewsActivity target, View source) {
        this.target = target;

        View view;
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
    }

    @Override
    public void unbind() {
        GuildNewsActivity target = this.target;
        // Guards against a second unbind; target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.recyview_dynamicList = null;

        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
    }
}
