/*
 * Connects GuildManagementActivity to its layout: it fills the RecyclerView and the two TextView
 * fields, and forwards clicks on the delete, add-manager and finish views to the activity's
 * methods of the same names. The constructors search from a given root, or from the window's decor
 * view when only the activity is given. unbind nulls the fields, detaches the three listeners and
 * throws if it is called twice.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * 公会管理
 */
public class GuildManagementActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks this to reject a second call.
   */
  private GuildManagementActivity target;

  /**
   * These fields hold only the views that received click listeners, so unbind can remove those
   * listeners.
   */
  private View view2131298174;

  private View view2131297916;

  private View view2131296926;

  public GuildManagementActivity_ViewBinding(GuildManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuildManagementActivity_ViewBinding(GuildManagementActivity target, View source) {
    this.target = target;

    View view;
    target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
    // The view is found once, assigned to the field and then given the listener, so the field and
    // the click target are the same View.
    view = Utils.findRequiredView(source, R.id.tv_queding_delete, "field 'tv_queding_delete' and method 'tv_queding_delete'");
    target.tv_queding_delete = Utils.castView(view, R.id.tv_queding_delete, "field 'tv_queding_delete'", TextView.class);
    view2131298174 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // click has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding_delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'tv_add_manager' and method 'tv_add_manager'");
    target.tv_add_manager = Utils.castView(view, R.id.tv_add_manager, "field 'tv_add_manager'", TextView.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_manager();
      }
    });
    // iv_finish has a handler but no field in the activity, so this class keeps the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_finish();
      }
    });
  }

  @Override
  public void unbind() {
    GuildManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_dynamicList = null;
    target.tv_queding_delete = null;
    target.tv_add_manager = null;

    // Clears each listener before dropping the reference, because the listeners capture target.
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
