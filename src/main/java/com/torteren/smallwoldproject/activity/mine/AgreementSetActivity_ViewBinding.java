/*
 * Binds AgreementSetActivity's version label and wires the two agreement rows to their click
 * methods. The constructor finds the views under source, stores the label in the activity, and
 * attaches debouncing listeners that call ll_yonghuxieyi and ll_yinsixieyi. The two row views are
 * kept in fields so unbind can remove those listeners. unbind nulls the activity's label and both
 * stored views, and throws if called twice.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class AgreementSetActivity_ViewBinding implements Unbinder {
    private AgreementSetActivity target;

    private View view2131297274;
    private View view2131297273;

    public AgreementSetActivity_ViewBinding(AgreementSetActivity target) {
        // The search root is the decor view of the activity's window, covering its whole content.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementSetActivity_ViewBinding(final AgreementSetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // The rows are only click targets, not fields of the activity, so findRequiredView is used
        // without a cast.
        view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "method 'll_yonghuxieyi'");
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yonghuxieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'll_yinsixieyi'");
        view2131297273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yinsixieyi();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementSetActivity target = this.target;
        // target is cleared first, so any later call fails at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;

        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
    }
}
