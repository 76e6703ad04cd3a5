/*
 * Lists the rooms in the signed-in user's footprint record, paging them from the server into a
 * vertical list of avatar, nickname and visit time rows. initView builds an inline adapter over
 * list and requests page 1; initData wires load-more, which advances pageno and fetches again.
 * getZujiList posts the user id, page and type, then replaces or appends list on success. check()
 * then chooses between the list and the empty view. Failures step pageno back so the same page is
 * requested again.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MineRoomBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.StateLayout;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * 我的-我的-我的足迹-房间页面
 */
public class RoomFragment extends BaseFragment {
    /**
     * Shared by the adapter and the fetch callback; changes show only after notifyDataSetChanged.
     */
    List<MineRoomBean.DataEntity> list=new ArrayList<>();
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    private BaseRVAdapter adapter;
    /**
     * 1 replaces the list, larger values append, and failures step it back by one.
     */
    private int pageno=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    protected void initView() {
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // The adapter is built over list itself, so onBind reads the same instance the fetch
        // fills.
        adapter=new BaseRVAdapter(getActivity(),list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_fragment_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView imageView = holder.itemView.findViewById(R.id.circle_image);
                // The avatar URL is loaded through HelperGlide into the rounded image view.
                HelperGlide.loadImg(getActivity(), list.get(position).getUsericon(), imageView);
                TextView tv_nicheng=holder.getTextView(R.id.tv_nicheng);
                // Nickname and visit time are set only when non-empty; otherwise the view keeps
                // its current text.
                if (!TextUtils.isEmpty(list.get(position).getUsernick())){
                    tv_nicheng.setText(list.get(position).getUsernick());
                }
                TextView tv_time=holder.getTextView(R.id.tv_time);
                if (!TextUtils.isEmpty(list.get(position).getFangwentime())){
                    // The visit time follows a fixed label and two spaces.
                    tv_time.setText("访问时间:  "+list.get(position).getFangwentime());
                }
            }
        };
        recy_hotView.setAdapter(adapter);
        //查询自己的轨迹
        getZujiList();
    }

    @Override
    protected void initData() {
        state_layout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {

            }
        });
        // Pull-to-refresh is off, so from the gesture only load-more reaches getZujiList.
        smartrefreshlayout.setEnableRefresh(false);
        //刷新
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageno=1;
        });
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // E.g. page 2 becomes 3 here; a failed fetch drops it back to 2.
            pageno++;
            getZujiList();
        });
    }
    /**
     * With no items the list is hidden and the empty view shown; otherwise the reverse.
     */
    private void check() {
        if (adapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (state_layout != null) {
                state_layout.setVisibility(View.VISIBLE);
                state_layout.showEmptyView();
            }
        } else {
            if (state_layout != null) {
                state_layout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
    private void getZujiList() {
        HttpParams params=new HttpParams();
        // Sends the signed-in user's id and the current page as strings, with an access token and
        // timestamp on the post.
        params.put("userid",""+userDataBean.getUserId());
        params.put("pageno",""+pageno);
        params.put("leixing","2");//2=房间
        EasyHttp.post(BaseNetWorkAllApi.APP_ZuJi).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====动态列表=onError==", e.getMessage() +"==");
                // On page 1 only the refresh is finished; later pages step pageno back so the next
                // load-more asks for the same page.
                if (pageno == 1) {
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    pageno--;
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                if (state_layout!=null){
                    // Any error shows the no-network view.
                    state_layout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Code 0 is the only success: page 1 replaces list, later pages append, e.g.
                    // 20 rows plus a page of 5 gives 25.
                    if (jsonObject.getInt("code") == 0) {
                        MineRoomBean bean=new Gson().fromJson(s,MineRoomBean.class);
                        List<MineRoomBean.DataEntity> templist=bean.getData();
                        if (pageno == 1) {//第一页和刷新
                            list.clear();
                            list.addAll(templist);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            //加载更多时没有数据
                            if (templist.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            list.addAll(templist);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Redraws the whole list, then updates the empty state from the new count.
                        adapter.notifyDataSetChanged();
                        check();
                    } else {
                        // A nonzero code steps the page back as an error does and shows the
                        // server's msg as a toast.
                        if (pageno==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }
                        }else{
                            pageno--;
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
