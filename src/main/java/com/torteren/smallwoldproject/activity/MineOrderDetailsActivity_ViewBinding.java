/*
 * Binds MineOrderDetailsActivity's twenty-one view fields and its ten click handlers, then
 * releases them. Eight of the fields are also click targets: tv_wancheng, tv_shenqing, tv_quxiao,
 * tv_delete, tv_jiedan, tv_jujue, tv_jujuetuikuan and tv_tongyituikuan. Each of them is found
 * twice, once typed for the field and once untyped for the listener, and both lookups return the
 * same view. rv_finish and rv_gerenzhongxin have listeners but no field. unbind may run once: it
 * nulls the fields and then removes all ten listeners through the locally kept views.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private MineOrderDetailsActivity target;

    /**
     * One reference per click target, used only by unbind to detach its listener.
     */
    private View view_rv_finish;
    private View view_rv_gerenzhongxin;
    private View view_tv_tongyituikuan;
    private View view_tv_jujuetuikuan;
    private View view_tv_jujue;
    private View view_tv_jiedan;
    private View view_tv_delete;
    private View view_tv_quxiao;
    private View view_tv_shenqing;
    private View view_tv_wancheng;

    public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
        // The decor view is the search root, so every id used below has to be present in
        // activity_mine_order_details.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing under source, or bound to a view of another class, makes the lookup throw
     * right here, which keeps layout and activity in step.
     */
    public MineOrderDetailsActivity_ViewBinding(final MineOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The head image has a more specific view type than the plain ImageView frame beside it;
        // the layout must declare that type or this cast fails.
        target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_jinengname = Utils.findRequiredViewAsType(source, R.id.tv_jinengname, "field 'tv_jinengname'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_zuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tv_zuanshi'", TextView.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.tv_dingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tv_dingdan'", TextView.class);
        target.tv_xiadan_time = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time, "field 'tv_xiadan_time'", TextView.class);
        // From here to tv_tongyituikuan every field is also wired for clicks below; removing one
        // from the layout breaks both the field and its handler.
        target.tv_wancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tv_wancheng'", TextView.class);
        target.tv_shenqing = Utils.findRequiredViewAsType(source, R.id.tv_shenqing, "field 'tv_shenqing'", TextView.class);
        target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_jiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tv_jiedan'", TextView.class);
        target.tv_jujue = Utils.findRequiredViewAsType(source, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
        target.tv_jujuetuikuan = Utils.findRequiredViewAsType(source, R.id.tv_jujuetuikuan, "field 'tv_jujuetuikuan'", TextView.class);
        target.tv_tongyituikuan = Utils.findRequiredViewAsType(source, R.id.tv_tongyituikuan, "field 'tv_tongyituikuan'", TextView.class);
        // Found untyped because rv_finish is used only for its click, so any view class is
        // accepted.
        view = Utils.findRequiredView(source, R.id.rv_finish, "method 'rv_finish'");
        view_rv_finish = view;
        // All DebouncingOnClickListener instances share one enabled flag, so taps on two different
        // buttons within the same frame run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_finish();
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
        // Each id calls the activity method of the same name, so renaming such a method also means
        // editing the matching line here.
        view = Utils.findRequiredView(source, R.id.tv_tongyituikuan, "method 'tv_tongyituikuan'");
        view_tv_tongyituikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_tongyituikuan();
            }
        });
        // Found again although target.tv_jujuetuikuan already holds this view; the second
        // reference exists only for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_jujuetuikuan, "method 'tv_jujuetuikuan'");
        view_tv_jujuetuikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_jujuetuikuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jujue, "method 'tv_jujue'");
        view_tv_jujue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_jujue();
            }
        });
        // Same pattern: tv_jiedan's field was set above, and this lookup returns that same view.
        view = Utils.findRequiredView(source, R.id.tv_jiedan, "method 'tv_jiedan'");
        view_tv_jiedan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_jiedan();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'tv_delete'");
        view_tv_delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'tv_quxiao'");
        view_tv_quxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_quxiao();
            }
        });
        // tv_shenqing is among the eight views bound both as a field and for clicks.
        view = Utils.findRequiredView(source, R.id.tv_shenqing, "method 'tv_shenqing'");
        view_tv_shenqing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_shenqing();
            }
        });
        // Last of the ten click bindings; unbind clears them in the same order they are wired
        // here.
        view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'tv_wancheng'");
        view_tv_wancheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_wancheng();
            }
        });
    }

    @Override
    public void unbind() {
        MineOrderDetailsActivity target = this.target;
        // A repeated unbind throws, since the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-one fields are released, including the eight that are also click targets;
        // their listeners are handled separately below.
        target.head_image_mine = null;
        target.iv_headFram = null;
        target.iv_sex = null;
        target.tv_nicheng = null;
        target.tv_id = null;
        target.tv_state = null;
        target.tv_jinengname = null;
        target.tv_time = null;
        target.tv_number = null;
        target.tv_zuanshi = null;
        target.tv_beizhu = null;
        target.tv_dingdan = null;
        target.tv_xiadan_time = null;
        target.tv_wancheng = null;
        target.tv_shenqing = null;
        target.tv_quxiao = null;
        target.tv_delete = null;
        target.tv_jiedan = null;
        target.tv_jujue = null;
        target.tv_jujuetuikuan = null;
        target.tv_tongyituikuan = null;

        // Listeners are removed through the local references, which covers rv_finish and
        // rv_gerenzhongxin that have no field in the activity.
        view_rv_finish.setOnClickListener(null);
        view_rv_finish = null;
        view_rv_gerenzhongxin.setOnClickListener(null);
        view_rv_gerenzhongxin = null;
        view_tv_tongyituikuan.setOnClickListener(null);
        view_tv_tongyituikuan = null;
        view_tv_jujuetuikuan.setOnClickListener(null);
        view_tv_jujuetuikuan = null;
        view_tv_jujue.setOnClickListener(null);
        view_tv_jujue = null;
        view_tv_jiedan.setOnClickListener(null);
        view_tv_jiedan = null;
        view_tv_delete.setOnClickListener(null);
        view_tv_delete = null;
        view_tv_quxiao.setOnClickListener(null);
        view_tv_quxiao = null;
        view_tv_shenqing.setOnClickListener(null);
        view_tv_shenqing = null;
        view_tv_wancheng.setOnClickListener(null);
        view_tv_wancheng = null;
    }
}
