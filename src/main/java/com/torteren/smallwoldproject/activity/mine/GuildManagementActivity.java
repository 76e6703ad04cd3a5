/*
 * Shows the members of one guild, chosen by the "ghid" intent extra, and lets the user tick
 * members and send the ticked user ids to the server in one request. initData reads the guild id
 * and the role. It shows or hides the two action buttons by role and then loads the member list.
 * initView builds a RecyclerView adapter over the shared list. The row tick listeners and
 * deleteChengYuan share dataList, which holds the ticked ids. Both requests read a JSON "code",
 * where 0 means success, and the list is reloaded each time the screen resumes.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.GongHuiChengYuanBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公会管理
 */
public class GuildManagementActivity extends BaseActivity {
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(R.id.tv_queding_delete)
    TextView tv_queding_delete;
    @BindView(R.id.tv_add_manager)
    TextView tv_add_manager;
    /**
     * Built in initView. Both request callbacks call notifyDataSetChanged on it to redraw the
     * rows.
     */
    private BaseRVAdapter adapter;

    /**
     * Shared with the adapter. Each load replaces its contents in place with clear and addAll, so
     * the adapter keeps the same list reference.
     */
    private List<GongHuiChengYuanBean.DataEntity> list = new ArrayList<>();
    /**
     * Sent with both requests and passed on to SelectMembersActivity.
     */
    private String gonghuiid = "";
    /**
     * Only ever 1 in this class, so every successful load replaces the whole list.
     */
    private int pageon = 1;
    /**
     * The ticked user ids of this screen; a tap on a row's tick adds or removes that row's id.
     */
    private List<String> dataList = new ArrayList<>();

    private final static int BIAOSHI = 1;
    /**
     * Read from the "role" extra. It decides whether the delete and add buttons are shown.
     */
    private String role = "";

    @Override
    protected void initData() {
        gonghuiid = getIntent().getStringExtra("ghid");
        role = getIntent().getStringExtra("role");
        // The "role" extra must be present, because switching on a null String throws
        // NullPointerException. A value other than "1", "2" or "3" leaves both buttons as the
        // layout defines them.
        switch (role) {
            case "1"://会长
                tv_queding_delete.setVisibility(View.VISIBLE);
                tv_add_manager.setVisibility(View.VISIBLE);
                break;
            case "2"://管理员
                tv_queding_delete.setVisibility(View.GONE);
                tv_add_manager.setVisibility(View.GONE);
                break;
            case "3"://成员
                tv_queding_delete.setVisibility(View.GONE);
                tv_add_manager.setVisibility(View.GONE);
                break;
        }
        getGongHuiChengYuan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guild_management;
    }

    @Override
    protected void initView() {
        // A vertical list, not reversed.
        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(GuildManagementActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(GuildManagementActivity.this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.gh_chengyuan_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int p) {
                SimpleDraweeView head_image_mine = (SimpleDraweeView) holder.itemView.findViewById(R.id.head_image_mine);
                TextView tv_nicheng = holder.getTextView(R.id.tv_nicheng);
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                ImageView iv_state = holder.getImageView(R.id.iv_state);
                TextView tv_id = holder.getTextView(R.id.tv_id);
                final ImageView iv_xuanzhong = holder.getImageView(R.id.iv_xuanzhong);
                // Only "1" and "2" set an icon. Any other value leaves whatever background the
                // recycled view already had.
                switch (list.get(p).getCysex()) {
                    case "1":
                        iv_sex.setBackgroundResource(R.drawable.man_icon);
                        break;
                    case "2"://女
                        iv_sex.setBackgroundResource(R.drawable.girl_icon);
                        break;
                }

                HelperGlide.loadHead(GuildManagementActivity.this,
                        list.get(p).getCypic(), head_image_mine);
                tv_nicheng.setText(list.get(p).getCynick());
                // Role "1" hides the tick so the guild leader cannot be selected; role "3" hides
                // the state icon, which is shown again before each bind.
                iv_state.setVisibility(View.VISIBLE);
                switch (list.get(p).getGhrole()) {
                    case "1"://会长
                        iv_state.setBackgroundResource(R.drawable.gh_huizhang_icon);
                        iv_xuanzhong.setVisibility(View.GONE);
                        break;
                    case "2"://管理员
                        iv_state.setBackgroundResource(R.drawable.gh_guanli_icon);
                        iv_xuanzhong.setVisibility(View.VISIBLE);
                        // The tick is drawn from whether dataList holds this row's user id. Ticks
                        // therefore survive scrolling and notifyDataSetChanged.
                        iv_xuanzhong.setBackgroundResource(dataList.contains(list.get(p).getCyuserid()) ? R.drawable.xuanzhong_duihao : R.drawable.weixuanzhong_duihao);
                        break;
                    case "3"://成员
                        iv_state.setVisibility(View.GONE);
                        iv_xuanzhong.setVisibility(View.VISIBLE);
                        iv_xuanzhong.setBackgroundResource(dataList.contains(list.get(p).getCyuserid()) ? R.drawable.xuanzhong_duihao : R.drawable.weixuanzhong_duihao);
                        break;
                }
                tv_id.setText(list.get(p).getCyuserid());
                // A new listener is set on each bind. It captures p, the position at the time of
                // that bind, and reads list.get(p) when tapped.
                iv_xuanzhong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles membership of this row's id. For example, tapping A and then B
                        // gives [A, B], and tapping A again leaves [B].
                        if (!dataList.contains(list.get(p).getCyuserid())) {
                            //添加
                            iv_xuanzhong.setVisibility(View.VISIBLE);
                            iv_xuanzhong.setBackgroundResource(R.drawable.xuanzhong_duihao);
                            dataList.add(list.get(p).getCyuserid());
                            // Switches the confirm button to the "确定" text with white text on
                            // dingdan_button_bg once a tick is added.
                            if (dataList.size() > 0) {
                                tv_queding_delete.setText("确定");
                                tv_queding_delete.setTextColor(getResources().getColor(R.color.white));
                                tv_queding_delete.setBackgroundResource(R.drawable.dingdan_button_bg);
                            } else {
                                tv_queding_delete.setText("取消管理");
                                tv_queding_delete.setTextColor(getResources().getColor(R.color.black));
                            }
                        } else {
                            //删除
                            iv_xuanzhong.setVisibility(View.VISIBLE);
                            iv_xuanzhong.setBackgroundResource(R.drawable.weixuanzhong_duihao);
                            // List.remove(Object) drops the matching id string. The button keeps
                            // the text and style it already had.
                            dataList.remove(list.get(p).getCyuserid());
                        }
                    }
                });
            }
        };

        recyview_dynamicList.setAdapter(adapter);
        // The loading indicator is hidden by the hideLoading calls in the request callbacks.
        showLoading();
    }

    @OnClick(R.id.tv_add_manager)
    public void tv_add_manager() {
        // The member list reloads in onResume when the user returns from SelectMembersActivity.
        startActivity(new Intent(GuildManagementActivity.this, SelectMembersActivity.class).putExtra("ghid", gonghuiid));
    }

    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    @OnClick(R.id.tv_queding_delete)
    public void tv_queding_delete() {
        // The request is sent only when at least one id is ticked. Otherwise a toast is shown.
        if (dataList.size() > 0) {
            deleteChengYuan();
        } else {
            ToastshowUtils.showToastSafe("请添加成员");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGongHuiChengYuan();
    }

    private void deleteChengYuan() {
        showLoading();
        StringBuilder string = new StringBuilder();
        HttpParams params = new HttpParams();
        params.put("ghid", gonghuiid);
        // One id is sent as it is. Several ids are joined with commas, so ["12", "34", "56"]
        // becomes "12,34,56".
        if (dataList.size() == 1) {
            params.put("userid", dataList.get(0));
        } else if (dataList.size() > 1) {
            for (int i = 0; i < dataList.size(); i++) {
                // Puts a comma before every id except the first.
                if (string.length() > 0) {
                    string.append(",");
                }
                string.append(dataList.get(i));
            }
            params.put("userid", string.toString());
        } else {
            ToastshowUtils.showToastSafe("移除管理员不能为空");
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_ChengYuanJiangJi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only the loading indicator is hidden. dataList keeps its
                        // ticks, so the user can submit again.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jstr = new JSONObject(s);
                            int code = jstr.getInt("code");
                            String msg = jstr.getString("msg");
                            // Both outcomes clear the ticks and show the server's msg. Only code 0
                            // also reloads the list. The notifyDataSetChanged call below then
                            // redraws every tick as unticked.
                            if (code == 0) {
                                ToastshowUtils.showToastSafe(msg);
                                getGongHuiChengYuan();
                                dataList.clear();
                            } else {
                                dataList.clear();
                                ToastshowUtils.showToastSafe(msg);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    private void getGongHuiChengYuan() {
        showLoading();
        HttpParams params = new HttpParams();
        // The current user's id is sent as a string together with the guild id.
        params.put("userid", userDataBean.getUserId() + "");
        params.put("ghid", gonghuiid);
        EasyHttp.post(BaseNetWorkAllApi.APP_getGuanLiList)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("params", params.toString());
                        hideLoading();
                        try {
                            JSONObject jstr = new JSONObject(s);
                            int code = jstr.getInt("code");
                            // A non-zero code leaves the current list unchanged.
                            if (code == 0) {
                                GongHuiChengYuanBean gongHuiChengYuanBean = new Gson().fromJson(s, GongHuiChengYuanBean.class);
                                List<GongHuiChengYuanBean.DataEntity> data = gongHuiChengYuanBean.getData();
                                if (pageon == 1) {
                                    list.clear();
                                    list.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Rows are redrawn whatever the code is, so each tick matches the
                            // current dataList.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }
}
