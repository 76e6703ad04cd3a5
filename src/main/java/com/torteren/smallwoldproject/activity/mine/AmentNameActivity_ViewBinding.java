/*
 * Binds AmentNameActivity's save text and nickname field from the layout and wires the save text
 * to tilt_right_tv through a debouncing listener. The clickable view is also held in its own field
 * so unbind can detach the listener after clearing both activity fields. A second unbind throws.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class AmentNameActivity_ViewBinding implements Unbinder {
    private AmentNameActivity target;

    private View view2131297800;

    public AmentNameActivity_ViewBinding(AmentNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AmentNameActivity_ViewBinding(final AmentNameActivity target, View source) {
        this.target = target;

        View view;
        // The same view serves as field and click target, so it is found once, cast for the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
        target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
        view2131297800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tilt_right_tv();
            }
        });
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    }

    @Override
    public void unbind() {
        AmentNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilt_right_tv = null;
        target.edit_commit = null;

        // Removing the listener stops the view from keeping the activity reachable after unbind.
        view2131297800.setOnClickListener(null);
        view2131297800 = null;
    }
}
