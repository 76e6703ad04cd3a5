/*
 * Lists the live rooms of one category in a two-column grid, loaded 20 at a time from the
 * room-by-category endpoint with the same request parameters as RoomLiveTypeFragment. The category
 * goes from getFragment through the arguments into RoomType in initData. initView then builds the
 * grid, the listeners and the adapter, and requests page 1. A response replaces the list on page 1
 * or appends to it on later pages, and check() then chooses between the grid and the empty view.
 * pageno is shared by the load-more listener and both callbacks, which step it back when a later
 * page fails. A tapped room needs a saved login code and is then passed to getRoomType.
 */
package com.torteren.smallwoldproject.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.VideoLiveRoomDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRoomLiveFragment extends BaseFragment {
    /**
     * Category id, set by initData and sent as catid.
     */
    String RoomType;
    @BindView(R.id.recy_videolive_view)
    RecyclerView recy_videolive_view;
    private BaseRVAdapter baseRVAdapter;
    private List<VideoLiveRoomDataBean.DataBean> listBeansVideoRoom = new ArrayList<>();
    /**
     * Page cursor, starting at 1. A value of 1 replaces the list, and higher values append to it.
     */
    private int pageno = 1;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The framework re-creates fragments through a public no-argument constructor. That is why the
     * category travels in the arguments rather than as a constructor parameter.
     */
    public VideoRoomLiveFragment() {
    }

    public static VideoRoomLiveFragment getFragment(String roomType) {
        Bundle bundle = new Bundle(); ///创建bundle对象
        bundle.putString("RoomType", roomType);
        VideoRoomLiveFragment zhuceFragmentUserName = new VideoRoomLiveFragment();
        zhuceFragmentUserName.setArguments(bundle);
        return zhuceFragmentUserName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_room_live;
    }

    @Override
    protected void initData() {
        // Reads the key that getFragment writes. It must be set before the first request so that
        // catid carries the category.
        RoomType = getArguments().getString("RoomType");
    }

    @Override
    protected void initView() {
        // Two columns, vertical scrolling.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recy_videolive_view.setLayoutManager(linearLayoutManager1);
        // Pull-down refresh is off, so page 1 comes from the getVideoLiveData call at the end of
        // initView.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno = 1;
                getVideoLiveData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and restored on error, so a failed page is
                // requested again by the next load-more.
                pageno++;
                getVideoLiveData();
                // Runs against the list as it stands before this page returns. The success handler
                // calls check() again once the data is in.
                check();
            }
        });
        baseRVAdapter = new BaseRVAdapter<VideoLiveRoomDataBean.DataBean>(getActivity(), listBeansVideoRoom) {
            @Override
            public void onBind(@NonNull BaseViewHolder holder, final int position) {

                Round10ImageView iv_videoImage = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                TextView tv_PeoNum = holder.getTextView(R.id.tv_PeoNum);
                TextView tv_VideoRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                TextView tv_CityName = holder.getTextView(R.id.tv_CityName);

                HelperGlide.loadImg(getActivity(), "" + listBeansVideoRoom.get(position).getRoomimg(), iv_videoImage);
                tv_PeoNum.setText(listBeansVideoRoom.get(position).getOnlinenum() + "人");
                // The city text is set only when the field is non-null. A null leaves whatever
                // text the view already shows.
                if (listBeansVideoRoom.get(position).getShi() != null) {
                    tv_CityName.setText("" + listBeansVideoRoom.get(position).getShi());
                }
                tv_VideoRoomName.setText("" + listBeansVideoRoom.get(position).getRoomname());

                holder.getView(R.id.rl_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strLoginCode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                        // With no saved login code, the tap shows a toast and opens no room.
                        if (strLoginCode.isEmpty()) {
                            ToastshowUtils.showToastSafe("请您登录后再操作!");
                        } else {
                            // The room id and code are joined to "" to make strings, then passed
                            // on together with the login code.
                            getRoomType("" + listBeansVideoRoom.get(position).getId(), "" + listBeansVideoRoom.get(position).getTengxuncode(), strLoginCode);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_video_live_item_layout;
            }

        };
        recy_videolive_view.setAdapter(baseRVAdapter);
        getVideoLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only writes a log line. The list is not reloaded on resume.
        Log.i("VideoRoomLiveFragment", "onResume执行了");
    }

    /**
     * Fetches page pageno of RoomType, 20 rooms per page, and merges it into listBeansVideoRoom.
     * Both callbacks end the header animation for page 1 and the footer animation for later pages.
     */
    private void getVideoLiveData() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat)
                .params("catid", "" + RoomType)
                .params("pageno", "" + pageno)
                .params("pagesize", "20")
                .params("type", "2")
                ;
        request.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====直播房间=onError==", e.getMessage() + "==");
                        // Example: a failed page 3 closes the footer and sets pageno back to 2, so
                        // the next load-more asks for page 3 again. Page 1 has no earlier page to
                        // return to.
                        if (pageno == 1) {
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                        } else {
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                            pageno--;
                        }
                        // Changes only the content of the state view. Its visibility stays as
                        // check() last left it.
                        if (stateLayout != null) stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On code 0, Gson parses the body a second time into the room bean.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                VideoLiveRoomDataBean data = gson.fromJson(s, VideoLiveRoomDataBean.class);
                                List<VideoLiveRoomDataBean.DataBean> listData = data.getData();
                                if (pageno == 1) {
                                    listBeansVideoRoom.clear();
                                    listBeansVideoRoom.addAll(listData);
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                                } else {
                                    // An empty later page tells the footer there is no more data.
                                    // pageno still counts the empty page.
                                    if (listData.size() == 0) {
                                        if (mRefreshLayout != null)
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    listBeansVideoRoom.addAll(listData);
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                }
                                // Every cell is redrawn after a replace or an append. check() then
                                // uses the new count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                // Any other code steps the page back, as a network error does, and
                                // shows the server's msg.
                                if (pageno == 1) {
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                                } else {
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When getItemCount() is 0, the refresh layout (and its load-more) is hidden and the empty
     * view is shown. Otherwise the grid is shown and the state view is hidden.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            if (mRefreshLayout != null) mRefreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) stateLayout.setVisibility(View.GONE);
            if (mRefreshLayout != null) mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
