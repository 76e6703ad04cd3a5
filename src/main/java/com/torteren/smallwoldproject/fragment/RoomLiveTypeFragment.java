/*
 * Shows one category of live rooms as a three-column grid, loaded 20 at a time from the
 * room-by-category endpoint. getFragment stores the category in the arguments, initData copies it
 * into RoomType, and initView sets up the grid, the refresh listeners and the adapter before it
 * requests page 1. A response either replaces the list (page 1) or appends to it; the adapter then
 * redraws and check() switches between the grid and the empty view. pageno is the cursor shared by
 * the load-more listener and both response handlers, which step it back when a later page fails.
 * Tapping a room opens the host screen when the saved login code equals the room's code, and the
 * viewer screen otherwise.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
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

public class RoomLiveTypeFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Category id sent as catid. Before initData sets it, the request would send the text "null",
     * because the value is joined to an empty string.
     */
    String RoomType;
    @BindView(R.id.recy_videolive)
    RecyclerView recy_videolive;
    /**
     * Page cursor, starting at 1. A value of 1 makes the response replace the list, and higher
     * values make it append.
     */
    private int pageno = 1;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Rows that onBind reads by position. The response handlers clear this list or extend it.
     */
    private List<VideoLiveRoomDataBean.DataBean> listBeansVideoRoom = new ArrayList<>();
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Obtained in onCreate from TRTCVoiceRoom.sharedInstance, using the host activity.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Factory that puts the category into the arguments Bundle, which the framework keeps when it
     * re-creates the fragment. initData reads it back under the same "RoomType" key.
     */
    public static RoomLiveTypeFragment getFragment(String roomType) {
        Bundle bundle = new Bundle(); ///创建bundle对象
        bundle.putString("RoomType", roomType);
        RoomLiveTypeFragment zhuceFragmentUserName = new RoomLiveTypeFragment();
        zhuceFragmentUserName.setArguments(bundle);
        return zhuceFragmentUserName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_live_type;
    }

    @Override
    protected void initData() {
        // Reads the key written by getFragment. This has to run before the first getVideoLiveData
        // call in initView, so that catid carries the category.
        RoomType = getArguments().getString("RoomType");
    }

    @Override
    protected void initView() {
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recy_videolive.setLayoutManager(linearLayoutManager1);
        // Pull-down refresh is switched off, so page 1 comes from the getVideoLiveData call at the
        // end of initView. Load-more stays available.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the cursor back to 1 makes the response handler clear the list instead
                // of appending to it.
                pageno = 1;
                getVideoLiveData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request is made. On failure it is rolled back,
                // so the next load-more asks for the same page again.
                pageno++;
                getVideoLiveData();
                // This runs as soon as the request is queued, so it sees the list as it was before
                // this page arrives. The success handler calls check() again once the data is in.
                check();
            }
        });
        // Each cell reads its room from listBeansVideoRoom by position. notifyDataSetChanged
        // rebinds every cell after the list changes, which refreshes the position each click
        // listener captures.
        baseRVAdapter = new BaseRVAdapter<VideoLiveRoomDataBean.DataBean>(getActivity(), listBeansVideoRoom) {
            @Override
            public void onBind(@NonNull BaseViewHolder holder, final int position) {
                Round10ImageView iv_videoImage = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                TextView tv_peopleNum = holder.getTextView(R.id.tv_peopleNum);
                TextView tv_VideoRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                TextView tv_roomPeoplName = holder.getTextView(R.id.tv_roomPeoplName);

                // Joining to an empty string turns a null field into the text "null" instead of
                // passing null on. The text fields below use the same step.
                HelperGlide.loadImg(getActivity(), "" + listBeansVideoRoom.get(position).getRoomimg(), iv_videoImage);
                tv_peopleNum.setText(listBeansVideoRoom.get(position).getOnlinenum() + "人");
                tv_roomPeoplName.setText("" + listBeansVideoRoom.get(position).getNick());
                tv_VideoRoomName.setText("" + listBeansVideoRoom.get(position).getRoomname());

                holder.getView(R.id.ll_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The default is empty, so a user with no saved code never matches a room
                        // whose code is non-empty. For example, a saved "" against room code 42
                        // takes the viewer branch.
                        String strLoginCode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                        // The flag is reset to false before either screen is launched, for hosts
                        // and viewers alike.
                        SharedPreferencesUtils.saveBoolean(getActivity(), "Save_Master_isOnline", false);
                        // The room code is joined to "" first, so the comparison is text against
                        // text whatever type the code has.
                        if (strLoginCode.equals("" + listBeansVideoRoom.get(position).getTengxuncode())) { //是主播
                            Intent it = new Intent(getActivity(), VideoLiveRoomMasterActivity.class);
                            // Both branches pass the same two extras, room id and room code, as
                            // strings.
                            it.putExtra("userRoomId", "" + listBeansVideoRoom.get(position).getId());
                            it.putExtra("tengxunCode", "" + listBeansVideoRoom.get(position).getTengxuncode());
                            startActivity(it);
                        } else { //是观众
                            Intent it = new Intent(getActivity(), VideoLiveRoomAudienceActivity.class);
                            it.putExtra("userRoomId", "" + listBeansVideoRoom.get(position).getId());
                            it.putExtra("tengxunCode", "" + listBeansVideoRoom.get(position).getTengxuncode());
                            startActivity(it);
                        }
                    }
                });
            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_live_tabitem_layout;
            }
        };
        recy_videolive.setAdapter(baseRVAdapter);
        getVideoLiveData();
    }

    /**
     * Posts to the create-room endpoint with an access token and a timestamp. It shows the loading
     * indicator, which both callbacks hide again. On a non-zero code the server's msg is shown as
     * a toast.
     */
    private void getCreatVoiceLiveData(int roomId) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_tencentCreateRoom)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====创建腾讯IM直播群=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====创建腾讯IM直播群=Oneo==", RoomType + "===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests page pageno of category RoomType, 20 rooms per page, and merges the result into
     * listBeansVideoRoom. Both callbacks close the animation that matches pageno: the header for
     * page 1 and the footer for later pages.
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
                        // Example: a load-more moves pageno from 2 to 3 and the request fails. The
                        // cursor drops back to 2 and the footer closes. Page 1 has no earlier page
                        // to return to.
                        if (pageno == 1) {
                            // The binding's unbind() sets mRefreshLayout and stateLayout to null,
                            // so callbacks that arrive after that skip these view calls.
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                        } else {
                            pageno--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        }
                        // This sets only the content of the state view. Its visibility stays as
                        // check() last left it.
                        if (stateLayout != null) stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====直播房间=Oneo==", RoomType + "===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 is taken as data. The whole body is then parsed a second
                            // time, by Gson, into the room bean.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                VideoLiveRoomDataBean data = gson.fromJson(s, VideoLiveRoomDataBean.class);
                                List<VideoLiveRoomDataBean.DataBean> listData = data.getData();
                                // Page 1 replaces the list's contents instead of adding to them.
                                if (pageno == 1) {
                                    listBeansVideoRoom.clear();
                                    listBeansVideoRoom.addAll(listData);
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                                } else {
                                    // An empty later page tells the footer there is no more data.
                                    // pageno still counts the empty page.
                                    if (listData.size() == 0) {
                                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    listBeansVideoRoom.addAll(listData);
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                }
                                // Every cell is redrawn after a replace or an append. check() then
                                // uses the new item count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                // A non-zero code steps the page back just as a network error
                                // does, then shows the server's msg.
                                if (pageno == 1) {
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                                } else {
                                    pageno--;
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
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
     * When getItemCount() is 0, hides the refresh layout (and with it load-more) and shows the
     * empty view. Otherwise it shows the grid and hides the state view.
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
