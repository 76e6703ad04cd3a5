/*
 * Connects GuildInformationActivity to its layout: each annotated field gets the view with the
 * matching id, and clicks on seven views are forwarded to the activity's handler methods. The
 * constructors take a root view to search. When only the activity is given, the root is the
 * activity window's decor view. Each view that receives a click listener is also stored in a field
 * of this class, so that unbind can later remove the listener. unbind must run at most once,
 * because it clears the activity's fields and every listener. A second call throws.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.view.Round10ImageView;

/**
 * 公会信息
 */
public class GuildInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and unbind uses that
   * null to detect a repeated call.
   */
  private GuildInformationActivity target;

  /**
   * Each of these view fields holds a view that got a click listener. It is kept only so unbind
   * can detach that listener again.
   */
  private View view2131298264;

  private View view2131298259;

  private View view2131297586;

  private View view2131297603;

  private View view2131297599;

  private View view2131297611;

  private View view2131296926;

  public GuildInformationActivity_ViewBinding(GuildInformationActivity target) {
    // The decor view is the root of the whole window, so every id lookup below searches all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GuildInformationActivity_ViewBinding(GuildInformationActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is not found under source or the view
    // has the wrong type. The quoted text names the field in that error.
    target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", Round10ImageView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.rv_show = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rv_show'", RecyclerView.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast. The field
    // and the listener therefore use the same View instance.
    view = Utils.findRequiredView(source, R.id.tv_update_image, "field 'tv_update_image' and method 'tv_update_image'");
    target.tv_update_image = Utils.castView(view, R.id.tv_update_image, "field 'tv_update_image'", TextView.class);
    view2131298264 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one. This applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_update_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tv_tuichu' and method 'tv_tuichu'");
    target.tv_tuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tv_tuichu'", TextView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tuichu();
      }
    });
    // This view has a click handler but no field in the activity. Its only reference is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rv_chengyuan, "method 'rv_chengyuan'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_chengyuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_guanli, "method 'rv_guanli'");
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_guanli();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_gonggao, "method 'rv_gonggao'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gonggao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_jianjie, "method 'rv_jianjie'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_jianjie();
      }
    });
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
    // The target is copied to a local variable first, so the fields can still be cleared after
    // this.target is set to null.
    GuildInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views from a layout that has been
    // unbound.
    target.circle_image = null;
    target.tv_nicheng = null;
    target.tv_id = null;
    target.tv_renshu = null;
    target.rv_show = null;
    target.tv_gonggao = null;
    target.tv_jianjie = null;
    target.tv_update_image = null;
    target.tv_tuichu = null;

    // Removing the listeners matters because each anonymous listener captures target and keeps the
    // activity reachable through the view.
    view2131298264.setOnClickListener(null);
    view2131298264 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
