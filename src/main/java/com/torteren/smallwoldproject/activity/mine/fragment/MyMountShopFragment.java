/*
 * Shows the user's mounts in a three-column grid and lets a tap set or clear the default mount.
 * initView wires the refresh, load-more and state-layout retry listeners to getMountData, which
 * posts type "1" and, on code 0, refills or extends listBeanList, refreshes the adapter and lets
 * check() choose between the grid and the empty view. Tapping a cell stores ItemPosition and calls
 * setFrameData or setFrameQXData, whose success callbacks rewrite each item's state locally so the
 * grid shows the new default. listBeanList is shared by the adapter and all three requests.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MyMountDataBean;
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

public class MyMountShopFragment extends BaseFragment {

    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    List<String> list = new ArrayList<>();
    /**
     * Index of the last tapped cell, -1 until the first tap; setFrameData and its success callback
     * read the item at this index, so it must be set before either runs.
     */
    private int ItemPosition = -1;  // 默认指定点击的keyong条目

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_mount_shop;
    }

    /**
     * Decides in getMountData whether a response replaces the list (1) or is appended (any other
     * value), and whether finishRefresh or finishLoadMore ends the spinner.
     */
    private int pageno = 1;
    private int pagesize = 20;
    /**
     * The adapter is built over this same list, so it is only cleared, filled and mutated in
     * place; replacing the reference would leave the adapter showing the old list.
     */
    private List<MyMountDataBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the response replace the whole list and end the spinner with
                // finishRefresh.
                pageno = 1;
                getMountData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageno = 1;
                getMountData();
                refreshLayout.finishLoadMore();
            }
        });

        //点击刷新的监听
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {
                // Shows the loading view and requests the list again.
                stateLayout.showLoddingView();
                pageno = 1;
                getMountData();
            }

            @Override
            public void loginClick() {
            }
        });

        // Three mounts per row.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);

                ImageView imageView = holder.getImageView(R.id.iv_imageItem);
                // Concatenating "" turns a null picture URL or name into the text "null" instead
                // of passing null on.
                HelperGlide.loadImg(getActivity(), listBeanList.get(position).getGoodpic() + "", imageView);
                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getGoodname() + "");

                // State 1 marks the current default mount (highlighted border plus check icon);
                // any other value gets the plain white background. Both branches set background
                // and visibility because view holders are reused.
                if (listBeanList.get(position).getState() == 1) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView tv_imageTime = holder.getTextView(R.id.tv_imageTime);
                tv_imageTime.setVisibility(View.VISIBLE);
                // The remaining time is shown exactly as the bean returns it, with no formatting.
                tv_imageTime.setText(listBeanList.get(position).getShengyutime() + "");

                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the request so the callbacks can look up the tapped
                        // item's id.
                        ItemPosition = position;
                        // Tapping a mount that is not the default makes it the default; tapping
                        // the current default cancels it.
                        if (listBeanList.get(position).getState() != 1) {
                            setFrameData();
                        } else {
                            setFrameQXData();
                        }
                        // Redraws right away, but item states change only once the server reports
                        // success.
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_shop_frameandzuoji_item; // item的布局文件
            }
        };

        recyview_react.setAdapter(baseRVAdapter);


        getMountData();

    }



    /**
     * 设置坐骑
     */
    private void setFrameData() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        // The tapped mount's id, read through ItemPosition.
        params.put("dressupid", listBeanList.get(ItemPosition).getId() + "");

        // Paired with hideLoading in both callbacks, so the loading indicator closes on success
        // and on error.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====设置坐骑==", "=onError=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====设置坐骑onSuccess==", "==" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 0 means success; any other code leaves states unchanged and
                            // shows the server's msg as a toast.
                            if (jsonObject.getInt("code") == 0) {

                                // 修改条目的选中状态
                                for (int i = 0; i < listBeanList.size(); i++) {
                                    // Matches by id, not position: every entry with the chosen id
                                    // becomes state 1 and all others state 2. Example: tapping
                                    // index 2 whose id is 7 leaves the item with id 7 at state 1
                                    // and the rest at 2. ItemPosition is read when the response
                                    // arrives, not when the tap happened.
                                    if (listBeanList.get(i).getId() == listBeanList.get(ItemPosition).getId()) {
                                        listBeanList.get(i).setState(1);
                                    } else {
                                        listBeanList.get(i).setState(2);
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            // Unparseable JSON or a missing code or msg field only prints the
                            // stack trace; loading is already hidden.
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 取消默认坐骑
     */
    private void setFrameQXData() {


        // No mount id is sent; the cancel request names only the type.
        HttpParams params = new HttpParams();
        params.put("type", "1");

        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====取消默认头饰==", "=onError=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====取消默认onSuccess==", "==" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {

                                // With every state set to 2 no cell shows the highlight or check
                                // icon.
                                for (int i = 0; i < listBeanList.size(); i++) {
                                    listBeanList.get(i).setState(2);
                                }
                                baseRVAdapter.notifyDataSetChanged();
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
     * 获取坐骑数据
     */
    private void getMountData() {

        HttpParams params = new HttpParams();
        params.put("type", "1");

        // Only type is sent; pageno and pagesize are not part of the request. No showLoading here,
        // but both callbacks still call hideLoading.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====我的坐骑列表onError==", "==" + e.getMessage());
                        // Ends whichever spinner matches the current page: refresh for page 1,
                        // load-more otherwise.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }

                        }
                        // Any request failure swaps the state layout to its no-network view, whose
                        // retry button calls refreshClick.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====我的坐骑列表onSuccess==", "==" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The body is parsed a second time with Gson, after the code
                                // check, to get typed list entries.
                                MyMountDataBean myStoreDataBean = gson.fromJson(s, MyMountDataBean.class);
                                List<MyMountDataBean.DataBean.ListBean> list = myStoreDataBean.getData().getList();
                                // Page 1 clears and refills the list. Other pages append, and an
                                // empty page first marks that there is no more data.
                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // check() touches smartrefreshlayout without its own null check,
                                // so it runs only while the views are still bound.
                                if (smartrefreshlayout != null) {
                                    check();
                                }

                            } else {
                                // A non-zero code still ends the spinner and shows the msg, but
                                // the list and adapter stay as they were.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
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
     * Chooses what to show from the adapter's item count: 0 hides the refresh layout and shows the
     * empty view; 1 or more hides the state layout and shows the list. Example: a page-1 response
     * with an empty list leaves the count at 0, so the empty view appears.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }


}
