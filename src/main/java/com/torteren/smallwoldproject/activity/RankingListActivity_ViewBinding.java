/*
 * Wires a RankingListActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. For eleven of those views it also attaches
 * a click listener that calls a no-argument method on the activity. A failed lookup throws while
 * binding, so a missing id or a wrong widget type shows up at once rather than as a later null.
 * unbind reverses all of this exactly once: it clears every view field on the activity, then
 * detaches and forgets each listener, after which the instance cannot be used again.
 */
package com.torteren.smallwoldproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Holds the references unbind needs later. The binding is single use: it becomes bound in a
 * constructor and cleared in unbind, with no way to rebind.
 */
public class RankingListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private RankingListActivity target;

  /**
   * Each of these eleven fields keeps a view that received a click listener, so unbind can detach
   * it. Five of them are also stored on the activity; the other six are referenced only here.
   */
  private View llRibangView;
  private View llZhoubangView;
  private View llYuebangView;
  private View llMeiliView;
  private View llZongbangView;
  private View rvGerentouxiang1View;
  private View rvGerentouxiangView;
  private View rvGerentouxiang2View;
  private View llGongxianView;
  private View llFangjianView;
  private View ivPeiwanView;

  /**
   * Binds against the window's decor view, so the whole view tree is searched. The activity's
   * content must already be set, otherwise the required lookups find nothing and throw.
   */
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search in. target is final because each anonymous click
   * listener below captures it to call back into the activity.
   */
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted text names the field in that error message.
    target.tv_gongxian = Utils.findRequiredViewAsType(source, R.id.tv_gongxian, "field 'tv_gongxian'", TextView.class);
    // Plain findRequiredView returns the result as a View, so these fields get no type check
    // beyond the id lookup.
    target.view_line_ling = Utils.findRequiredView(source, R.id.view_line_ling, "field 'view_line_ling'");
    target.rv_money = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rv_money'", RelativeLayout.class);
    target.rv_money2 = Utils.findRequiredViewAsType(source, R.id.rv_money2, "field 'rv_money2'", RelativeLayout.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RelativeLayout.class);
    target.iv_paihang = Utils.findRequiredViewAsType(source, R.id.iv_paihang, "field 'iv_paihang'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_bottom_title = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title, "field 'll_bottom_title'", LinearLayout.class);
    target.tv_dongtai_hot = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_hot, "field 'tv_dongtai_hot'", TextView.class);
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.tv_dongtai_fujin = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_fujin, "field 'tv_dongtai_fujin'", TextView.class);
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    // Scratch variable reused for every view that gets a listener, since each such view must be
    // both stored and given a handler.
    View view;
    // Looked up once as a plain View and then cast, so the same instance serves both the activity
    // field and the click listener. The message names both uses, so an error points at either.
    view = Utils.findRequiredView(source, R.id.ll_ribang, "field 'll_ribang' and method 'll_ribang'");
    target.ll_ribang = Utils.castView(view, R.id.ll_ribang, "field 'll_ribang'", LinearLayout.class);
    // Kept here as well because unbind needs this view to clear its listener after the activity
    // field has already been nulled.
    llRibangView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a fast double tap calls the
    // handler once. doClick ignores the clicked view and always calls the same activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_ribang();
      }
    });
    // Label views are bound without listeners; only the enclosing layouts respond to clicks.
    target.tv_ribang = Utils.findRequiredViewAsType(source, R.id.tv_ribang, "field 'tv_ribang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhoubang, "field 'll_zhoubang' and method 'll_zhoubang'");
    target.ll_zhoubang = Utils.castView(view, R.id.ll_zhoubang, "field 'll_zhoubang'", LinearLayout.class);
    llZhoubangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhoubang();
      }
    });
    target.tv_zhoubang = Utils.findRequiredViewAsType(source, R.id.tv_zhoubang, "field 'tv_zhoubang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuebang, "field 'll_yuebang' and method 'll_yuebang'");
    target.ll_yuebang = Utils.castView(view, R.id.ll_yuebang, "field 'll_yuebang'", LinearLayout.class);
    llYuebangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yuebang();
      }
    });
    target.tv_yuebang = Utils.findRequiredViewAsType(source, R.id.tv_yuebang, "field 'tv_yuebang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_meili, "field 'll_meili' and method 'll_meili'");
    target.ll_meili = Utils.castView(view, R.id.ll_meili, "field 'll_meili'", LinearLayout.class);
    llMeiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_meili();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zongbang, "field 'll_zongbang' and method 'll_zongbang'");
    target.ll_zongbang = Utils.castView(view, R.id.ll_zongbang, "field 'll_zongbang'", LinearLayout.class);
    llZongbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zongbang();
      }
    });
    target.tv_zongbang = Utils.findRequiredViewAsType(source, R.id.tv_zongbang, "field 'tv_zongbang'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // Three parallel groups follow, each starting with a SimpleDraweeView and an ImageView and
    // continuing with text and image views. The groups differ only in their ids and the activity
    // fields they fill.
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    target.tv_yajun_nichneg = Utils.findRequiredViewAsType(source, R.id.tv_yajun_nichneg, "field 'tv_yajun_nichneg'", TextView.class);
    target.iv_yajun_sex = Utils.findRequiredViewAsType(source, R.id.iv_yajun_sex, "field 'iv_yajun_sex'", ImageView.class);
    target.iv_guizu_yajun = Utils.findRequiredViewAsType(source, R.id.iv_guizu_yajun, "field 'iv_guizu_yajun'", ImageView.class);
    target.tv_yajun = Utils.findRequiredViewAsType(source, R.id.tv_yajun, "field 'tv_yajun'", TextView.class);
    target.tv_gerenrenzheng_yajun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_yajun, "field 'tv_gerenrenzheng_yajun'", TextView.class);
    target.tv_shipinrenzheng_yajun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_yajun, "field 'tv_shipinrenzheng_yajun'", TextView.class);
    target.tv_yajun_mingmenzhi = Utils.findRequiredViewAsType(source, R.id.tv_yajun_mingmenzhi, "field 'tv_yajun_mingmenzhi'", TextView.class);
    target.image_heard1 = Utils.findRequiredViewAsType(source, R.id.image_heard1, "field 'image_heard1'", SimpleDraweeView.class);
    target.iv_headFram1 = Utils.findRequiredViewAsType(source, R.id.iv_headFram1, "field 'iv_headFram1'", ImageView.class);
    target.tv_guanjun_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_guanjun_nicheng, "field 'tv_guanjun_nicheng'", TextView.class);
    target.iv_guanjun_sex = Utils.findRequiredViewAsType(source, R.id.iv_guanjun_sex, "field 'iv_guanjun_sex'", ImageView.class);
    target.iv_guanjun = Utils.findRequiredViewAsType(source, R.id.iv_guanjun, "field 'iv_guanjun'", ImageView.class);
    target.tv_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_guanjun, "field 'tv_guanjun'", TextView.class);
    target.tv_gerenrenzheng_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_guanjun, "field 'tv_gerenrenzheng_guanjun'", TextView.class);
    target.tv_shipinrenzheng_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_guanjun, "field 'tv_shipinrenzheng_guanjun'", TextView.class);
    target.tv_guanjun_mingmen = Utils.findRequiredViewAsType(source, R.id.tv_guanjun_mingmen, "field 'tv_guanjun_mingmen'", TextView.class);
    target.image_heard2 = Utils.findRequiredViewAsType(source, R.id.image_heard2, "field 'image_heard2'", SimpleDraweeView.class);
    target.iv_headFram2 = Utils.findRequiredViewAsType(source, R.id.iv_headFram2, "field 'iv_headFram2'", ImageView.class);
    target.tv_jijun_nichneg = Utils.findRequiredViewAsType(source, R.id.tv_jijun_nichneg, "field 'tv_jijun_nichneg'", TextView.class);
    target.iv_jijun_sex = Utils.findRequiredViewAsType(source, R.id.iv_jijun_sex, "field 'iv_jijun_sex'", ImageView.class);
    target.iv_jijun = Utils.findRequiredViewAsType(source, R.id.iv_jijun, "field 'iv_jijun'", ImageView.class);
    target.tv_jijun = Utils.findRequiredViewAsType(source, R.id.tv_jijun, "field 'tv_jijun'", TextView.class);
    target.tv_gerenrenzheng_jijun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_jijun, "field 'tv_gerenrenzheng_jijun'", TextView.class);
    target.tv_shipinrenzheng_jijun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_jijun, "field 'tv_shipinrenzheng_jijun'", TextView.class);
    target.tv_jijun_mingmen = Utils.findRequiredViewAsType(source, R.id.tv_jijun_mingmen, "field 'tv_jijun_mingmen'", TextView.class);
    // The ClassicsHeader gets its own field, separate from the SmartRefreshLayout bound above.
    target.class_head = Utils.findRequiredViewAsType(source, R.id.class_head, "field 'class_head'", ClassicsHeader.class);
    // From here on, views are bound only for their click. The message mentions just the method and
    // the activity gets no field, so the field in this class is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rv_gerentouxiang1, "method 'rv_gerentouxiang1'");
    rvGerentouxiang1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_gerentouxiang, "method 'rv_gerentouxiang'");
    rvGerentouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_gerentouxiang2, "method 'rv_gerentouxiang2'");
    rvGerentouxiang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongxian, "method 'll_gongxian'");
    llGongxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_gongxian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangjian, "method 'll_fangjian'");
    llFangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fangjian();
      }
    });
    // Last lookup. If any earlier lookup threw, the listeners already attached stay on their
    // views, because the constructor does no cleanup on failure.
    view = Utils.findRequiredView(source, R.id.iv_peiwan, "method 'iv_peiwan'");
    ivPeiwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_peiwan();
      }
    });
  }

  /**
   * Must be called at most once per instance. The order is: clear the target reference, null the
   * activity's view fields, then remove the listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's fields are cleared; the
    // local still points at the activity.
    RankingListActivity target = this.target;
    // A second call finds target null and throws, so callers must track whether they have already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views. Any later access
    // through those fields sees null.
    target.tv_gongxian = null;
    target.view_line_ling = null;
    target.rv_money = null;
    target.rv_money2 = null;
    target.rv_title = null;
    target.iv_paihang = null;
    target.rl_title = null;
    target.ll_bottom_title = null;
    target.tv_dongtai_hot = null;
    target.view_line_one = null;
    target.tv_dongtai_fujin = null;
    target.view_line_two = null;
    target.ll_ribang = null;
    target.tv_ribang = null;
    target.ll_zhoubang = null;
    target.tv_zhoubang = null;
    target.ll_yuebang = null;
    target.tv_yuebang = null;
    target.ll_meili = null;
    target.ll_zongbang = null;
    target.tv_zongbang = null;
    target.smartrefreshlayout = null;
    target.recy_hotView = null;
    target.image_heard = null;
    target.iv_headFram = null;
    target.tv_yajun_nichneg = null;
    target.iv_yajun_sex = null;
    target.iv_guizu_yajun = null;
    target.tv_yajun = null;
    target.tv_gerenrenzheng_yajun = null;
    target.tv_shipinrenzheng_yajun = null;
    target.tv_yajun_mingmenzhi = null;
    target.image_heard1 = null;
    target.iv_headFram1 = null;
    target.tv_guanjun_nicheng = null;
    target.iv_guanjun_sex = null;
    target.iv_guanjun = null;
    target.tv_guanjun = null;
    target.tv_gerenrenzheng_guanjun = null;
    target.tv_shipinrenzheng_guanjun = null;
    target.tv_guanjun_mingmen = null;
    target.image_heard2 = null;
    target.iv_headFram2 = null;
    target.tv_jijun_nichneg = null;
    target.iv_jijun_sex = null;
    target.iv_jijun = null;
    target.tv_jijun = null;
    target.tv_gerenrenzheng_jijun = null;
    target.tv_shipinrenzheng_jijun = null;
    target.tv_jijun_mingmen = null;
    target.class_head = null;

    // Setting the listener to null removes the anonymous listener, which holds the activity; the
    // reference here is then dropped too. Each of these fields is non-null at this point, because
    // the constructor either set it or threw.
    llRibangView.setOnClickListener(null);
    llRibangView = null;
    llZhoubangView.setOnClickListener(null);
    llZhoubangView = null;
    llYuebangView.setOnClickListener(null);
    llYuebangView = null;
    llMeiliView.setOnClickListener(null);
    llMeiliView = null;
    llZongbangView.setOnClickListener(null);
    llZongbangView = null;
    rvGerentouxiang1View.setOnClickListener(null);
    rvGerentouxiang1View = null;
    rvGerentouxiangView.setOnClickListener(null);
    rvGerentouxiangView = null;
    rvGerentouxiang2View.setOnClickListener(null);
    rvGerentouxiang2View = null;
    llGongxianView.setOnClickListener(null);
    llGongxianView = null;
    llFangjianView.setOnClickListener(null);
    llFangjianView = null;
    ivPeiwanView.setOnClickListener(null);
    ivPeiwanView = null;
  }
}
