/*
 * Connects AddSkillsActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view inside source and casts it into the activity's fields.
 * It then installs debouncing click listeners that call tv_queding, iv_finish and rv_jineng. Each
 * clickable view is also kept in a field of its own so unbind can later detach its listener.
 * unbind clears the activity's view fields and listeners and can run only once.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;

public class AddSkillsActivity_ViewBinding implements Unbinder {
    private AddSkillsActivity target;

    private View view2131298173;
    private View view2131296926;
    private View view2131297614;

    public AddSkillsActivity_ViewBinding(AddSkillsActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public AddSkillsActivity_ViewBinding(final AddSkillsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_jinengname = Utils.findRequiredViewAsType(source, R.id.tv_jinengname, "field 'tv_jinengname'", TextView.class);
        target.sd_image = Utils.findRequiredViewAsType(source, R.id.sd_image, "field 'sd_image'", SimpleDraweeView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
        // tv_queding is both a bound field and a click target, so it is found once as a plain View
        // and then cast for the field, while the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'tv_queding'");
        target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
        view2131298173 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity,
        // on top of the five-second lock in disabledView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_queding();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_jineng, "method 'rv_jineng'");
        view2131297614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rv_jineng();
            }
        });
    }

    @Override
    public void unbind() {
        AddSkillsActivity target = this.target;
        // A second call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_jinengname = null;
        target.sd_image = null;
        target.et_money = null;
        target.et_beizhu = null;
        target.tv_queding = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view2131298173.setOnClickListener(null);
        view2131298173 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;
    }
}
