/*
 * Connects FriendsSetingActivity to its layout: the constructor looks up three switch icons and
 * six clickable rows by id. It writes the icons into the activity's fields and sends each row's
 * click to the activity method with the same name, and unbind() undoes both. The row views are
 * kept only in this object's own fields, so unbind() can still reach them to detach their
 * listeners. The constructor must run after the activity has set its content view, and unbind()
 * may run only once.
 */
package com.torteren.smallwoldproject.activity.dongtai;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

public class FriendsSetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live, so it also serves as the bound flag that unbind()
   * checks.
   */
  private FriendsSetingActivity target;

  /**
   * The activity has no fields for these row views; they are held here only so their listeners can
   * be removed later.
   */
  private View llSwitchChatView;
  private View llMessageSwitchView;
  private View llFujingongnengView;
  private View llLaheiPeopleView;
  private View llSetRemarkView;
  private View llReportView;

  public FriendsSetingActivity_ViewBinding(FriendsSetingActivity target) {
    // Searches from the window's decor view, so a layout without one of the ids makes the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsSetingActivity_ViewBinding(final FriendsSetingActivity target, View source) {
    this.target = target;

    // One local is reused for each row, so each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The switch icons are fields only, with no listener; a view with this id that is not an
    // ImageView fails the typed lookup.
    target.iv_switch_chat = Utils.findRequiredViewAsType(source, R.id.iv_switch_chat, "field 'iv_switch_chat'", ImageView.class);
    target.iv_Messageswitch = Utils.findRequiredViewAsType(source, R.id.iv_Messageswitch, "field 'iv_Messageswitch'", ImageView.class);
    target.iv_NoLookDTswitch = Utils.findRequiredViewAsType(source, R.id.iv_NoLookDTswitch, "field 'iv_NoLookDTswitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_chat, "method 'll_switch_chat'");
    llSwitchChatView = view;
    // The listener calls the final target captured by the constructor, not this.target, so it
    // would still reach the activity after unbind(); that is why unbind() detaches every listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_switch, "method 'll_message_switch'");
    llMessageSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_message_switch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    llFujingongnengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laheiPeople, "method 'll_laheiPeople'");
    llLaheiPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_laheiPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setRemark, "method 'll_setRemark'");
    llSetRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setRemark();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'll_report'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_report();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsSetingActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_switch_chat = null;
    target.iv_Messageswitch = null;
    target.iv_NoLookDTswitch = null;

    // Each listener is removed before its view reference is dropped, because the row view itself
    // still holds the listener and, through it, the activity.
    llSwitchChatView.setOnClickListener(null);
    llSwitchChatView = null;
    llMessageSwitchView.setOnClickListener(null);
    llMessageSwitchView = null;
    llFujingongnengView.setOnClickListener(null);
    llFujingongnengView = null;
    llLaheiPeopleView.setOnClickListener(null);
    llLaheiPeopleView = null;
    llSetRemarkView.setOnClickListener(null);
    llSetRemarkView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
  }
}
