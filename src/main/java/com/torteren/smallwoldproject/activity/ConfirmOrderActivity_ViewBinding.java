/*
 * Binds the confirm-order screen's views and click handlers to ConfirmOrderActivity, then releases
 * them. The constructor finds each view by id under the source view and stores eleven of them in
 * the activity's fields. It also wires clicks on seven views to same-named methods of the
 * activity. Every click goes through Butter Knife's debouncing listener. unbind may run only once,
 * after construction: it nulls the activity's fields and detaches every listener so the views no
 * longer hold the activity.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on it being null to detect a second
     * call.
     */
    private ConfirmOrderActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; none of them is stored in
     * the activity here.
     */
    private View view_iv_finish;
    private View view_rv_goumai;
    private View view_rv_gerenzhongxin;
    private View view_rv_yuyue;
    private View view_tv_jian;
    private View view_tv_add_number;
    private View view_btn_tijiao;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // The decor view is the search root, so every id used below has to be present in
        // activity_confirm_order.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws if the id is missing under source or the view has the wrong type, so a
     * layout edit that drops or retypes one of these views fails when the screen opens, not later
     * as a null field.
     */
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tv_shuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tv_shuliang'", TextView.class);
        target.tv_heji_jine = Utils.findRequiredViewAsType(source, R.id.tv_heji_jine, "field 'tv_heji_jine'", TextView.class);
        // The same view is looked up again further down to attach btn_tijiao's click handler; both
        // lookups return this one view.
        target.btn_tijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'btn_tijiao'", Button.class);
        target.sd_image = Utils.findRequiredViewAsType(source, R.id.sd_image, "field 'sd_image'", SimpleDraweeView.class);
        target.tv_ju = Utils.findRequiredViewAsType(source, R.id.tv_ju, "field 'tv_ju'", TextView.class);
        target.tv_youxi = Utils.findRequiredViewAsType(source, R.id.tv_youxi, "field 'tv_youxi'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.tv_jineng_name = Utils.findRequiredViewAsType(source, R.id.tv_jineng_name, "field 'tv_jineng_name'", TextView.class);
        target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
        target.tv_yuyue_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tv_yuyue_time'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        // The description string only ends up in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view_iv_finish = view;
        // The debounce flag is shared by all these listeners, so a second tap arriving before the
        // next frame is dropped, even when it lands on a different bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_goumai, "method 'rv_goumai'");
        view_rv_goumai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_goumai();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_gerenzhongxin, "method 'rv_gerenzhongxin'");
        view_rv_gerenzhongxin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_gerenzhongxin();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_yuyue, "method 'rv_yuyue'");
        view_rv_yuyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_yuyue();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jian, "method 'tv_jian'");
        view_tv_jian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_jian();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_number, "method 'tv_add_number'");
        view_tv_add_number = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_add_number();
            }
        });
        // Second lookup of the view already stored in target.btn_tijiao, this time untyped, only
        // for its listener.
        view = Utils.findRequiredView(source, R.id.btn_tijiao, "method 'btn_tijiao'");
        view_btn_tijiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_tijiao();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // this.target is nulled on the first call, so a repeated unbind fails loudly instead of
        // touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any code that runs later, such
        // as a delayed callback, has to check them before use.
        target.tv_shuliang = null;
        target.tv_heji_jine = null;
        target.btn_tijiao = null;
        target.sd_image = null;
        target.tv_ju = null;
        target.tv_youxi = null;
        target.sex_image = null;
        target.tv_jineng_name = null;
        target.et_beizhu = null;
        target.tv_yuyue_time = null;
        target.iv_head = null;

        // Clearing each listener drops the anonymous class that still refers to the activity
        // through its captured target.
        view_iv_finish.setOnClickListener(null);
        view_iv_finish = null;
        view_rv_goumai.setOnClickListener(null);
        view_rv_goumai = null;
        view_rv_gerenzhongxin.setOnClickListener(null);
        view_rv_gerenzhongxin = null;
        view_rv_yuyue.setOnClickListener(null);
        view_rv_yuyue = null;
        view_tv_jian.setOnClickListener(null);
        view_tv_jian = null;
        view_tv_add_number.setOnClickListener(null);
        view_tv_add_number = null;
        view_btn_tijiao.setOnClickListener(null);
        view_btn_tijiao = null;
    }
}
