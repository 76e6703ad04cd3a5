/*
 * Looks up the fragment's views in a root view, stores them in the fragment's fields, and wires
 * click listeners that forward each tap to a no-argument method on the fragment. The constructor
 * does all the binding in one pass. Only views with a click handler are also kept in this object's
 * own fields, so that unbind() can detach those listeners later. unbind() clears every fragment
 * field and listener and may be called only once. After that, this object holds no views and no
 * fragment.
 */
package com.torteren.smallwoldproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;

/**
 * Holds the binding between one fragment and one view tree, from the constructor until unbind()
 * runs. Nothing is rebound after that, so a new view tree needs a new instance.
 */
public class MineFourFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null as "already unbound" and
     * throws on a second call.
     */
    private MineFourFragment target;

    /**
     * Cached clickable views, one per click handler, named as they stand. Each is assigned exactly
     * once in the constructor and released in unbind(). Clickable views that are also fragment
     * fields share the same View instance as that field.
     */
    private View view7f0906d1;
    private View view7f090729;
    private View view7f090376;
    private View view7f0904fb;
    private View view7f090537;
    private View view7f09055b;
    private View view7f090535;
    private View view7f09052f;
    private View view7f090544;
    private View view7f09055c;
    private View view7f090574;
    private View view7f09054e;
    private View view7f090540;
    private View view7f090562;
    private View view7f090564;
    private View view7f090546;
    private View view7f09056f;
    private View view7f0904f7;
    private View view7f0904f5;
    private View view7f0904e7;
    private View view7f0902ee;
    private View view7f0903b8;
    private View view7f090388;
    private View view7f0903b7;
    private View view7f090401;
    private View view7f090363;
    private View view7f0903e5;
    private View view7f0903ef;
    private View view7f0903f8;
    private View view7f0903b6;
    private View view7f09036a;
    private View view7f0903d6;
    private View view7f0903db;

    /**
     * source must be the root that contains every listed id. Utils.findRequiredView throws if an
     * id is missing, and the quoted string is used in that error message. If a lookup fails part
     * way through, the views bound before it stay assigned on the target and their listeners stay
     * attached. The target parameter is final because every anonymous listener below captures it
     * directly rather than reading this.target.
     */
    public MineFourFragment_ViewBinding(final MineFourFragment target, View source) {
        this.target = target;

        // Views that are only displayed are assigned straight into the fragment's fields with a
        // type-checked lookup. They get no listener, so nothing is cached here for them. In
        // unbind() only the fragment field has to be cleared.
        target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
        target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
        target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
        target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
        target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
        target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
        target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
        target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
        target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
        target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
        target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
        target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        // tv_fuzhi is both a fragment field and a click target. It is found once as a plain View,
        // cached for unbind(), then cast for the field. The field and the listener therefore refer
        // to the same instance, and the description string names both uses.
        view7f0906d1 = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tv_fuzhi' and method 'tv_fuzhi'");
        target.tv_fuzhi = Utils.castView(view7f0906d1, R.id.tv_fuzhi, "field 'tv_fuzhi'", TextView.class);
        // DebouncingOnClickListener calls doClick only for a click accepted while debouncing is
        // enabled. A second tap arriving before the re-enable posted after the first click has run
        // is dropped, so a double tap opens a handler once.
        view7f0906d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Runs on the main thread with the captured target. If this listener were left on
                // the view after unbind(), it would still reach the fragment.
                target.tv_fuzhi();
            }
        });
        // Badge and icon images fetched for display only, like the first block.
        target.iv_putong_vip = Utils.findRequiredViewAsType(source, R.id.iv_putong_vip, "field 'iv_putong_vip'", ImageView.class);
        target.iv_gerenrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_gerenrenzheng, "field 'iv_gerenrenzheng'", ImageView.class);
        target.iv_shipinrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shipinrenzheng, "field 'iv_shipinrenzheng'", ImageView.class);
        // Same pattern as tv_fuzhi: one lookup serves both the tv_kaitong field and its click
        // handler.
        view7f090729 = Utils.findRequiredView(source, R.id.tv_kaitong, "field 'tv_kaitong' and method 'tv_kaitong'");
        target.tv_kaitong = Utils.castView(view7f090729, R.id.tv_kaitong, "field 'tv_kaitong'", TextView.class);
        view7f090729.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_kaitong();
            }
        });
        // From here on, each view is bound only for its click method. The fragment has no field
        // for it, the description string mentions only the method, and this object's cached field
        // is the only stored reference. That cache is what lets unbind() remove the listener.
        view7f090376 = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
        view7f090376.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_editData();
            }
        });
        // Each block repeats the same three steps: look up the required view, cache it, and attach
        // a debouncing listener that calls the fragment method of the same name. A rename of
        // either the layout id or the fragment method must be mirrored in the quoted description
        // as well.
        view7f0904fb = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
        view7f0904fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_guanzhu();
            }
        });
        view7f090537 = Utils.findRequiredView(source, R.id.rv_fangjian, "method 'rv_fangjian'");
        view7f090537.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_fangjian();
            }
        });
        view7f09055b = Utils.findRequiredView(source, R.id.rv_qianbao, "method 'rv_qianbao'");
        view7f09055b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_qianbao();
            }
        });
        view7f090535 = Utils.findRequiredView(source, R.id.rv_dingdan, "method 'rv_dingdan'");
        view7f090535.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_dingdan();
            }
        });
        view7f09052f = Utils.findRequiredView(source, R.id.rv_beibao, "method 'rv_beibao'");
        view7f09052f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_beibao();
            }
        });
        // rv_guizu and ll_guizu below are separate ids with separate handlers. Each gets its own
        // cached view and listener, and neither forwards to the other.
        view7f090544 = Utils.findRequiredView(source, R.id.rv_guizu, "method 'rv_guizu'");
        view7f090544.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_guizu();
            }
        });
        view7f09055c = Utils.findRequiredView(source, R.id.rv_renwu, "method 'rv_renwu'");
        view7f09055c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_renwu();
            }
        });
        view7f090574 = Utils.findRequiredView(source, R.id.rv_zhuangban, "method 'rv_zhuangban'");
        view7f090574.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_zhuangban();
            }
        });
        view7f09054e = Utils.findRequiredView(source, R.id.rv_jineng, "method 'rv_jineng'");
        view7f09054e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_jineng();
            }
        });
        view7f090540 = Utils.findRequiredView(source, R.id.rv_gonghui, "method 'rv_gonghui'");
        view7f090540.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_gonghui();
            }
        });
        view7f090562 = Utils.findRequiredView(source, R.id.rv_shimingrenzheng, "method 'rv_shimingrenzheng'");
        view7f090562.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_shimingrenzheng();
            }
        });
        view7f090564 = Utils.findRequiredView(source, R.id.rv_shipinrenzheng, "method 'rv_shipinrenzheng'");
        view7f090564.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_shipinrenzheng();
            }
        });
        view7f090546 = Utils.findRequiredView(source, R.id.rv_heimingdan, "method 'rv_heimingdan'");
        view7f090546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_heimingdan();
            }
        });
        view7f09056f = Utils.findRequiredView(source, R.id.rv_yaoqing, "method 'rv_yaoqing'");
        view7f09056f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_yaoqing();
            }
        });
        // rl_fensi, rl_dongtaiMine and rl_RoomShoucang sit alongside the counter TextViews bound
        // as fields above. Only the rl_ containers get click handlers.
        view7f0904f7 = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
        view7f0904f7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_fensi();
            }
        });
        view7f0904f5 = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
        view7f0904f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_dongtaiMine();
            }
        });
        view7f0904e7 = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'rl_RoomShoucang'");
        view7f0904e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_RoomShoucang();
            }
        });
        // iv_setting and ll_setting further down are two distinct views that call two distinct
        // fragment methods, iv_setting() and ll_setting().
        view7f0902ee = Utils.findRequiredView(source, R.id.iv_setting, "method 'iv_setting'");
        view7f0902ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_setting();
            }
        });
        view7f0903b8 = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
        view7f0903b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_mybeibao();
            }
        });
        view7f090388 = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
        view7f090388.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_guizu();
            }
        });
        view7f0903b7 = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
        view7f0903b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_myWallet();
            }
        });
        view7f090401 = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
        view7f090401.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zhuangbanShop();
            }
        });
        view7f090363 = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
        view7f090363.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_autony_shiming();
            }
        });
        view7f0903e5 = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'll_taskCenter'");
        view7f0903e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_taskCenter();
            }
        });
        view7f0903ef = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
        view7f0903ef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_video_shiming();
            }
        });
        view7f0903f8 = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
        view7f0903f8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yaoqing();
            }
        });
        view7f0903b6 = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
        view7f0903b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_myTeam();
            }
        });
        view7f09036a = Utils.findRequiredView(source, R.id.ll_blackList, "method 'll_blackList'");
        view7f09036a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_blackList();
            }
        });
        view7f0903d6 = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
        view7f0903d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_setting();
            }
        });
        // Last binding. Adding another clickable view means adding a cached field above, a block
        // here, and a matching release pair at the end of unbind(). Otherwise its listener
        // outlives the binding.
        view7f0903db = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
        view7f0903db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_signIn();
            }
        });
    }

    /**
     * Must run once, after the fragment is done with its views. A second call throws
     * IllegalStateException instead of failing silently on already-null fields.
     */
    @Override
    public void unbind() {
        // Copied into a local so the instance field can be cleared first, while the fragment's
        // fields are still reachable for nulling below.
        MineFourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a failure later in this method still leaves the object
        // marked as unbound.
        this.target = null;

        // Drops the fragment's references to views in the old tree. A fragment that outlives its
        // views then does not keep the whole hierarchy reachable through these fields.
        target.head_image_mine = null;
        target.tv_nicheng = null;
        target.tv_usercodeid = null;
        target.tv_guanzhu = null;
        target.tv_guanzhuNum = null;
        target.tv_fensiadd = null;
        target.tv_fensiNum = null;
        target.tv_dongtaiadd = null;
        target.tv_dongtai = null;
        target.tv_shimingrenrz = null;
        target.tv_videoRz = null;
        target.tv_guizudengji = null;
        target.tv_RoomSCNum = null;
        target.sex_image = null;
        target.iv_GuiZU_image = null;
        target.iv_headFram = null;
        // tv_fuzhi and tv_kaitong are cleared here as fields. Their listeners are removed
        // separately below through the cached views, which point at the same instances.
        target.tv_fuzhi = null;
        target.iv_putong_vip = null;
        target.iv_gerenrenzheng = null;
        target.iv_shipinrenzheng = null;
        target.tv_kaitong = null;

        // For each cached view, the listener is removed before the reference is dropped. The view
        // would otherwise keep holding an anonymous listener that references the fragment through
        // its captured target.
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
        view7f090729.setOnClickListener(null);
        view7f090729 = null;
        // The views from here on have no fragment field, so this pair is the only cleanup they
        // get.
        view7f090376.setOnClickListener(null);
        view7f090376 = null;
        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f09055c.setOnClickListener(null);
        view7f09055c = null;
        view7f090574.setOnClickListener(null);
        view7f090574 = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f090540.setOnClickListener(null);
        view7f090540 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f09056f.setOnClickListener(null);
        view7f09056f = null;
        view7f0904f7.setOnClickListener(null);
        view7f0904f7 = null;
        view7f0904f5.setOnClickListener(null);
        view7f0904f5 = null;
        view7f0904e7.setOnClickListener(null);
        view7f0904e7 = null;
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;
        view7f090388.setOnClickListener(null);
        view7f090388 = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f090401.setOnClickListener(null);
        view7f090401 = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f0903ef.setOnClickListener(null);
        view7f0903ef = null;
        view7f0903f8.setOnClickListener(null);
        view7f0903f8 = null;
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f0903d6.setOnClickListener(null);
        view7f0903d6 = null;
        // Final pair. This sequence must list every cached field set in the constructor, or the
        // missing view keeps forwarding clicks to the fragment.
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
    }
}
