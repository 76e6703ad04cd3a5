/*
 * Connects a PersonalDetailsActivity to its layout. The constructor looks up each required view by
 * id under a source view, casts it where a typed field needs it, and stores it in the activity. It
 * also attaches click listeners that call no-argument methods on the activity. Each view that gets
 * a listener is also kept in one of the view7f… fields, because unbind uses them to detach the
 * listeners after it has nulled the activity's fields. Construction must come before unbind, and
 * unbind may be called only once.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.view.ViewPagerForScrollView;
import com.stx.xhb.xbanner.XBanner;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    private PersonalDetailsActivity target;

    /**
     * Each field holds a view that got a click listener, so unbind can detach it. Views that are
     * only bound to fields have no listener and need no entry here.
     */
    private View view7f090508;
    private View view7f090509;
    private View view7f090402;
    private View view7f0906ef;
    private View view7f0904fd;
    private View view7f090507;
    private View view7f09039e;
    private View view7f0907ee;
    private View view7f0904ee;
    private View view7f0907a0;
    private View view7f09069d;
    private View view7f090374;

    /**
     * Searches the decor view, so the activity's whole window is in scope.
     */
    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it and call it. Lookups run top to
     * bottom, so the first missing or wrongly typed view throws, and every field after it stays
     * unset.
     */
    public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for each view that also gets a listener, between its lookup and its
        // registration.
        View view;
        target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", SimpleDraweeView.class);
        target.personal_mViewPager = Utils.findRequiredViewAsType(source, R.id.personal_mViewPager, "field 'personal_mViewPager'", ViewPagerForScrollView.class);
        target.data_bank = Utils.findRequiredViewAsType(source, R.id.data_bank, "field 'data_bank'", TextView.class);
        // These views are kept as plain View, so the lookup is not followed by a cast.
        target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
        target.view_line_jineng = Utils.findRequiredView(source, R.id.view_line_jineng, "field 'view_line_jineng'");
        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
        target.rl_white_title = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
        // The description names both the field and the method, so a failed lookup reports both.
        // The view is found once, cast to the field's type, stored in the activity, kept for
        // unbinding, and then given its listener.
        view = Utils.findRequiredView(source, R.id.rl_myself, "field 'rl_myself' and method 'rl_myself'");
        target.rl_myself = Utils.castView(view, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
        view7f090508 = view;
        // DebouncingOnClickListener is ButterKnife's listener that drops clicks following too
        // closely on one already being handled, then calls doClick. The clicked view p0 is
        // ignored, and the activity method takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_myself();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "field 'rl_other' and method 'rl_other'");
        target.rl_other = Utils.castView(view, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_other();
            }
        });
        target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
        target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.personal_medal = Utils.findRequiredViewAsType(source, R.id.personal_medal, "field 'personal_medal'", ImageView.class);
        target.iv_shipinrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_shipinrenzheng, "field 'iv_shipinrenzheng'", ImageView.class);
        target.iv_putong_vip = Utils.findRequiredViewAsType(source, R.id.iv_putong_vip, "field 'iv_putong_vip'", ImageView.class);
        target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.tv_beanvermicelli = Utils.findRequiredViewAsType(source, R.id.tv_beanvermicelli, "field 'tv_beanvermicelli'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn' and method 'tv_guanzhuBtn'");
        target.tv_guanzhuBtn = Utils.castView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
        view7f0906ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_guanzhuBtn();
            }
        });
        target.tv_image_sum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tv_image_sum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_headLook, "field 'rl_headLook' and method 'rl_headLook'");
        target.rl_headLook = Utils.castView(view, R.id.rl_headLook, "field 'rl_headLook'", RelativeLayout.class);
        view7f0904fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_headLook();
            }
        });
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_moreOnclick, "field 'rl_moreOnclick' and method 'rl_moreOnclick'");
        target.rl_moreOnclick = Utils.castView(view, R.id.rl_moreOnclick, "field 'rl_moreOnclick'", RelativeLayout.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_moreOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jineng, "field 'll_jineng' and method 'll_jineng'");
        target.ll_jineng = Utils.castView(view, R.id.ll_jineng, "field 'll_jineng'", LinearLayout.class);
        view7f09039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jineng();
            }
        });
        target.tv_jinneg = Utils.findRequiredViewAsType(source, R.id.tv_jinneg, "field 'tv_jinneg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xiadan, "field 'tv_xiadan' and method 'tv_xiadan'");
        target.tv_xiadan = Utils.castView(view, R.id.tv_xiadan, "field 'tv_xiadan'", TextView.class);
        view7f0907ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_xiadan();
            }
        });
        target.iv_shimingRZ = Utils.findRequiredViewAsType(source, R.id.iv_shimingRZ, "field 'iv_shimingRZ'", ImageView.class);
        // From here on, the views are bound only to a method. No activity field is set, and the
        // view7f… field is the only reference kept, so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back_white();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendLW, "method 'tv_sendLW'");
        view7f0907a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_sendLW();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
        view7f09069d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'll_ziliao'");
        // Field declaration order does not matter. This field is declared third but is assigned
        // near the end, and unbind clears it in assignment order.
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_ziliao();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dongtai, "method 'll_dongtai'");
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_dongtai();
            }
        });
    }

    /**
     * The work splits into two phases. First the activity's view fields are cleared, then the
     * listeners are detached from the kept views.
     */
    @Override
    public void unbind() {
        PersonalDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as spent before any field is touched.
        this.target = null;

        // Every field the constructor assigned on the activity is reset here, including the click
        // targets that also have fields. After this point, activity code must not read these
        // fields.
        target.heard_imageview = null;
        target.personal_mViewPager = null;
        target.data_bank = null;
        target.view_line_one = null;
        target.view_line_jineng = null;
        target.tv_dynamic = null;
        target.view_line_two = null;
        target.ll_title = null;
        target.scrollview = null;
        target.person_xbnaer = null;
        target.rl_white_title = null;
        target.rl_myself = null;
        target.rl_other = null;
        target.botton_linyout = null;
        target.heard_text = null;
        target.sex_image = null;
        target.personal_medal = null;
        target.iv_shipinrenzheng = null;
        target.iv_putong_vip = null;
        target.tv_identity = null;
        target.tv_attention = null;
        target.tv_beanvermicelli = null;
        target.tv_signature = null;
        target.tv_guanzhuBtn = null;
        target.tv_image_sum = null;
        target.rl_headLook = null;
        target.iv_headFram = null;
        target.rl_moreOnclick = null;
        target.ll_jineng = null;
        target.tv_jinneg = null;
        target.tv_xiadan = null;
        target.iv_shimingRZ = null;

        // Removing each listener cuts the view's link to the anonymous listener, which holds the
        // activity. Each view7f… field is then nulled so the binding itself no longer holds the
        // views. All twelve kept views are handled in this same two-step way.
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f0906ef.setOnClickListener(null);
        view7f0906ef = null;
        view7f0904fd.setOnClickListener(null);
        view7f0904fd = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f09039e.setOnClickListener(null);
        view7f09039e = null;
        view7f0907ee.setOnClickListener(null);
        view7f0907ee = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f0907a0.setOnClickListener(null);
        view7f0907a0 = null;
        view7f09069d.setOnClickListener(null);
        view7f09069d = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
    }
}
