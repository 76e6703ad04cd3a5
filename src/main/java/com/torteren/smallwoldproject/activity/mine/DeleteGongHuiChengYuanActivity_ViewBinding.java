/*
 * Connects the activity's view fields and its two click methods to views inside a root view, and
 * later undoes those links. The one-argument constructor uses the activity window's decor view as
 * the root. Each view is looked up by id and cast to the field's type, and the lookup fails if the
 * view is absent. The confirm view and the finish view get debouncing click listeners that call
 * tv_queding_delete and iv_finish. unbind nulls the fields, detaches both listeners, and throws if
 * it is called a second time.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeleteGongHuiChengYuanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DeleteGongHuiChengYuanActivity target;

    /**
     * These two fields keep the clickable views so unbind can remove their listeners.
     */
    private View view7f09029e;
    private View view7f09077e;

    public DeleteGongHuiChengYuanActivity_ViewBinding(DeleteGongHuiChengYuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteGongHuiChengYuanActivity_ViewBinding(final DeleteGongHuiChengYuanActivity target, View source) {
        this.target = target;

        View view;
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        // This view both fills a field and takes the click, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_queding_delete, "field 'tv_queding_delete' and method 'tv_queding_delete'");
        target.tv_queding_delete = Utils.castView(view, R.id.tv_queding_delete, "field 'tv_queding_delete'", TextView.class);
        view7f09077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_queding_delete();
            }
        });
        // This view only gets a listener. No activity field holds it.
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
        DeleteGongHuiChengYuanActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.recyview_dynamicList = null;
        target.tv_queding_delete = null;

        view7f09077e.setOnClickListener(null);
        view7f09077e = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
    }
}
