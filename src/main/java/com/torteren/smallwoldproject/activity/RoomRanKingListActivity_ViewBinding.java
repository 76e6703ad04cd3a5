/*
 * Binds the ranking screen's views into the activity by id and attaches debounced click handlers
 * that call the activity's handler methods; unbind() undoes both. Plain lookups only fill fields.
 * For a clickable id, the found View is cast into the activity's field when one exists, and it is
 * also kept in a private field here so unbind() can remove its listener. Every id is required, the
 * content view must be set before construction, and unbind() may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.torteren.smallwoldproject.R;

public class RoomRanKingListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() uses the null value to reject a
   * second call.
   */
  private RoomRanKingListActivity target;

  /**
   * These are the views that received click listeners. They are kept here because several of them
   * (rv_money1, ll_gongxian, iv_peiwan) have no field on the activity, yet unbind() must still
   * reach them to drop the listener.
   */
  private View rvMoney1View;
  private View rvMoneyView;
  private View rvMoney2View;
  private View llGongxianView;
  private View llMeiliView;
  private View llFangjianView;
  private View llRibangView;
  private View llZhoubangView;
  private View llYuebangView;
  private View llZongbangView;
  private View ivPeiwanView;

  /**
   * Searches the whole window's decor view, so the content view must already be set.
   */
  public RoomRanKingListActivity_ViewBinding(RoomRanKingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public RoomRanKingListActivity_ViewBinding(final RoomRanKingListActivity target, View source) {
    this.target = target;

    // Reused for each clickable id. It holds the found View before it is cast into a field and
    // stored.
    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // description names the field in the error message.
    target.image_heard1 = Utils.findRequiredViewAsType(source, R.id.image_heard1, "field 'image_heard1'", SimpleDraweeView.class);
    target.iv_headFram1 = Utils.findRequiredViewAsType(source, R.id.iv_headFram1, "field 'iv_headFram1'", ImageView.class);
    target.tv_guanjun_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_guanjun_nicheng, "field 'tv_guanjun_nicheng'", TextView.class);
    target.iv_guanjun_sex = Utils.findRequiredViewAsType(source, R.id.iv_guanjun_sex, "field 'iv_guanjun_sex'", ImageView.class);
    target.iv_guanjun = Utils.findRequiredViewAsType(source, R.id.iv_guanjun, "field 'iv_guanjun'", ImageView.class);
    target.tv_guanjun_mingmen = Utils.findRequiredViewAsType(source, R.id.tv_guanjun_mingmen, "field 'tv_guanjun_mingmen'", TextView.class);
    target.tv_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_guanjun, "field 'tv_guanjun'", TextView.class);
    target.tv_gerenrenzheng_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_guanjun, "field 'tv_gerenrenzheng_guanjun'", TextView.class);
    target.tv_shipinrenzheng_guanjun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_guanjun, "field 'tv_shipinrenzheng_guanjun'", TextView.class);
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    target.tv_yajun_nichneg = Utils.findRequiredViewAsType(source, R.id.tv_yajun_nichneg, "field 'tv_yajun_nichneg'", TextView.class);
    target.iv_yajun_sex = Utils.findRequiredViewAsType(source, R.id.iv_yajun_sex, "field 'iv_yajun_sex'", ImageView.class);
    target.iv_guizu_yajun = Utils.findRequiredViewAsType(source, R.id.iv_guizu_yajun, "field 'iv_guizu_yajun'", ImageView.class);
    target.tv_yajun_mingmenzhi = Utils.findRequiredViewAsType(source, R.id.tv_yajun_mingmenzhi, "field 'tv_yajun_mingmenzhi'", TextView.class);
    target.tv_yajun = Utils.findRequiredViewAsType(source, R.id.tv_yajun, "field 'tv_yajun'", TextView.class);
    target.tv_gerenrenzheng_yajun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_yajun, "field 'tv_gerenrenzheng_yajun'", TextView.class);
    target.tv_shipinrenzheng_yajun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_yajun, "field 'tv_shipinrenzheng_yajun'", TextView.class);
    target.image_heard2 = Utils.findRequiredViewAsType(source, R.id.image_heard2, "field 'image_heard2'", SimpleDraweeView.class);
    target.iv_headFram2 = Utils.findRequiredViewAsType(source, R.id.iv_headFram2, "field 'iv_headFram2'", ImageView.class);
    target.tv_jijun_nichneg = Utils.findRequiredViewAsType(source, R.id.tv_jijun_nichneg, "field 'tv_jijun_nichneg'", TextView.class);
    target.iv_jijun_sex = Utils.findRequiredViewAsType(source, R.id.iv_jijun_sex, "field 'iv_jijun_sex'", ImageView.class);
    target.iv_jijun = Utils.findRequiredViewAsType(source, R.id.iv_jijun, "field 'iv_jijun'", ImageView.class);
    target.tv_jijun_mingmen = Utils.findRequiredViewAsType(source, R.id.tv_jijun_mingmen, "field 'tv_jijun_mingmen'", TextView.class);
    target.tv_jijun = Utils.findRequiredViewAsType(source, R.id.tv_jijun, "field 'tv_jijun'", TextView.class);
    target.tv_gerenrenzheng_jijun = Utils.findRequiredViewAsType(source, R.id.tv_gerenrenzheng_jijun, "field 'tv_gerenrenzheng_jijun'", TextView.class);
    target.tv_shipinrenzheng_jijun = Utils.findRequiredViewAsType(source, R.id.tv_shipinrenzheng_jijun, "field 'tv_shipinrenzheng_jijun'", TextView.class);
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    // These three are bound as plain View, so no type check applies to them.
    target.view_line_ling = Utils.findRequiredView(source, R.id.view_line_ling, "field 'view_line_ling'");
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.tv_gongxian = Utils.findRequiredViewAsType(source, R.id.tv_gongxian, "field 'tv_gongxian'", TextView.class);
    target.tv_dongtai_hot = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_hot, "field 'tv_dongtai_hot'", TextView.class);
    target.tv_dongtai_fujin = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_fujin, "field 'tv_dongtai_fujin'", TextView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RelativeLayout.class);
    // smartrefreshlayout and class_head are separate ids, so the layout must contain both.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.iv_paihang = Utils.findRequiredViewAsType(source, R.id.iv_paihang, "field 'iv_paihang'", ImageView.class);
    target.ll_bottom_title = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title, "field 'll_bottom_title'", LinearLayout.class);
    target.tv_ribang = Utils.findRequiredViewAsType(source, R.id.tv_ribang, "field 'tv_ribang'", TextView.class);
    target.tv_zhoubang = Utils.findRequiredViewAsType(source, R.id.tv_zhoubang, "field 'tv_zhoubang'", TextView.class);
    target.tv_yuebang = Utils.findRequiredViewAsType(source, R.id.tv_yuebang, "field 'tv_yuebang'", TextView.class);
    target.tv_zongbang = Utils.findRequiredViewAsType(source, R.id.tv_zongbang, "field 'tv_zongbang'", TextView.class);
    target.class_head = Utils.findRequiredViewAsType(source, R.id.class_head, "field 'class_head'", ClassicsHeader.class);
    // rv_money1 has a handler but no field, so only its View is kept. The description names the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.rv_money1, "method 'rv_gerentouxiang1'");
    rvMoney1View = view;
    // Clicks go through the debouncing listener, so a quick double tap reaches the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang1();
      }
    });
    // For ids with both a field and a handler, the view is found once and cast for the field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rv_money, "field 'rv_money' and method 'rv_gerentouxiang'");
    // castView throws if the view is not a RelativeLayout, and the message names the field.
    target.rv_money = Utils.castView(view, R.id.rv_money, "field 'rv_money'", RelativeLayout.class);
    rvMoneyView = view;
    // The ids map to handlers as rv_money1 to rv_gerentouxiang1, rv_money to rv_gerentouxiang and
    // rv_money2 to rv_gerentouxiang2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_money2, "field 'rv_money2' and method 'rv_gerentouxiang2'");
    target.rv_money2 = Utils.castView(view, R.id.rv_money2, "field 'rv_money2'", RelativeLayout.class);
    rvMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_gerentouxiang2();
      }
    });
    // Like rv_money1 and iv_peiwan, ll_gongxian has only a handler and no field.
    view = Utils.findRequiredView(source, R.id.ll_gongxian, "method 'll_gongxian'");
    llGongxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_gongxian();
      }
    });
    // ll_meili, ll_fangjian and the four ll_*bang ids are bound both as fields and as clickable
    // views. Each one calls the activity method with the same name.
    view = Utils.findRequiredView(source, R.id.ll_meili, "field 'll_meili' and method 'll_meili'");
    target.ll_meili = Utils.castView(view, R.id.ll_meili, "field 'll_meili'", LinearLayout.class);
    llMeiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_meili();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangjian, "field 'll_fangjian' and method 'll_fangjian'");
    target.ll_fangjian = Utils.castView(view, R.id.ll_fangjian, "field 'll_fangjian'", LinearLayout.class);
    llFangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fangjian();
      }
    });
    // The matching tv_ribang, tv_zhoubang, tv_yuebang and tv_zongbang were bound earlier as plain
    // TextView fields without handlers.
    view = Utils.findRequiredView(source, R.id.ll_ribang, "field 'll_ribang' and method 'll_ribang'");
    target.ll_ribang = Utils.castView(view, R.id.ll_ribang, "field 'll_ribang'", LinearLayout.class);
    llRibangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_ribang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhoubang, "field 'll_zhoubang' and method 'll_zhoubang'");
    target.ll_zhoubang = Utils.castView(view, R.id.ll_zhoubang, "field 'll_zhoubang'", LinearLayout.class);
    llZhoubangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhoubang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuebang, "field 'll_yuebang' and method 'll_yuebang'");
    target.ll_yuebang = Utils.castView(view, R.id.ll_yuebang, "field 'll_yuebang'", LinearLayout.class);
    llYuebangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yuebang();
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
    // iv_peiwan has no field; its View is kept here only so unbind() can clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_peiwan, "method 'iv_peiwan'");
    ivPeiwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_peiwan();
      }
    });
  }

  @Override
  public void unbind() {
    RoomRanKingListActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, including the ones that came from
    // castView. The activity must not use them after unbind().
    target.image_heard1 = null;
    target.iv_headFram1 = null;
    target.tv_guanjun_nicheng = null;
    target.iv_guanjun_sex = null;
    target.iv_guanjun = null;
    target.tv_guanjun_mingmen = null;
    target.tv_guanjun = null;
    target.tv_gerenrenzheng_guanjun = null;
    target.tv_shipinrenzheng_guanjun = null;
    target.image_heard = null;
    target.iv_headFram = null;
    target.tv_yajun_nichneg = null;
    target.iv_yajun_sex = null;
    target.iv_guizu_yajun = null;
    target.tv_yajun_mingmenzhi = null;
    target.tv_yajun = null;
    target.tv_gerenrenzheng_yajun = null;
    target.tv_shipinrenzheng_yajun = null;
    target.image_heard2 = null;
    target.iv_headFram2 = null;
    target.tv_jijun_nichneg = null;
    target.iv_jijun_sex = null;
    target.iv_jijun = null;
    target.tv_jijun_mingmen = null;
    target.tv_jijun = null;
    target.tv_gerenrenzheng_jijun = null;
    target.tv_shipinrenzheng_jijun = null;
    target.recy_hotView = null;
    target.view_line_ling = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.tv_gongxian = null;
    target.tv_dongtai_hot = null;
    target.tv_dongtai_fujin = null;
    target.rv_title = null;
    target.smartrefreshlayout = null;
    target.rl_title = null;
    target.iv_paihang = null;
    target.ll_bottom_title = null;
    target.ll_ribang = null;
    target.tv_ribang = null;
    target.ll_zhoubang = null;
    target.tv_zhoubang = null;
    target.ll_yuebang = null;
    target.tv_yuebang = null;
    target.ll_zongbang = null;
    target.tv_zongbang = null;
    target.class_head = null;
    target.rv_money = null;
    target.rv_money2 = null;
    target.ll_meili = null;
    target.ll_fangjian = null;

    // The listeners are removed because each one captures the activity, and the views would
    // otherwise keep holding it. The private references are dropped afterwards as well.
    rvMoney1View.setOnClickListener(null);
    rvMoney1View = null;
    rvMoneyView.setOnClickListener(null);
    rvMoneyView = null;
    rvMoney2View.setOnClickListener(null);
    rvMoney2View = null;
    llGongxianView.setOnClickListener(null);
    llGongxianView = null;
    llMeiliView.setOnClickListener(null);
    llMeiliView = null;
    llFangjianView.setOnClickListener(null);
    llFangjianView = null;
    llRibangView.setOnClickListener(null);
    llRibangView = null;
    llZhoubangView.setOnClickListener(null);
    llZhoubangView = null;
    llYuebangView.setOnClickListener(null);
    llYuebangView = null;
    llZongbangView.setOnClickListener(null);
    llZongbangView = null;
    ivPeiwanView.setOnClickListener(null);
    ivPeiwanView = null;
  }
}
