/*
 * Shows the skill categories from the server in a four-column grid and hands the tapped one back
 * to the caller. initView builds the adapter over the shared typeList and only then starts the
 * request. The success callback refills that same list in place and notifies the adapter, so no
 * new list is ever handed over. Each bound cell captures its own entity, so a tap returns that
 * row's data and closes the screen.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.DesignateSkillsBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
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
 * 选择技能 (AddSkillsActivity, request 1)
 * The skill categories of APP_getJiNengFenLei; tapping one returns result code 1 with "jinnegid"
 * (category id), "jinengimg" (its picture) and "name".
 */
public class ChoosingSkillsActivity extends BaseActivity {
    @BindView(R.id.recy_jineng)
    RecyclerView recy_jineng;

    /**
     * Passed to the adapter and also read directly in onBind; refill it in place instead of
     * reassigning it, so both keep seeing one list.
     */
    private List<DesignateSkillsBean.DataEntity.TypeListEntity> typeList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosing_skills;
    }

    @Override
    protected void initData() {
        initTitle("选择技能", "", true);
    }

    @Override
    protected void initView() {
        // Four columns, so for example 10 categories fill rows of 4, 4 and 2.
        recy_jineng.setLayoutManager(new GridLayoutManager(this, 4));
        baseRVAdapter = new BaseRVAdapter(this, typeList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_choosing_skill_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // position indexes typeList directly, so the adapter's item count must match this
                // list's size.
                final DesignateSkillsBean.DataEntity.TypeListEntity entity = typeList.get(position);
                // "" + turns a missing picture into the text "null" for the loader, and a missing
                // name likewise shows as "null".
                HelperGlide.loadImg(ChoosingSkillsActivity.this, "" + entity.getImg(), holder.getImageView(R.id.iv_jineng));
                holder.getTextView(R.id.tv_jinengName).setText("" + entity.getName());
                // Set again on every bind, so a recycled cell's listener is replaced by one
                // holding the current row; the id is sent as a string through "" + getId().
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // AddSkillsActivity accepts only result code 1.
                        setResult(1, new Intent()
                                .putExtra("jinnegid", "" + entity.getId())
                                .putExtra("jinengimg", entity.getImg())
                                .putExtra("name", entity.getName()));
                        // Finishing right after setResult delivers the chosen category to the
                        // caller's onActivityResult.
                        finish();
                    }
                });
            }
        };
        recy_jineng.setAdapter(baseRVAdapter);
        // Shown before the request starts; both callbacks hide it.
        showLoading();
        getJiNengFenLei();
    }

    /**
     * Sends only the token and timestamp flags; the reply is read twice, once as a JSONObject for
     * code and msg, and once with Gson for the list, only on code 0.
     */
    private void getJiNengFenLei() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getJiNengFenLei)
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
                        Log.i("=====技能分类=onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                DesignateSkillsBean bean = new Gson().fromJson(s, DesignateSkillsBean.class);
                                // Cleared before adding, so calling this again replaces the
                                // categories instead of appending duplicates.
                                typeList.clear();
                                // A missing data or typeList leaves the list empty, so the grid
                                // goes blank with no toast.
                                if (bean.getData() != null && bean.getData().getTypeList() != null) {
                                    typeList.addAll(bean.getData().getTypeList());
                                }
                                // Runs on every code-0 reply, including the empty case, so stale
                                // cells are removed.
                                baseRVAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Logs out first and then shows the server message.
                                logout(ChoosingSkillsActivity.this);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply only prints a stack trace; the grid keeps whatever
                            // it showed before.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
