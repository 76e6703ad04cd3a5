/*
 * Shows a paged list of users fetched from the server, with pull-to-refresh, load-more, a follow
 * button on each row and an avatar tap that opens the details screen. pageNum and dataBeanList are
 * shared by the listeners and the network callbacks. Page 1 replaces the list and later pages
 * append to it. Failures roll pageNum back so the next try asks for the same page. After each
 * successful load, check() switches between the list and the empty-state view based on the
 * adapter's item count.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.PersonalDetailsActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.FansDataBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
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

public class MyFansFragment extends BaseFragment {
    @BindView(R.id.recy_fansView)
    RecyclerView recy_fansView;
    /**
     * Handed to the adapter at construction, and onBind reads rows from this same field; it is
     * only cleared and appended to, never reassigned.
     */
    private List<FansDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * A 1-based page number sent as "pageno". Refresh and retry reset it to 1, load-more raises
     * it, and a failed request lowers it again.
     */
    private int pageNum = 1;
    private BaseRVAdapter baseRVAdapter;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayout_fans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    protected void initView() {
        //创建recyclerview的样式，线性样式
        recy_fansView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Retry from the state layout shows its loading view and restarts from page 1, so a
        // successful result replaces the whole list.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener(){
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getFansData();
            }
            @Override
            public void loginClick() {

            }
        });
        //刷新listener监听器
        smartrefreshlayout_fans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // The refresh animation is ended before the request is sent; the callback still
                // calls finishRefresh again with the real outcome.
                smartrefreshlayout_fans.finishRefresh(true);
                getFansData();
            }
        });
        //加载更多listener监听器
        smartrefreshlayout_fans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request and goes back down if the request
                // fails, so a failed load-more asks for the same page on the next try.
                pageNum++;
                getFansData();
                check();
            }
        });
        // The adapter is set before the first request, so the callback's notifyDataSetChanged has
        // an adapter to update. showLoading is undone by hideLoading in both callbacks.
        initSetData();
        showLoading();
        getFansData();
    }

    /**
     * 初始化数据和适配器
     */
    private void initSetData() {
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_fans_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView head_img = (SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                HelperGlide.loadHead(getActivity(), "" + dataBeanList.get(position).getUsericon(), head_img);
                holder.getTextView(R.id.tv_name_fj).setText("" + dataBeanList.get(position).getUsernick());
                // A null value shows a fixed placeholder text; any other value, including an empty
                // one, is shown as it is.
                if (dataBeanList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    holder.getTextView(R.id.tv_qianming).setText("" + dataBeanList.get(position).getQianming());
                }

                ImageView imgSex = holder.getImageView(R.id.iv_Sex);
                // A usersex of 1 picks the man icon and 2 picks the girl icon; any other value,
                // such as 0, falls back to the default icon.
                if (dataBeanList.get(position).getUsersex() == 1) {
                    imgSex.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getUsersex() == 2) {
                    imgSex.setImageResource(R.drawable.girl_icon);
                } else {
                    imgSex.setImageResource(R.drawable.sex_icon_moren);
                }
                //获取是否关注字段
                TextView tv_isGuanzhu = holder.getTextView(R.id.tv_isGuanzhu);
                // The button style follows the row's isGuanzhu flag, so flipping that flag and
                // rebinding is enough to restyle it.
                if (dataBeanList.get(position).isGuanzhu()) {
                    tv_isGuanzhu.setText("已关注");
                    tv_isGuanzhu.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_isGuanzhu.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                } else {
                    tv_isGuanzhu.setText("+关注");
                    tv_isGuanzhu.setTextColor(getResources().getColor(R.color.white));
                    tv_isGuanzhu.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));

                }
                // The click sends leixing "2" when the row is already followed and "1" when it is
                // not. The position is the one captured when the row was bound.
                tv_isGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBeanList.get(position).isGuanzhu()) {
                            OnclickDZ(position, "2");
                        } else {
                            OnclickDZ(position, "1");
                        }

                    }
                });
                head_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When the row's id matches the userDataBean user id, only "self" is
                        // passed. Otherwise the row's id goes along as a string with "other".
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()){
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        }else{
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", ""+dataBeanList.get(position).getUserid())
                                    .putExtra("isSelfOrOther", "other"));
                        }

                    }
                });
            }
        };
        recy_fansView.setAdapter(baseRVAdapter);

    }
    /**
     * Posts the row's userid and the leixing code, and on success flips the row's follow flag in
     * memory instead of reloading the list. On an API error only the loading indicator is hidden.
     */
    private void OnclickDZ(int position,String leixing) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + dataBeanList.get(position).getUserid());
        params.put("leixing", leixing);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 counts as success. The flag is inverted from its current
                            // value, not derived from leixing.
                            if (jsonObject.getInt("code") == 0) {
                                //切换关注状态
                                if (dataBeanList.get(position).isGuanzhu()) {
                                    dataBeanList.get(position).setGuanzhu(false);
                                } else {
                                    dataBeanList.get(position).setGuanzhu(true);
                                }
                                // Rebinding every row redraws this row's button with its new text,
                                // colour and background.
                                baseRVAdapter.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * @Describe 网络请求获取粉丝列表
     */
    private void getFansData() {
        //添加参数
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNum);
        EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Example: if loading page 3 fails, pageNum drops to 2 and the load-more
                        // ends as failed; if page 1 fails, the refresh ends as failed instead. The
                        // null checks matter because the view binding sets these fields to null
                        // when it is unbound.
                        if (pageNum > 1) {
                            pageNum--;
                            if (smartrefreshlayout_fans != null) smartrefreshlayout_fans.finishLoadMore(false);
                        } else if (smartrefreshlayout_fans != null) {
                            smartrefreshlayout_fans.finishRefresh(false);
                        }
                        if (stateLayout != null) {
                            // The no-network view is shown for every API error, including a failed
                            // load-more.
                            stateLayout.showNoNetworkView();
                        }

                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code field is read from the raw JSON first, and the whole body
                            // is parsed with Gson only when that code is 0.
                            if (jsonObject.getInt("code") == 0) {
                                //Gson解析
                                FansDataBean fansbean = new Gson().fromJson(response, FansDataBean.class);
                                final List<FansDataBean.DataBean> data = fansbean.getData();

                                // Page 1 replaces the list and ends the refresh. A later page
                                // appends to the list, and an empty later page first marks that no
                                // more data is left.
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_fans.finishRefresh();
                                } else {
                                    if (data.size() == 0) {
                                        smartrefreshlayout_fans.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_fans.finishLoadMore();
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // Runs only after the list and adapter are updated, so the item
                                // count it reads includes the new page.
                                check();
                            } else {
                                // A non-zero code is rolled back the same way as a network error,
                                // and the server's msg text is shown as a toast. A JSONException
                                // here is only printed.
                                if (pageNum > 1) {
                                    pageNum--;
                                    smartrefreshlayout_fans.finishLoadMore(false);
                                } else {
                                    smartrefreshlayout_fans.finishRefresh(false);
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * With zero items, the refresh layout is hidden and the state layout's empty view is shown, so
     * pull-to-refresh is not reachable while the list is empty. With any items, the refresh layout
     * is shown and the state layout is hidden.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout_fans.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);

            }
            if (smartrefreshlayout_fans != null) {
                smartrefreshlayout_fans.setVisibility(View.VISIBLE);

            }

        }
    }
}
