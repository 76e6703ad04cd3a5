/*
 * Wires PerfecttheinformationActivity to its layout. iv_head, tv_man, tv_woman and tv_birthday are
 * each looked up once, cast into their field and given a debouncing listener that calls the method
 * of the same name. tv_wancheng only gets a listener. unbind() nulls the five fields and removes
 * all five listeners, in the same order as they were bound.
 */
package com.torteren.smallwoldproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Binds the views and click handlers of PerfecttheinformationActivity by id and clears them again
 * in unbind(). Every lookup is required, so a layout without one of these ids makes the
 * constructor throw.
 */
public class PerfecttheinformationActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null also marks the binding as already cleared.
   */
  private PerfecttheinformationActivity target;

  /**
   * This and the four views below are held only so unbind() can remove their click listeners.
   */
  private View ivHeadView;

  private View tvManView;

  private View tvWomanView;

  private View tvBirthdayView;

  private View tvWanchengView;

  public PerfecttheinformationActivity_ViewBinding(PerfecttheinformationActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PerfecttheinformationActivity_ViewBinding(final PerfecttheinformationActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then used for both the iv_head field and the picker click.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'iv_head'");
    // Throws, naming the field, if the view under R.id.iv_head is not an ImageView.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_head();
      }
    });
    // et_nick is only read, never clicked, so it gets a typed lookup and no listener.
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'tv_man'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    // Debounced, so tapping 男 and then 女 very quickly may run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_man();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'tv_woman'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_woman();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    // tv_wancheng has no field in the activity; the view is found only to call tv_wancheng().
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "method 'tv_wancheng'");
    tvWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wancheng();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() finds null here and throws.
    PerfecttheinformationActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's handlers read these fields, so a handler running after unbind() would see
    // null.
    target.iv_head = null;
    target.et_nick = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_birthday = null;

    // Each listener is removed before its reference is dropped, so no view keeps a path back into
    // the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvWanchengView.setOnClickListener(null);
    tvWanchengView = null;
  }
}
