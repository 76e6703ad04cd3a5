/*
 * Connects LikeNotificationActivity's bound fields to views found under a root view and sends
 * clicks on the back arrow to iv_finish(). The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and the click listener. It can run only once: a
 * second call throws IllegalStateException.
 */
package com.torteren.smallwoldproject.activity.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeNotificationActivity_ViewBinding implements Unbinder {
    private LikeNotificationActivity target;

    /**
     * Kept so that unbind can remove the click listener that the constructor set.
     */
    private View ivFinishView;

    public LikeNotificationActivity_ViewBinding(LikeNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LikeNotificationActivity_ViewBinding(final LikeNotificationActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the layout has no view with this id; the description string names the field
        // and method that need it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'iv_finish'");
        target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        ivFinishView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap calls iv_finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });

        // Each lookup also casts to the field's type, so a wrong view class in the layout fails
        // here.
        target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
    }

    @Override
    public void unbind() {
        LikeNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_finish = null;
        target.recy_hotView = null;
        target.smartrefreshlayout = null;
        target.iv_xiaoxiZW = null;

        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
