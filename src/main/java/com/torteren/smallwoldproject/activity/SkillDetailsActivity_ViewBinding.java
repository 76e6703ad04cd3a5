/*
 * Butter Knife view binding for the skill details screen. The constructor finds eleven required
 * views in the given root and assigns them to the activity's fields. It also attaches debouncing
 * click listeners that forward to four handler methods on the activity. unbind() clears those
 * fields and listeners, and may run only once.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;

public class SkillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(); a null value means this binding has already been released.
     */
    private SkillDetailsActivity target;

    /**
     * These click targets are kept only so their listeners can be removed in unbind().
     */
    private View view557;
    private View viewAdc;
    private View viewB6f;
    private View viewAdd;

    public SkillDetailsActivity_ViewBinding(SkillDetailsActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SkillDetailsActivity_ViewBinding(final SkillDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another class; the quoted
        // string identifies the field in that error.
        target.sd_image = Utils.findRequiredViewAsType(source, R.id.sd_image, "field 'sd_image'", SimpleDraweeView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_youxi = Utils.findRequiredViewAsType(source, R.id.tv_youxi, "field 'tv_youxi'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", SimpleDraweeView.class);
        target.tv_jiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tv_jiedan'", TextView.class);
        target.tv_jiedancishu = Utils.findRequiredViewAsType(source, R.id.tv_jiedancishu, "field 'tv_jiedancishu'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view557 = view;
        // The debouncing listener ignores a repeat click that comes before the previous one has
        // been handled, so one tap triggers at most one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liaotian, "method 'tv_liaotian'");
        viewAdc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_liaotian();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiadan, "method 'btn_xiadan'");
        viewB6f = view;
        // Guards the order button against double taps, so a quick double tap opens
        // ConfirmOrderActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_xiadan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_gerenzhongxin, "method 'rv_gerenzhongxin'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_gerenzhongxin();
            }
        });
    }

    @Override
    public void unbind() {
        SkillDetailsActivity target = this.target;
        // Calling unbind() twice throws instead of nulling fields on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sd_image = null;
        target.iv_head = null;
        target.tv_youxi = null;
        target.sex_image = null;
        target.tv_id = null;
        target.heard_imageview = null;
        target.tv_jiedan = null;
        target.tv_jiedancishu = null;
        target.tv_money = null;
        target.tv_content = null;
        target.rv_bottom = null;

        // Detaching the listeners lets these views stop referencing the listeners that capture the
        // activity.
        view557.setOnClickListener(null);
        view557 = null;
        viewAdc.setOnClickListener(null);
        viewAdc = null;
        viewB6f.setOnClickListener(null);
        viewB6f = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
