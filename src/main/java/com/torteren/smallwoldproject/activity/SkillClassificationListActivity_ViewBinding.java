/*
 * Butter Knife view binding for the skill classification list screen. The constructor looks up
 * each required view in the given root, assigns ten of them to the activity's fields, and wires
 * five clickable views to the activity's handler methods through debouncing listeners. unbind()
 * reverses all of this: it clears the fields and detaches the listeners. It can run only once per
 * binding.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillClassificationListActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear the activity's fields; set to null there, which marks the binding
     * as released.
     */
    private SkillClassificationListActivity target;

    /**
     * The five clicked views are stored only so unbind() can remove their listeners later.
     */
    private View view794;
    private View view7a5;
    private View view795;
    private View view7a8;
    private View view557;

    public SkillClassificationListActivity_ViewBinding(SkillClassificationListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SkillClassificationListActivity_ViewBinding(final SkillClassificationListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
        target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", TextView.class);
        target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
        target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
        target.iv_top_one = Utils.findRequiredViewAsType(source, R.id.iv_top_one, "field 'iv_top_one'", ImageView.class);
        target.iv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'iv_xiaoliang'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_zonghe, "method 'rv_zonghe'");
        view794 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so a fast double tap calls rv_zonghe() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_zonghe();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_xingbie, "method 'rv_xingbie'");
        view7a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_xingbie();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_jiage, "method 'rv_jiage'");
        view795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_jiage();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_xiaoliang, "method 'rv_xiaoliang'");
        view7a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_xiaoliang();
            }
        });
        // The close button has no field on the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
    }

    @Override
    public void unbind() {
        SkillClassificationListActivity target = this.target;
        // A second unbind() fails here instead of clearing the fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.tv_title = null;
        target.recyview_dynamicList = null;
        target.tv_zonghe = null;
        target.tv_xingbie = null;
        target.tv_jiage = null;
        target.tv_xiaoliang = null;
        target.iv_top_one = null;
        target.iv_xiaoliang = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // itself holds the activity.
        view794.setOnClickListener(null);
        view794 = null;
        view7a5.setOnClickListener(null);
        view7a5 = null;
        view795.setOnClickListener(null);
        view795 = null;
        view7a8.setOnClickListener(null);
        view7a8 = null;
        view557.setOnClickListener(null);
        view557 = null;
    }
}
