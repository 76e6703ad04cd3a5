/*
 * Wires GuildMemberActivity's annotated view fields and its two click handlers to views found
 * under a root view, and unbind undoes all of it. Each lookup must succeed before the activity
 * touches those fields, and after unbind the fields are null again.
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

public class GuildMemberActivity_ViewBinding implements Unbinder {
    private GuildMemberActivity target;

    private View viewDeleteChengyuan;
    private View viewFinish;

    public GuildMemberActivity_ViewBinding(GuildMemberActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public GuildMemberActivity_ViewBinding(final GuildMemberActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here rather than leaving the field null.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_chengyuan, "field 'tv_delete_chengyuan' and method 'tv_delete_chengyuan'");
        target.tv_delete_chengyuan = Utils.castView(view, R.id.tv_delete_chengyuan, "field 'tv_delete_chengyuan'", TextView.class);
        // Kept so unbind can detach the listener.
        viewDeleteChengyuan = view;
        // The debouncing listener drops rapid repeat clicks, so the management screen is not
        // opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tv_delete_chengyuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_finish();
            }
        });
    }

    @Override
    public void unbind() {
        GuildMemberActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.recyview_dynamicList = null;
        target.tv_delete_chengyuan = null;

        viewDeleteChengyuan.setOnClickListener(null);
        viewDeleteChengyuan = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
