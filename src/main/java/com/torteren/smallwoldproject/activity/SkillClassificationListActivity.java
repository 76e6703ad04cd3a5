/*
 * Shows a paged, filterable list of items for the category passed in the starting Intent, and lets
 * the user open an item's details or its order screen. Every reload goes through
 * smartrefreshlayout: initData and each filter tap call autoRefresh, whose onRefresh listener
 * resets pageon to 1 and calls geFenLeiData, while load-more requests the next page. geFenLeiData
 * posts the current page number and the filters held in the leixing, paixu and sex fields, then
 * replaces or extends tuijianList and notifies the adapter. check() then shows either the list or
 * the empty view, depending on whether the adapter has any rows.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.TuiJianPeiWanBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能分类列表
 */
public class SkillClassificationListActivity extends BaseActivity {

    /**
     * Holds the RecyclerView and does both pull-to-refresh and load-more. check() sets it to GONE
     * when there are no rows.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Read from the "fenleiid" Intent extra in initData and sent as typeid on every request. It is
     * null if the extra is absent.
     */
    private String fenleiid = "";
    private String fenleiname = "";
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_xiaoliang)
    ImageView iv_xiaoliang;
    @BindView(R.id.tv_xingbie)
    TextView tv_xingbie;
    @BindView(R.id.iv_top_one)
    ImageView iv_top_one;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    /**
     * Reassigned each time the gender popup is opened, so it always refers to the most recently
     * created popup.
     */
    private PopupWindow popupWindow;
    /**
     * 1-based page number of the next or current request. Refresh and retry set it to 1, load-more
     * increments it, and a failed later page rolls it back.
     */
    private int pageon = 1;

    /**
     * Gender filter sent as "sex": "0", "1" or "2" from the popup, otherwise empty or null, in
     * which case it is left out of the request.
     */
    private String sex;
    private int xingbie = 0;
    /**
     * Sort type and direction sent as "leixing" and "paixu". Empty or null values are omitted, so
     * the "综合" tab sends only pageno and typeid.
     */
    private String leixing, paixu;
    private View inflate;
    /**
     * Direction flags for the price (state) and sales (state1) tabs. true means the next tap sends
     * paixu "1" and shows the top_one icon; false means it sends "2" and shows bottom_two.
     */
    private boolean state = true;
    private boolean state1 = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_classification_list;
    }

    /**
     * Sets the title from the Intent and triggers the first load through the refresh listener, not
     * by calling geFenLeiData directly.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        fenleiid = intent.getStringExtra("fenleiid");
        fenleiname = intent.getStringExtra("fenleiname");
        tv_title.setText(fenleiname);
        // autoRefresh starts the refresh animation and fires the onRefresh listener registered in
        // initView, so the first request goes out with pageon = 1.
        smartrefreshlayout.autoRefresh();

    }

    @Override
    protected void initView() {
        // 刷新监听
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh always restarts from the first page, and onSuccess replaces the whole
                // list when pageon is 1.
                pageon = 1;
                geFenLeiData();
            }
        });
        //加载监听
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. onError decrements it, so the next
                // load-more asks for the same page again.
                pageon++;
                geFenLeiData();
                check();
            }
        });
        //断网重新加载
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                //重新加载
                stateLayout.showLoddingView();
                // Retry from the no-network view starts over at page 1, whichever page failed.
                pageon = 1;
                geFenLeiData();
            }

            @Override
            public void loginClick() {
            }
        });


        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter wraps tuijianList directly, so adding to or clearing that list and then
        // calling notifyDataSetChanged is how rows change.
        adapter = new BaseRVAdapter(this, tuijianList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.tuijian_peiwan_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView circle_iamgeView = holder.getView(R.id.circle_image);
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tv_money = holder.getTextView(R.id.tv_money);
                TextView tv_youxiname = holder.getTextView(R.id.tv_youxiname);
                TextView tv_jiedan = holder.getTextView(R.id.tv_jiedan);
                TextView tv_content = holder.getTextView(R.id.tv_content);
                Button bt_xiadan = holder.getButton(R.id.bt_xiadan);
                LinearLayout ll_one = holder.itemView.findViewById(R.id.ll_one);
                LinearLayout ll_two = holder.itemView.findViewById(R.id.ll_two);

                ImageView imageView = holder.getImageView(R.id.sex_image);

                // onBind reads every field from tuijianList at the bound position. A field that is
                // empty or null leaves the view's current text as it is, except the signature,
                // which falls back to "暂无签名".
                HelperGlide.loadImg(SkillClassificationListActivity.this, "" + tuijianList.get(position).getPic(), circle_iamgeView);

                if (!TextUtils.isEmpty(tuijianList.get(position).getNick())) {
                    tv_name.setText(tuijianList.get(position).getNick());
                }

                if (!TextUtils.isEmpty(tuijianList.get(position).getMoney())) {
                    tv_money.setText(tuijianList.get(position).getMoney() + " 世界币");
                }

                if (!TextUtils.isEmpty(tuijianList.get(position).getJinengtypename())) {
                    tv_youxiname.setText(tuijianList.get(position).getJinengtypename());
                }

                if (!TextUtils.isEmpty(tuijianList.get(position).getJiedan())) {
                    tv_jiedan.setText("已接单" + tuijianList.get(position).getJiedan() + "次");
                }

                if (!TextUtils.isEmpty(tuijianList.get(position).getBeizhu())) {
                    tv_content.setText(tuijianList.get(position).getBeizhu());
                } else {
                    tv_content.setText("暂无签名");
                }

                // Only the string "1" selects the man icon; any other value, including null, shows
                // the girl icon.
                if ("1".equals(tuijianList.get(position).getSex())) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.man_icon);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.girl_icon);
                }

                // item点击事件
                circle_iamgeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar, both row layouts and the signature text all open
                        // SkillDetailsActivity with the row's id as "jinengid". The item is looked
                        // up from tuijianList at click time using the position captured at bind
                        // time.
                        Intent intent = new Intent(SkillClassificationListActivity.this, SkillDetailsActivity.class);
                        intent.putExtra("jinengid", tuijianList.get(position).getId());
                        startActivity(intent);
                    }
                });
                ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SkillClassificationListActivity.this, SkillDetailsActivity.class);
                        intent.putExtra("jinengid", tuijianList.get(position).getId());
                        startActivity(intent);
                    }
                });
                ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SkillClassificationListActivity.this, SkillDetailsActivity.class);
                        intent.putExtra("jinengid", tuijianList.get(position).getId());
                        startActivity(intent);
                    }
                });
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SkillClassificationListActivity.this, SkillDetailsActivity.class);
                        intent.putExtra("jinengid", tuijianList.get(position).getId());
                        startActivity(intent);
                    }
                });
                //确认下单按钮点击事件
                bt_xiadan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order button passes both the item id as "jinengid" and the owner's
                        // id as "userid" to ConfirmOrderActivity.
                        startActivity(new Intent(SkillClassificationListActivity.this, ConfirmOrderActivity.class)
                                        .putExtra("jinengid", tuijianList.get(position).getId())
                                        .putExtra("userid", tuijianList.get(position).getUserid())
                        );
                    }
                });
            }
        };
        recyview_dynamicList.setAdapter(adapter);
        showLoading();

    }

    /**
     * Created in initView; geFenLeiData and check() use it and expect initView to have run.
     */
    private BaseRVAdapter adapter;

    //推荐陪玩列表
    private List<TuiJianPeiWanBean.DataEntity> tuijianList = new ArrayList<>();

    //综合
    @OnClick(R.id.rv_zonghe)
    public void rv_zonghe() {
        // The "综合" tab clears all three filters and resets the gender label. The state and state1
        // flags keep their values, so a later price or sales tap continues from its last
        // direction.
        tv_zonghe.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        tv_xingbie.setTextColor(getResources().getColor(R.color.main_text3));
        tv_jiage.setTextColor(getResources().getColor(R.color.main_text3));
        tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_text3));
        leixing = "";
        paixu = "";
        sex = "";
        tv_xingbie.setText("不限性别");
        smartrefreshlayout.autoRefresh();
    }

    //性别
    @OnClick(R.id.rv_xingbie)
    public void rv_xingbie() {
        // Only highlights the gender tab. The filter itself changes when an option in the popup is
        // picked, and cancelling leaves the current filters unchanged.
        tv_xingbie.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        GoYaoqingDialog();
    }

    //价格
    @OnClick(R.id.rv_jiage)
    public void rv_jiage() {
        // Every tap toggles direction. Starting from state true, the first tap sends leixing 1 and
        // paixu 1, the second sends leixing 1 and paixu 2, and the third sends paixu 1 again. Each
        // tap also clears the gender filter, so price and gender are never sent together.
        if (state == true) {
            tv_jiage.setTextColor(getResources().getColor(R.color.main_bottom_menu));
            tv_zonghe.setTextColor(getResources().getColor(R.color.main_text3));
            tv_xingbie.setTextColor(getResources().getColor(R.color.main_text3));
            tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_text3));
            iv_top_one.setBackgroundResource(R.drawable.top_one);
            leixing = "1";
            paixu = "1";
            sex = "";
            tv_xingbie.setText("不限性别");
            smartrefreshlayout.autoRefresh();
            state = false;
        } else {
            // The else branch recolors no tab, because the previous tap on this tab already
            // highlighted it.
            iv_top_one.setBackgroundResource(R.drawable.bottom_two);
            leixing = "1";
            paixu = "2";
            sex = "";
            tv_xingbie.setText("不限性别");
            smartrefreshlayout.autoRefresh();
            state = true;
        }

    }

    //销量
    @OnClick(R.id.rv_xiaoliang)
    public void rv_xiaoliang() {
        // Same toggle as the price tab, with leixing "2" and its own flag state1. Sales and price
        // sorting are never combined, because each tab overwrites leixing.
        if (state1 == true) {
            tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_bottom_menu));
            tv_zonghe.setTextColor(getResources().getColor(R.color.main_text3));
            tv_xingbie.setTextColor(getResources().getColor(R.color.main_text3));
            tv_jiage.setTextColor(getResources().getColor(R.color.main_text3));
            iv_xiaoliang.setBackgroundResource(R.drawable.top_one);
            leixing = "2";
            paixu = "1";
            sex = "";
            tv_xingbie.setText("不限性别");
            smartrefreshlayout.autoRefresh();
            state1 = false;
        } else {
            iv_xiaoliang.setBackgroundResource(R.drawable.bottom_two);
            leixing = "2";
            paixu = "2";
            sex = "";
            tv_xingbie.setText("不限性别");
            smartrefreshlayout.autoRefresh();
            state1 = true;
        }

    }


    //性别弹框选择
    private void GoYaoqingDialog() {
        // A new view and a new PopupWindow are built on every open. The option listeners below
        // read the labels from this new view.
        inflate = View.inflate(this, R.layout.xingbie_dialog, null);
        TextView tv_buxian = inflate.findViewById(R.id.tv_buxian);
        TextView tv_nan = inflate.findViewById(R.id.tv_nan);
        TextView tv_nv = inflate.findViewById(R.id.tv_nv);

        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
        // and dismissal runs the listener that restores the dimming.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar); //动画

        //设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 80% opacity while the popup is shown. The dismiss
        // listener sets it back to 1.0.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        // popWindow消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing (an option, cancel, or an outside tap) goes through
                // dismiss, so the alpha is always restored here.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        //弹出的位置
        popupWindow.showAtLocation((View) findViewById(R.id.ll_top), Gravity.BOTTOM, 0, 0);

        //不限性别
        tv_buxian.setOnClickListener(new View.OnClickListener() {
            // Choosing "不限" sends sex "0" explicitly, while the 综合, price and sales tabs clear sex
            // to "" so it is omitted. In both cases sorting is cleared.
            @Override
            public void onClick(View view) {
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_text3));
                tv_zonghe.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setTextColor(getResources().getColor(R.color.main_bottom_menu));
                tv_jiage.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setText(tv_buxian.getText().toString());
                sex = "0";
                leixing = "";
                paixu = "";
                smartrefreshlayout.autoRefresh();
                popupWindow.dismiss();

            }
        });
        //男
        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_text3));
                tv_zonghe.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setTextColor(getResources().getColor(R.color.main_bottom_menu));
                tv_jiage.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setText(tv_nan.getText().toString());
                // Picking a gender clears leixing and paixu, so the list returns to the default
                // order for that gender. The label shows the option's own text.
                sex = "1";
                leixing = "";
                paixu = "";
                smartrefreshlayout.autoRefresh();
                popupWindow.dismiss();

            }
        });
        //女
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.main_text3));
                tv_zonghe.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setTextColor(getResources().getColor(R.color.main_bottom_menu));
                tv_jiage.setTextColor(getResources().getColor(R.color.main_text3));
                tv_xingbie.setText(tv_nv.getText().toString());
                // Same as the other options with sex "2". autoRefresh runs before dismiss, so the
                // request is already under way when the popup closes.
                sex = "2";
                leixing = "";
                paixu = "";
                smartrefreshlayout.autoRefresh();
                popupWindow.dismiss();

            }
        });

        //取消按钮
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup. The gender tab keeps the highlight set in
                // rv_xingbie.
                popupWindow.dismiss();
            }
        });


    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    /**
     * 分类列表接口请求
     * pageno 页码
     * typeid 分类id
     * sex 性别 0全部 1男 2女
     * leixing 类型 1价格 2销量
     * paixu 排序 1或2
     */
    private void geFenLeiData() {
        // Builds the request from the current fields each call. For example, page 3 with the sales
        // tab in descending order and no gender sends pageno=3, typeid, leixing=2 and paixu=2.
        final HttpParams params = new HttpParams();
        params.put("pageno", pageon + "");
        params.put("typeid", fenleiid);
        if (!TextUtils.isEmpty(leixing)) {
            params.put("leixing", leixing);
        }
        if (!TextUtils.isEmpty(paixu)) {
            params.put("paixu", paixu);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        // The callbacks below run after the request completes, and pageon is read again then, so
        // they act on its value at that time.
        EasyHttp.post(BaseNetWorkAllApi.APP_FenLeiPeiWan)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        Log.i("=====分类列表=onError==", params.toString() + "==");
                        // Page 1 only stops the refresh indicator. A later page undoes the
                        // increment made in onLoadMore and stops the load-more indicator.
                        if (pageon == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageon--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Any failure, including one on a later page, switches to the no-network
                        // view. That view's retry shows the loading view and reloads from page 1.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }
                    @Override
                    public void onSuccess(String json) {
                        hideLoading();

                        Log.i("=====分类列表=onSuccess==", params.toString() + "===" + json);
                        try {
                            // The body is parsed twice: once as a JSONObject to read code and msg,
                            // then with Gson into TuiJianPeiWanBean for the item list.
                            JSONObject objectBean = new JSONObject(json);
                            int code = objectBean.getInt("code");
                            // Only code 0 counts as success. Any other code is handled like a
                            // failed request, without switching to the no-network view.
                            if (code == 0) {
                                List<TuiJianPeiWanBean.DataEntity> data = new Gson().fromJson(json, TuiJianPeiWanBean.class).getData();
                                // Page 1 replaces the list, so switching filters never mixes old
                                // and new results. Later pages are appended.
                                if (pageon == 1) {
                                    tuijianList.clear();
                                    tuijianList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the layout as having no more data.
                                    // pageon stays at that page number.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    tuijianList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                check();

                            } else {
                                // Same page rollback as onError. For example, if page 4 returns a
                                // non-zero code, pageon goes back to 3, so the next load-more asks
                                // for 4 again.
                                if (pageon == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    pageon--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Shows the server's "msg" text. If that key is absent, getString
                                // throws and the catch below handles it.
                                ToastshowUtils.showToastSafe(objectBean.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "code", is only printed as a
                            // stack trace. The list and pageon stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void check() {
        // Decides by the adapter's item count, which reflects tuijianList. A count of zero hides
        // the refresh layout and shows the empty view.
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {
            // With rows present, the state layout is hidden and the refresh layout is shown again,
            // which undoes an earlier empty result.
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }

        }
    }

}
