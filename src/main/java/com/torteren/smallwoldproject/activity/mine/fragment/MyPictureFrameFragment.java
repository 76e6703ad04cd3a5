/*
 * Shows the user's headwear items (request type "2") in a three-column grid, lets the user make
 * one item the default or cancel the default, and passes the default item's picture to the host
 * activity. getFrameData posts to the list endpoint and, on code 0, parses the reply with Gson
 * into listBeanList, which the adapter reads directly. Pull-to-refresh, load-more, the state
 * layout's retry button and initView all lead into getFrameData. Tapping an item stores its index
 * in ItemPosition. Then setFrameData or setFrameQXData posts the change, and on success rewrites
 * every item's state, with 1 drawn as selected and 2 as plain, and redraws the grid. check() shows
 * either the list or the empty view, depending on the adapter's item count.
 */
package com.torteren.smallwoldproject.activity.mine.fragment;

import android.content.Context;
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
import com.torteren.smallwoldproject.bean.MyPictureFrameBean;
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

public class MyPictureFrameFragment extends BaseFragment
{
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Index of the last tapped item, -1 until the first tap. setFrameData reads it when it builds
     * its request, so it has to be set before that call.
     */
    private int ItemPosition=-1;
    /**
     * pageno decides, in getFrameData's callbacks, whether a reply replaces the list (1) or is
     * appended to it (any other value).
     */
    private int pageno=1 , pagesize = 20 ;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than reassigned; a new list would not be seen by the adapter.
     */
    private List<MyPictureFrameBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    private HeadFramListener headFramListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements HeadFramListener,
        // so any activity hosting this fragment must implement it.
        headFramListener = (HeadFramListener) getActivity();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_picture_frame;
    }
    /**
     * Receives the getGoodpic value of an item whose state is 1, once each time that item is bound
     * in onBind.
     */
    public interface HeadFramListener
    {
        void sendHeadFramValue(String s);
    }

    @Override
    protected void initView()
    {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the whole list and end the refresh
                // animation.
                pageno = 1;
                getFrameData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This also loads page 1. It ends the load-more animation and runs check against
                // the current list right away, before the request returns.
                pageno = 1;
                getFrameData();
                refreshLayout.finishLoadMore();
                check();
            }
        });
        // The retry button shows the loading view and reloads page 1. loginClick has no action
        // here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageno = 1;
                getFrameData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // The adapter holds listBeanList and binds every row from it by position.
        baseRVAdapter = new BaseRVAdapter(getActivity(),listBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                // Appending "" turns a null picture or name into the text "null" instead of
                // passing null on.
                HelperGlide.loadImg(getActivity(),listBeanList.get(position).getGoodpic()+"",iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getGoodname()+"");
                // Example: with states [2,1,2] only index 1 gets the selected background and
                // visible check icon, and its picture is sent to the host each time it is bound.
                // Any value other than 1 is drawn plain with the icon hidden.
                if (listBeanList.get(position).getState() == 1)
                {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    headFramListener.sendHeadFramValue(listBeanList.get(position).getGoodpic());
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                }else
                {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView tv_imageTime = holder.getTextView(R.id.tv_imageTime);
                tv_imageTime.setVisibility(View.VISIBLE);
                tv_imageTime.setText(listBeanList.get(position).getShengyutime()+"");
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Stored before either request, because setFrameData looks up the item id
                        // through ItemPosition.
                        ItemPosition = position;
                        // A tap on an unselected item makes it the default, and a tap on the
                        // selected one cancels the default, so tapping toggles.
                        if (listBeanList.get(position).getState() != 1)
                        {
                            setFrameData();
                        }else
                        {
                            setFrameQXData();
                        }
                        // This redraws at once, but the states are unchanged until a request
                        // succeeds and its callback redraws again.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyview_react .setAdapter(baseRVAdapter);
        showLoading();
        getFrameData();
    }

    /**
     * 设置为默认头饰
     */
    private void setFrameData()
    {
        // Sends type 2 and the tapped item's id as dressupid. The spinner started next is hidden
        // in both callbacks.
        HttpParams params = new HttpParams();
        params.put("type","2");
        params.put("dressupid",listBeanList.get(ItemPosition).getId()+"");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====设置头饰==","=onError="+e.getMessage());
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====设置头饰onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code ==0)
                            {
                                // Example: ids [5,8,9] with ItemPosition 1 give states [2,1,2].
                                // Every item whose id equals the tapped one's gets 1, so duplicate
                                // ids would all be marked.
                                for (int i = 0; i < listBeanList.size(); i++)
                                {
                                    if (listBeanList.get(i).getId() == listBeanList.get(ItemPosition).getId())
                                    {
                                        listBeanList.get(i).setState(1);
                                    }else
                                    {
                                        listBeanList.get(i).setState(2);
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            }else
                            {
                                // A nonzero code shows the server's msg as a toast and leaves the
                                // states as they were. A missing "code" or "msg" key throws
                                // JSONException, which is only printed.
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
    *取消默认头饰
    */
    private void setFrameQXData()
    {
        // Only type is sent, with no item id. On success every item is set to 2, so nothing is
        // left selected.
        HttpParams params = new HttpParams();
        params.put("type","2");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====取消默认头饰==","=onError="+e.getMessage());
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====取消默认onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code ==0)
                            {
                                for (int i = 0; i < listBeanList.size(); i++)
                                {
                                    listBeanList.get(i).setState(2);
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            }else
                            {
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 获取我的头饰列表
     */
    private void getFrameData()
    {
        // The request carries only type. pageno is not sent and only decides how the reply is
        // merged.
        HttpParams params = new HttpParams();
        params.put("type","2");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====我的头饰列表onError==","=="+e.getMessage());
                        // On failure, the refresh or load-more animation matching pageno is ended
                        // and the no-network view is shown. The null checks cover replies that
                        // arrive after unbind has cleared the view fields.
                        if (pageno == 1)
                        {
                            if (smartrefreshlayout != null)
                            {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else
                        {
                            if (smartrefreshlayout != null)
                            {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null)
                        {
                            stateLayout.showNoNetworkView();
                        }
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====我的头饰列表onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code==0)
                            {
                               // Gson maps the whole reply onto MyPictureFrameBean, and the items
                               // are read from data.list.
                               MyPictureFrameBean myPictureFrameBean = new Gson().fromJson(s,MyPictureFrameBean.class);
                               List<MyPictureFrameBean.DataBean.ListBean> list = myPictureFrameBean.getData().getList();
                                // On page 1 the list is replaced. On other pages the items are
                                // appended, and an empty page marks load-more as having no more
                                // data.
                                if (pageno == 1)
                                {
                                    listBeanList.clear();
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null)
                                    {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else
                                {
                                    if (list.size() == 0)
                                    {
                                        if (smartrefreshlayout != null)
                                        {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null)
                                    {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // check is skipped once the views are unbound, because it uses
                                // smartrefreshlayout without its own null check.
                                if (smartrefreshlayout != null)
                                {
                                    check();
                                }
                            }else
                            {
                                // A nonzero code ends the matching animation and shows msg as a
                                // toast. The current list is kept.
                                if (pageno == 1)
                                {
                                    if (smartrefreshlayout != null)
                                    {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else
                                {
                                    if (smartrefreshlayout != null)
                                    {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //无数据时显示空视图，否则显示列表
    private void check()
    {
        // With zero items the refresh layout is hidden and the state layout shows its empty view.
        // Otherwise the state layout is hidden and the list is shown.
        if (baseRVAdapter.getItemCount() == 0)
        {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null)
            {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else
        {
            if (stateLayout != null)
            {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null)
            {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
