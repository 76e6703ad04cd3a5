/*
 * Binds AgreementYSActivity's body text and title views from the layout into the activity's
 * fields. There are no click targets, so unbind only clears the two fields and throws if called
 * again.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class AgreementYSActivity_ViewBinding implements Unbinder {
    private AgreementYSActivity target;

    public AgreementYSActivity_ViewBinding(AgreementYSActivity target) {
        // Uses the window's decor view as the root searched for both views.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementYSActivity_ViewBinding(AgreementYSActivity target, View source) {
        this.target = target;

        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementYSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
        target.tv_title = null;


    }
}
