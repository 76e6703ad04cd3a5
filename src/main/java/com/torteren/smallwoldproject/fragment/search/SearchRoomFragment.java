/*
 * Shows a paged list of rooms that match a search text and opens the chosen room as host or
 * audience. getSearChRoomData, the retry button, pull-to-refresh and load-more all end in
 * getSearchData, which posts pageNum and sousuoContent. Its callback replaces or appends to
 * dataBeansRoom, the list the adapter renders. pageNum is shared by the listeners and the
 * callback: its value when the reply arrives decides replace or append, and whether finishRefresh
 * or finishLoadMore ends the gesture. check() then switches between the empty state and the list.
 * initView must run first, because it creates baseRVAdapter, which the callback and check() use.
 */
package com.torteren.smallwoldproject.fragment.search;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.smallwoldproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomMasterActivity;
import com.torteren.smallwoldproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.SearchRoomDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRoomFragment extends BaseFragment {
    @BindView(R.id.recy_SearchView)
    RecyclerView recy_SearchView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * This is the page last requested, starting at 1. On page 1 the reply replaces the list; on
     * any higher page it is appended.
     */
    private int pageNum = 1;
    /**
     * This list is handed to the adapter and is cleared and filled in place, so the adapter keeps
     * reading the same instance.
     */
    private List<SearchRoomDataBean.DataBean> dataBeansRoom = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * The search text sent as the sousuo parameter. It stays null until getSearChRoomData runs,
     * and in that case the request sends the text "null".
     */
    private String sousuoContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_room;
    }

    @Override
    protected void initView() {
        recy_SearchView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The state view's retry action restarts from page 1 with the current search text and
        // shows the loading view while it waits.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();
                pageNum = 1;
                getSearchData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Pull-to-refresh reloads page 1. The reply then replaces the list and ends the gesture
        // with finishRefresh.
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getSearchData();

            }
        });
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. A failed load-more steps it
                // back, so the next load-more asks for the same page again.
                pageNum++;
                getSearchData();
                // check() runs right after the request is sent, so it sees the list as it was
                // before the reply. The reply calls check() again.
                check();
            }
        });
        // Each row reads dataBeansRoom by position, both when it is bound and when it is clicked.
        baseRVAdapter = new BaseRVAdapter<SearchRoomDataBean.DataBean>(getActivity(), dataBeansRoom) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.search_layout_item;
            }

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                final Round10ImageView iv_ImageLeft = (Round10ImageView) holder.getView(R.id.iv_ImageLeft);
                TextView tv_Name = holder.getTextView(R.id.tv_Name);
                TextView tv_idShow = holder.getTextView(R.id.tv_idShow);
                ImageView iv_zhibozhuantai = holder.getImageView(R.id.iv_zhibozhuantai);
                TextView tv_zhibozhong = holder.getTextView(R.id.tv_zhibozhong);
                // Appending "" turns each value into text, so a null image or name becomes the
                // string "null" instead of a null argument.
                HelperGlide.loadImg(getActivity(), dataBeansRoom.get(position).getRoomimg() + "", iv_ImageLeft);
                tv_Name.setText(dataBeansRoom.get(position).getRoomname() + "");
                tv_idShow.setText("房间ID：" + dataBeansRoom.get(position).getRoomcode());

                // A kbzhuangtai of 1 shows the live marker and its text, and any other value hides
                // both. Both branches are needed because holders are reused and may still show the
                // marker from an earlier row.
                if (dataBeansRoom.get(position).getKbzhuangtai() == 1) {
                    iv_zhibozhuantai.setVisibility(View.VISIBLE);
                    tv_zhibozhong.setVisibility(View.VISIBLE);
                } else {
                    iv_zhibozhuantai.setVisibility(View.GONE);
                    tv_zhibozhong.setVisibility(View.GONE);
                }
                holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A kbzhuangtai of 2 only shows a toast. Every other value goes on to open
                        // a room.
                        if (dataBeansRoom.get(position).getKbzhuangtai() == 2) {
                            ToastshowUtils.showToastSafe("主播未上线");
                            return;

                        } else {
                            // The stored logincode decides the role: if it equals the room's
                            // tengxuncode as text, the user gets the host screen, otherwise the
                            // audience screen. For example, logincode "123" and tengxuncode 123
                            // give "123".equals("123") and open the host activity.
                            String string = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                            // xingzhi 1 selects the voice room pair and 2 the video room pair. Any
                            // other value makes the click do nothing.
                            if (dataBeansRoom.get(position).getXingzhi() == 1) {
                                if (string.equals(dataBeansRoom.get(position).getTengxuncode() + "")) {
                                    // The login code is passed as tengxunCode here. The check
                                    // above makes it equal to the room's code, so it carries the
                                    // same value as in the other branches.
                                    startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class).putExtra("userRoomId", dataBeansRoom.get(position).getId() + "").putExtra("tengxunCode", string + ""));
                                } else {
                                    startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class).putExtra("userRoomId", dataBeansRoom.get(position).getId() + "").putExtra("tengxunCode", dataBeansRoom.get(position).getTengxuncode() + ""));
                                }

                            } else if (dataBeansRoom.get(position).getXingzhi() == 2) {
                                if (string.equals(dataBeansRoom.get(position).getTengxuncode() + "")) {
                                    startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class).putExtra("userRoomId", dataBeansRoom.get(position).getId() + "").putExtra("tengxunCode", dataBeansRoom.get(position).getTengxuncode() + ""));
                                } else {
                                    startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class).putExtra("userRoomId", dataBeansRoom.get(position).getId() + "").putExtra("tengxunCode", dataBeansRoom.get(position).getTengxuncode() + ""));
                                }

                            }

                        }
                    }
                });
            }
        };
        recy_SearchView.setAdapter(baseRVAdapter);
        // This runs while the list is still empty, so the fragment opens on the empty view until a
        // search returns rows.
        check();

    }

    /**
     * Stores the search text for later pages and fetches its page 1.
     */
    public void getSearChRoomData(String et_contentVideo) {
        sousuoContent = et_contentVideo;
        pageNum = 1;
        getSearchData();

    }

    /**
     * Posts the current page and search text to the room search endpoint with a token and
     * timestamp added. It then settles the result on pageNum: page 1 ends a refresh, and later
     * pages end a load-more.
     */
    private void getSearchData() {
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        params.put("sousuo", sousuoContent + "");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_updatesearchRoom);
        post.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====房间搜索onError==", "==" + e.getMessage());
                // pageNum still holds the page this request asked for, which tells a first-page
                // request from a load-more.
                if (pageNum == 1) {
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.finishRefresh(true);
                    }
                } else {
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.finishLoadMore();
                    }
                    pageNum--;
                }
                // The null check is needed because unbind() may have cleared the field before this
                // reply arrives.
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();

                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====房间搜索onSuccess==", "==" + s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only code 0 carries data. The reply is parsed again with Gson into
                    // SearchRoomDataBean to reach the list.
                    if (code == 0) {
                        SearchRoomDataBean searchRoomDataBean = new Gson().fromJson(s, SearchRoomDataBean.class);
                        List<SearchRoomDataBean.DataBean> data = searchRoomDataBean.getData();
                        // Page 1 discards earlier results, so a new search or refresh never mixes
                        // with the previous list.
                        if (pageNum == 1) {
                            dataBeansRoom.clear();
                            dataBeansRoom.addAll(data);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh(true);
                            }
                        } else {
                            // An empty later page marks the results as exhausted. It is still
                            // appended, which adds nothing.
                            if (data.size() == 0) {
                                if (smartrefreshlayout_atten != null) {
                                    smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeansRoom.addAll(data);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }
                        }
                        // One full redraw covers both the replace and the append case.
                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // For paging, a non-zero code is handled like a network failure: the
                        // gesture is ended and a load-more page is given back.
                        if (pageNum == 1) {
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }
                            pageNum--;
                        }
                        // Code 1001 also logs the user out through BaseActivity before the server
                        // message is shown.
                        if (code == 1001) {
                            BaseActivity.logout(getActivity());
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Re-checks empty versus list now that the data or the paging state has
                    // changed.
                    check();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    // Shows the empty view when there are no results, otherwise the list
    private void check() {
        // With zero items the refresh layout is hidden and the empty view is shown in place of the
        // list.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout_atten.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.VISIBLE);
            }

        }
    }


}
