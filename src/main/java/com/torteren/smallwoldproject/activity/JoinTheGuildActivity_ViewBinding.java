/*
 * Binds the et_liyou input of JoinTheGuildActivity and sends taps on tv_add and iv_finish to the
 * activity methods of the same names, which post the join request and close the screen. unbind
 * undoes this once: it nulls et_liyou and detaches both listeners.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class JoinTheGuildActivity_ViewBinding implements Unbinder {
    private JoinTheGuildActivity target;

    private View view7f09067a;
    private View view7f09029e;

    public JoinTheGuildActivity_ViewBinding(JoinTheGuildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinTheGuildActivity_ViewBinding(final JoinTheGuildActivity target, View source) {
        this.target = target;

        View view;
        // et_liyou is only a field with no click handler, so no view is stored for it.
        target.et_liyou = Utils.findRequiredViewAsType(source, R.id.et_liyou, "field 'et_liyou'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
        view7f09067a = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, which keeps a
        // rapid double tap on tv_add from firing tv_add twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
    }

    @Override
    public void unbind() {
        JoinTheGuildActivity target = this.target;
        // Calling unbind twice throws here, since the first call already nulled the listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_liyou = null;

        view7f09067a.setOnClickListener(null);
        view7f09067a = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
    }
}
