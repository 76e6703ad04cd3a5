/*
 * Lets the user tick profile tags from two server-supplied groups and save them. initData seeds
 * selectList from the stored profile string before initView builds the two grid adapters, so the
 * first bind already shows those tags ticked. getBiaoQian then fills listMS and listAH and
 * refreshes both grids. Both adapters read and change the one shared selectList, and selection is
 * keyed by tag name, so a name in both groups has one selection state. Saving joins selectList,
 * posts it, and on code 0 stores it in userDataBean and returns it to the caller.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.EditBiaoQianBean;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个性标签 (EditDataActivity, request 10003)
 * Two groups of tags from APP_getBiaoqian, 描述我 (recl_viewMS) and 兴趣爱好 (recl_viewAH); up to
 * MAX_SELECT of them can be ticked. 保存 sends the ticked names as one comma-separated string to
 * APP_upBiaoqian and hands the same string back under "Result".
 */
public class EditlAbelActivity extends BaseActivity {
    /**
     * The cap is checked only when a tag is tapped; tags preloaded from the profile are not
     * capped, so a stored list longer than this starts over the limit and new ticks are refused
     * until some are removed.
     */
    private static final int MAX_SELECT = 5;

    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.recl_viewMS)
    RecyclerView recl_viewMS;//描述我
    @BindView(R.id.recl_viewAH)
    RecyclerView recl_viewAH;//兴趣爱好
    @BindView(R.id.tv_xuanzhong)
    TextView tv_xuanzhong;//已选

    /**
     * Handed to the adapters by reference and refilled in place, never reassigned, so the adapters
     * always see the current contents.
     */
    private List<EditBiaoQianBean.DataBean.ListBean> listMS = new ArrayList<>();
    private List<EditBiaoQianBean.DataBean.ListBean> listAH = new ArrayList<>();
    /**
     * Ticked tag names in the order they were ticked.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Created in initView; getBiaoQian's success path calls them, so they must exist before the
     * request returns.
     */
    private BaseRVAdapter adapterMS;
    private BaseRVAdapter adapterAH;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editl_abel;
    }

    @Override
    protected void initData() {
        initTitle("个性标签", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
        // The tags already on the profile start ticked.
        String biaoqian = userDataBean.getBiaoqianname();
        // The literal text "null" is treated the same as an empty value: nothing is preselected.
        if (!TextUtils.isEmpty(biaoqian) && !biaoqian.equals("null")) {
            // Example: " a, b,,a" splits into " a", " b", "", "a"; trimming drops the blank entry
            // and the contains check drops the repeated "a", leaving [a, b].
            for (String name : biaoqian.split(",")) {
                if (!TextUtils.isEmpty(name.trim()) && !selectList.contains(name.trim())) {
                    selectList.add(name.trim());
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Both groups use a four-column grid, so tags wrap after every fourth one.
        recl_viewMS.setLayoutManager(new GridLayoutManager(this, 4));
        recl_viewAH.setLayoutManager(new GridLayoutManager(this, 4));
        adapterMS = createAdapter(listMS);
        adapterAH = createAdapter(listAH);
        recl_viewMS.setAdapter(adapterMS);
        recl_viewAH.setAdapter(adapterAH);
        // Shows the preloaded count, such as 2 of 5, before the tag list has arrived.
        setXuanZhong();
        getBiaoQian();
    }

    private BaseRVAdapter createAdapter(final List<EditBiaoQianBean.DataBean.ListBean> list) {
        return new BaseRVAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Indexes the list this adapter was created with, so each grid reads its own group
                // even though both share onBind code.
                final String name = list.get(position).getName();
                TextView tv_biaoqian = holder.getTextView(R.id.tv_biaoqian);
                tv_biaoqian.setText(name);
                // Ticked state is derived from selectList on every bind rather than stored per
                // item, so refreshing the adapter is enough to redraw it.
                boolean selected = selectList.contains(name);
                tv_biaoqian.setSelected(selected);
                tv_biaoqian.setTextColor(selected ? 0xFFFFFFFF : 0xFF666666);
                tv_biaoqian.setBackgroundColor(selected ? 0xFF8886FC : 0xFFF2F2F2);
                tv_biaoqian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking is always allowed; a tick at the cap only shows a toast and
                        // returns without redrawing or changing the count.
                        if (selectList.contains(name)) {
                            selectList.remove(name);
                        } else if (selectList.size() >= MAX_SELECT) {
                            ToastshowUtils.showToastSafe("最多选择" + MAX_SELECT + "个标签");
                            return;
                        } else {
                            selectList.add(name);
                        }
                        // This is the adapter's own notify, so only the tapped grid is redrawn;
                        // the counter is updated right after.
                        notifyDataSetChanged();
                        setXuanZhong();
                    }
                });
            }
        };
    }

    private void setXuanZhong() {
        // Example: three ticked names give "已选择(3/5)".
        tv_xuanzhong.setText("已选择(" + selectList.size() + "/" + MAX_SELECT + ")");
    }

    private void getBiaoQian() {
        // The loading indicator is hidden in both callbacks, so it never stays up after a response
        // or error.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_getBiaoqian)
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
                        hideLoading();
                        Log.i("=====标签列表=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                EditBiaoQianBean editBiaoQianBean = new Gson().fromJson(s, EditBiaoQianBean.class);
                                // Both lists are cleared before refilling so a repeat load cannot
                                // duplicate tags; a group absent from the response stays empty.
                                listMS.clear();
                                listAH.clear();
                                if (editBiaoQianBean.getData() != null) {
                                    if (editBiaoQianBean.getData().getMiaoshu() != null) {
                                        listMS.addAll(editBiaoQianBean.getData().getMiaoshu());
                                    }
                                    if (editBiaoQianBean.getData().getAihao() != null) {
                                        listAH.addAll(editBiaoQianBean.getData().getAihao());
                                    }
                                }
                                adapterMS.notifyDataSetChanged();
                                adapterAH.notifyDataSetChanged();
                            } else if (code == 1001) {
                                logout(EditlAbelActivity.this);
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

    /**
     * 保存
     */
    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        // EditDataActivity splits the result without a check, so at least one tag is required.
        if (selectList.size() == 0) {
            ToastshowUtils.showToastSafe("请至少选择一个标签");
            return;
        }
        // Names keep their tick order: ticking A, then B, then unticking A and ticking C sends
        // "B,C".
        final String biaoqian = TextUtils.join(",", selectList);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_upBiaoqian)
                .params("biaoqian", biaoqian)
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
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The server's message is toasted for every code, success included.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                // The cached profile and the caller's result change only on code
                                // 0; on any other code the screen stays open with the ticks as
                                // they were.
                                userDataBean.setBiaoqianname(biaoqian);
                                setResult(RESULT_OK, new Intent().putExtra("Result", biaoqian));
                                finish();
                            } else if (code == 1001) {
                                logout(EditlAbelActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
