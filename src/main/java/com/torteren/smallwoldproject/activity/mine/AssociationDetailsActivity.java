/*
 * Loads one guild's details from the server and turns the returned role into either an enter
 * action or an apply action. initData settles ghid and position from the extras before initView
 * checks ghid and sends the request. The callback fills the views through setViewData, which also
 * sets the shared role field that both click handlers read. The join-request row and the action
 * button stay hidden until a successful response arrives, so a failed or rejected request leaves
 * the screen with no actions. Applying uses startActivityForResult, and a result of 1 repeats the
 * same request.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.JoinTheGuildActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.bean.AssociationDetailsBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公会详情
 * One guild (APP_AssocationDetails → AssociationDetailsBean): cover, name, id, president,
 * members, notice and introduction. Extras: "ghid" (String; the 公会 push sends none, then my own
 * guild is shown) and "position" (1 when opened from my own guild entry).
 * My place in the guild comes from data.shenfen ("1" president, "2" admin, "3" member): members
 * enter the guild page (GuildInformationActivity with ghid and role), the president and admins
 * also see the join requests (GuildNewsActivity); anyone else may apply (JoinTheGuildActivity,
 * result code 1 reloads).
 */
public class AssociationDetailsActivity extends BaseActivity {
    /**
     * onActivityResult reloads only for this request code.
     */
    private static final int REQUEST_JOIN = 1;

    @BindView(R.id.iv_ghimg)
    ImageView iv_ghimg;//公会封面
    @BindView(R.id.tv_ghname)
    TextView tv_ghname;//公会名称
    @BindView(R.id.tv_ghid)
    TextView tv_ghid;//公会ID
    @BindView(R.id.head_image)
    SimpleDraweeView head_image;//会长头像
    @BindView(R.id.tv_huizhang)
    TextView tv_huizhang;//会长昵称
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;//成员人数
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;//公告
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;//简介
    @BindView(R.id.ll_shenqing)
    LinearLayout ll_shenqing;//入会申请
    @BindView(R.id.tv_shenqingnum)
    TextView tv_shenqingnum;//申请数
    @BindView(R.id.tv_caozuo)
    TextView tv_caozuo;//进入公会 / 申请加入

    /**
     * Comes from the extra or, failing that, from the user's own guild id; it is sent as gonghuiid
     * and passed on to every screen opened from here.
     */
    private String ghid;
    private int position;
    /**
     * My role in this guild, "" when I am not in it.
     */
    private String role = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_association_details;
    }

    @Override
    protected void initData() {
        initTitle("公会详情", "", true);
        ghid = getIntent().getStringExtra("ghid");
        position = getIntent().getIntExtra("position", 0);
        // An empty extra means the entry carried no id, so the user's own guild is shown and
        // position is forced to 1.
        if (TextUtils.isEmpty(ghid)) {
            ghid = userDataBean.getGonghuiid();
            position = 1;
        }
    }

    @Override
    protected void initView() {
        // Both actions start hidden and are only revealed by setViewData, so nothing can be tapped
        // before the role is known.
        ll_shenqing.setVisibility(View.GONE);
        tv_caozuo.setVisibility(View.GONE);
        // An own-guild id that is missing, the text "null" or "0" means no guild: a toast is shown
        // and no request is sent, so the screen stays empty.
        if (TextUtils.isEmpty(ghid) || ghid.equals("null") || ghid.equals("0")) {
            ToastshowUtils.showToastSafe("您还没有加入公会");
            return;
        }
        getGongHuiXiangQing();
    }

    /**
     * Posts userid and gonghuiid, reads "code" with a plain JSONObject and only then parses the
     * whole body with Gson. Code 0 fills the views, 1001 logs out and shows msg, and any other
     * code only shows msg.
     */
    private void getGongHuiXiangQing() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_AssocationDetails)
                .params("userid", "" + userDataBean.getUserId())
                .params("gonghuiid", "" + ghid)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Loading is hidden before parsing, so malformed JSON still removes the
                        // spinner; the JSONException is only printed.
                        hideLoading();
                        Log.i("=====公会详情=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                AssociationDetailsBean bean = new Gson().fromJson(s, AssociationDetailsBean.class);
                                // A response without data updates nothing, and both actions stay
                                // hidden.
                                if (bean.getData() != null) {
                                    setViewData(bean.getData());
                                }
                            } else if (code == 1001) {
                                logout(AssociationDetailsActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setViewData(AssociationDetailsBean.DataEntity data) {
        // "" + null yields the text "null", so the loader always receives a non-null string.
        HelperGlide.loadImg(this, "" + data.getGhimg(), iv_ghimg);
        tv_ghname.setText(textOf(data.getGhname()));
        tv_ghid.setText("ID：" + textOf(data.getGhid()));
        HelperGlide.loadHead(this, "" + data.getPic(), head_image);
        tv_huizhang.setText("会长：" + textOf(data.getNick()));
        // For example, renshu "12" and shangxian "50" show "成员：12/50"; if both are missing the
        // text is "成员：/".
        tv_renshu.setText("成员：" + textOf(data.getRenshu()) + "/" + textOf(data.getShangxian()));
        // The fallback is used when the value is null, empty or "null"; otherwise the raw value is
        // shown unchanged.
        tv_gonggao.setText(TextUtils.isEmpty(textOf(data.getGonggao())) ? "暂无公告" : data.getGonggao());
        tv_jieshao.setText(TextUtils.isEmpty(textOf(data.getJieshao())) ? "暂无简介" : data.getJieshao());
        role = textOf(data.getShenfen());
        // Any other value, for example "0", null or "4", counts as not a member.
        if (!role.equals("1") && !role.equals("2") && !role.equals("3")) {
            // Not (or no longer) in this guild, wherever it was opened from.
            role = "";
        }
        // The button is shown for every successful response; only its text depends on role.
        tv_caozuo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(role)) {
            tv_caozuo.setText("申请加入");
            ll_shenqing.setVisibility(View.GONE);
        } else {
            tv_caozuo.setText("进入公会");
            // Only the president ("1") and admins ("2") see the pending-request row and its count.
            if (role.equals("1") || role.equals("2")) {
                ll_shenqing.setVisibility(View.VISIBLE);
                tv_shenqingnum.setText(textOf(data.getShenqingnum()));
            } else {
                ll_shenqing.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A missing or "null" value shows as empty text.
     */
    private String textOf(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    /**
     * 入会申请
     */
    @OnClick(R.id.ll_shenqing)
    public void ll_shenqing() {
        // Started without a result, so the count shown here is not refreshed on return.
        startActivity(new Intent(this, GuildNewsActivity.class).putExtra("ghid", ghid));
    }

    /**
     * 进入公会 / 申请加入
     */
    @OnClick(R.id.tv_caozuo)
    public void tv_caozuo() {
        // An empty role opens the apply screen and waits for a result; a member opens the guild
        // page along with the role.
        if (TextUtils.isEmpty(role)) {
            startActivityForResult(new Intent(this, JoinTheGuildActivity.class).putExtra("ghid", ghid), REQUEST_JOIN);
        } else {
            startActivity(new Intent(this, GuildInformationActivity.class).putExtra("ghid", ghid).putExtra("role", role));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // JoinTheGuildActivity answers result code 1 once the request is sent.
        if (requestCode == REQUEST_JOIN && resultCode == 1) {
            // The reload runs setViewData again, so the button can switch from 申请加入 to 进入公会 if the
            // server now returns a role.
            getGongHuiXiangQing();
        }
    }
}
