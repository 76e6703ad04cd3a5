/*
 * The constructor writes straight into the activity's view fields and keeps the two clickable
 * views so their listeners can be removed later. Taps on those views go through debouncing
 * listeners that call the activity's ll_shenqing() and tv_caozuo() handlers. Binding must happen
 * after the layout is inflated, and unbind() may run only once.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views and click handlers of AssociationDetailsActivity by id and clears them again in
 * unbind(). Every lookup is required, so a layout without one of these ids makes the constructor
 * throw.
 */
public class AssociationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which uses it to null the activity's fields.
   */
  private AssociationDetailsActivity target;

  /**
   * Kept only so unbind() can detach the listener of the join-request row.
   */
  private View llShenqingView;

  /**
   * Kept only so unbind() can detach the listener of the action button.
   */
  private View tvCaozuoView;

  public AssociationDetailsActivity_ViewBinding(AssociationDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AssociationDetailsActivity_ViewBinding(final AssociationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup also casts, so an id bound to a view of another type fails here with the given
    // description.
    target.iv_ghimg = Utils.findRequiredViewAsType(source, R.id.iv_ghimg, "field 'iv_ghimg'", ImageView.class);
    target.tv_ghname = Utils.findRequiredViewAsType(source, R.id.tv_ghname, "field 'tv_ghname'", TextView.class);
    target.tv_ghid = Utils.findRequiredViewAsType(source, R.id.tv_ghid, "field 'tv_ghid'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", SimpleDraweeView.class);
    target.tv_huizhang = Utils.findRequiredViewAsType(source, R.id.tv_huizhang, "field 'tv_huizhang'", TextView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    // Found and cast in two steps because the same view gets both a field and a click listener;
    // the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_shenqing, "field 'll_shenqing' and method 'll_shenqing'");
    target.ll_shenqing = Utils.castView(view, R.id.ll_shenqing, "field 'll_shenqing'", LinearLayout.class);
    llShenqingView = view;
    // The debouncing listener collapses a quick double tap into a single call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_shenqing();
      }
    });
    // A plain lookup, because the count text has no click handler.
    target.tv_shenqingnum = Utils.findRequiredViewAsType(source, R.id.tv_shenqingnum, "field 'tv_shenqingnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_caozuo, "field 'tv_caozuo' and method 'tv_caozuo'");
    target.tv_caozuo = Utils.castView(view, R.id.tv_caozuo, "field 'tv_caozuo'", TextView.class);
    tvCaozuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_caozuo();
      }
    });
  }

  @Override
  public void unbind() {
    AssociationDetailsActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.iv_ghimg = null;
    target.tv_ghname = null;
    target.tv_ghid = null;
    target.head_image = null;
    target.tv_huizhang = null;
    target.tv_renshu = null;
    target.tv_gonggao = null;
    target.tv_jieshao = null;
    target.ll_shenqing = null;
    target.tv_shenqingnum = null;
    target.tv_caozuo = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped.
    llShenqingView.setOnClickListener(null);
    llShenqingView = null;
    tvCaozuoView.setOnClickListener(null);
    tvCaozuoView = null;
  }
}
