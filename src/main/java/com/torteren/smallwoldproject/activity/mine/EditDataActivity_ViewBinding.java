/*
 * Connects the profile-editing activity to its layout. Fifteen view fields are looked up by id and
 * assigned to it. Twelve row views get click listeners that forward to the activity's methods of
 * the same name. The row views are kept in fields here only so unbind() can detach their
 * listeners; unbind() then nulls both the activity's fields and these references.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views and click handlers of EditDataActivity by id and clears them again in unbind().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the listeners do not read it.
   */
  private EditDataActivity target;

  /**
   * Has no matching activity field; it is stored only so unbind() can remove the ll_head listener.
   * The other row fields below follow the same rule.
   */
  private View llHeadView;

  private View llNichengView;

  private View llSignatureView;

  private View llWeixinView;

  private View llBirthdayView;

  private View llAddressView;

  private View llHeightView;

  private View llWeightView;

  private View llWorkView;

  private View llNianshouruView;

  private View llSexView;

  private View llBiaoqianView;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each click row in turn; every row is copied into its own field
    // before the slot is overwritten.
    View view;
    // Lookups run top to bottom, so the first missing id throws and every later field and listener
    // stays unset.
    target.recy_biaoqingView = Utils.findRequiredViewAsType(source, R.id.recy_biaoqingView, "field 'recy_biaoqingView'", RecyclerView.class);
    target.recy_image = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recy_image'", RecyclerView.class);
    target.iv_image_add = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'iv_image_add'", ImageView.class);
    // The type check requires the layout to use SimpleDraweeView, or a subclass, for this id.
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.tv_imageNum = Utils.findRequiredViewAsType(source, R.id.tv_imageNum, "field 'tv_imageNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_nianshouru = Utils.findRequiredViewAsType(source, R.id.tv_nianshouru, "field 'tv_nianshouru'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    // Required because a listener must be attached; a missing id throws with a message naming the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'll_head'");
    llHeadView = view;
    // The debouncing listener collapses rapid repeated taps into one call, and it calls the
    // constructor's final target rather than this.target. Only removing the listener in unbind()
    // stops it from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_head();
      }
    });
    // Same pattern for every row below: find, store, attach a debounced forwarder to the
    // same-named activity method.
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "method 'll_nicheng'");
    llNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_nicheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature, "method 'll_signature'");
    llSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_signature();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'll_weixin'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'll_birthday'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'll_address'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_address();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'll_height'");
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_height();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'll_weight'");
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weight();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'll_work'");
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_work();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nianshouru, "method 'll_nianshouru'");
    llNianshouruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_nianshouru();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'll_sex'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_sex();
      }
    });
    // Last row bound; its view is also the last listener detached in unbind().
    view = Utils.findRequiredView(source, R.id.ll_biaoqian, "method 'll_biaoqian'");
    llBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_biaoqian();
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // A second unbind() is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any of the fifteen views throws
    // NullPointerException.
    target.recy_biaoqingView = null;
    target.recy_image = null;
    target.iv_image_add = null;
    target.image_heard = null;
    target.tv_imageNum = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_address = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_nianshouru = null;
    target.tv_work = null;
    target.tv_weixin = null;
    target.tv_qianming = null;

    // Listeners are removed through the stored row views, because the views can outlive this
    // binding and would otherwise keep calling into the activity.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNichengView.setOnClickListener(null);
    llNichengView = null;
    llSignatureView.setOnClickListener(null);
    llSignatureView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llNianshouruView.setOnClickListener(null);
    llNianshouruView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBiaoqianView.setOnClickListener(null);
    llBiaoqianView = null;
  }
}
