/*
 * Binds ReleaseDynamicActivity: nine view fields are filled from the layout, and four views get
 * click listeners that call the activity methods of the same name. Two of them, iv_switch_dingwei
 * and iv_switch_shoufei, are both a field and a click target. All four listener views are also
 * kept here, so unbind() can still detach them after clearing the activity's fields. The
 * constructor must run after the content view is set, and unbind() may run only once.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicActivity target;

  /**
   * The first two are the same objects as the activity's iv_switch fields; the last two are held
   * only here.
   */
  private View ivSwitchDingweiView;
  private View ivSwitchShoufeiView;
  private View rlBackView;
  private View tvFabuView;

  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    // The decor view is the search root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields with no listener; each typed lookup throws if the id is missing or has a
    // different widget type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    target.rv_jiesuo = Utils.findRequiredViewAsType(source, R.id.rv_jiesuo, "field 'rv_jiesuo'", RelativeLayout.class);
    target.tv_adrees = Utils.findRequiredViewAsType(source, R.id.tv_adrees, "field 'tv_adrees'", TextView.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // A single required lookup serves both the field and the click handler; castView then checks
    // the type of the view it found.
    view = Utils.findRequiredView(source, R.id.iv_switch_dingwei, "field 'iv_switch_dingwei' and method 'iv_switch_dingwei'");
    target.iv_switch_dingwei = Utils.castView(view, R.id.iv_switch_dingwei, "field 'iv_switch_dingwei'", ImageView.class);
    ivSwitchDingweiView = view;
    // The debouncing listener drops a tap that arrives right after another, so the method is not
    // called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_switch_dingwei();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_shoufei, "field 'iv_switch_shoufei' and method 'iv_switch_shoufei'");
    target.iv_switch_shoufei = Utils.castView(view, R.id.iv_switch_shoufei, "field 'iv_switch_shoufei'", ImageView.class);
    ivSwitchShoufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_switch_shoufei();
      }
    });
    // rl_back and tv_fabu have no fields in the activity, so only this binding holds their views.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'tv_fabu'");
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fabu();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recy_imageView = null;
    // The switch fields are cleared on the activity, but the same views are still reached through
    // the fields kept here so their listeners can be removed below.
    target.iv_switch_dingwei = null;
    target.iv_switch_shoufei = null;
    target.rv_jiesuo = null;
    target.tv_adrees = null;
    target.tv_textNum = null;
    target.edit_commit = null;
    target.et_money = null;

    // Listeners are detached before the references are dropped, because each one calls into the
    // activity captured by the constructor.
    ivSwitchDingweiView.setOnClickListener(null);
    ivSwitchDingweiView = null;
    ivSwitchShoufeiView.setOnClickListener(null);
    ivSwitchShoufeiView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
  }
}
