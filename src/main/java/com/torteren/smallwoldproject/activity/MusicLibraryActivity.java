/*
 * Pages through the music library into one list and lets the user preview or add each entry. Three
 * pieces of state tie the callbacks together. pageno is set by refresh and load-more and walked
 * back by a failed load-more. playingMusicId is read by the row binder to mark the playing song,
 * and playMusic, stopMusic and the completion observer keep it in step with the audio manager.
 * roomMusicList decides whether a row still offers adding. Every change to this state ends in
 * notifyDataSetChanged, so the rows are always rebound from the current values.
 */
package com.torteren.smallwoldproject.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoom;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.audiosettingkit.RoomPlayMusicBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐库
 * 语音房调音台的“添加音乐”打开（extras dataBeanListMusic = 房间当前的音乐列表 RoomPlayMusicBean、identity、RoomId）。
 * 列出音乐库（App_getMusicList，分页）；点一首歌通过房间的音效管理器播放（房间里的人都听得到），再点停止；
 * “添加”把歌加进房间的音乐列表（App_getMusicList_addMusic），已在房间列表里的显示“已添加”。
 * 返回房间后房间在 onResume 里重新拉取房间音乐列表，调音台里就有新加的歌。离开本页时停掉正在放的歌。
 */
public class MusicLibraryActivity extends BaseActivity {
    @BindView(R.id.recyview_music)
    RecyclerView recyview_music;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Read from the RoomId extra in initData and sent as the roomid parameter by addRoomMusic.
     */
    private String roomId;
    /**
     * One-based number of the page last requested. Refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again. Example: pages 1 and 2 are
     * loaded, load-more sets 3, the request fails, and pageno returns to 2, so the next load-more
     * asks for page 3 again.
     */
    private int pageno = 1;
    /**
     * 房间已有的音乐（从房间带过来，添加成功后也加进来），用来显示“已添加”。
     */
    private List<RoomPlayMusicBean.DataBean> roomMusicList = new ArrayList<>();
    /**
     * Rows shown by the list, in server order. Page 1 replaces the contents and later pages are
     * appended. onBind reads this list by position and the same list is handed to the adapter, so
     * it is changed in place and never reassigned.
     */
    private List<RoomPlayMusicBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * Taken from the shared voice-room instance in initData. playMusic returns early when it is
     * null, and stopMusic then only resets the id.
     */
    private TXAudioEffectManager audioEffectManager;
    /**
     * 正在播放的音乐id，-1 表示没有在放。
     */
    private int playingMusicId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_library;
    }

    @Override
    protected void initData() {
        initTitle("音乐库", "", true);
        roomId = getIntent().getStringExtra("RoomId");
        // Entries are copied into roomMusicList, so later additions here do not alter the object
        // passed in. A missing extra or null data leaves the list empty, and every row then offers
        // adding.
        RoomPlayMusicBean dataBeanListMusic = (RoomPlayMusicBean) getIntent().getSerializableExtra("dataBeanListMusic");
        if (dataBeanListMusic != null && dataBeanListMusic.getData() != null) {
            roomMusicList.addAll(dataBeanListMusic.getData());
        }
        // Comes from the same shared voice-room instance the room uses, which is why a preview
        // started here goes through the room's audio.
        audioEffectManager = TRTCVoiceRoom.sharedInstance(this).getAudioEffectManager();
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, and the success handler then replaces the
                // list instead of appending to it.
                pageno = 1;
                getMusicListData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so getMusicListData asks for the next page. onError
                // and non-zero reply codes undo the increment.
                pageno++;
                getMusicListData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the error or empty view also restarts from page 1.
                stateLayout.showLoddingView();
                pageno = 1;
                getMusicListData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_music.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_music_library_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RoomPlayMusicBean.DataBean music = dataBeanList.get(position);
                // The empty-string prefix makes setText receive a String even when getName returns
                // null.
                holder.getTextView(R.id.tv_musicName).setText("" + music.getName());
                if (music.getSinger() != null && !music.getSinger().equals("")) {
                    holder.getTextView(R.id.tv_singer).setText(music.getSinger());
                } else {
                    holder.getTextView(R.id.tv_singer).setText("未知歌手");
                }
                TextView tv_playState = holder.getTextView(R.id.tv_playState);
                // Only the row whose id equals playingMusicId gets the playing label and colour.
                // Every other row is explicitly reset, because RecyclerView reuses row views that
                // may still show an earlier state.
                if (music.getId() == playingMusicId) {
                    tv_playState.setText("播放中");
                    tv_playState.setTextColor(Color.parseColor("#FF6699"));
                } else {
                    tv_playState.setText("播放");
                    tv_playState.setTextColor(Color.parseColor("#999999"));
                }
                TextView tv_addMusic = holder.getTextView(R.id.tv_addMusic);
                // The add state is recomputed on every bind for the same reuse reason. A row that
                // is already added has a disabled button.
                if (isRoomMusic(music.getId())) {
                    tv_addMusic.setText("已添加");
                    tv_addMusic.setEnabled(false);
                } else {
                    tv_addMusic.setText("添加");
                    tv_addMusic.setEnabled(true);
                }
                // Listeners are attached again on each bind and capture this row's music, so a
                // reused view never acts on an item it showed earlier.
                holder.getView(R.id.ll_musicItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playMusic(music);
                    }
                });
                tv_addMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rechecked against the current roomMusicList at tap time, not against the
                        // state captured at bind time.
                        if (!isRoomMusic(music.getId())) {
                            addRoomMusic(music);
                        }
                    }
                });
            }
        };
        recyview_music.setAdapter(baseRVAdapter);
        // The loading view is shown before the first request. Both callbacks of getMusicListData
        // hide it again.
        showLoading();
        getMusicListData();
    }

    /**
     * Linear scan by id, run for every bound row and every add tap. Duplicate entries in
     * roomMusicList do no harm, because only presence matters.
     */
    private boolean isRoomMusic(int musicId) {
        for (RoomPlayMusicBean.DataBean roomMusic : roomMusicList) {
            if (roomMusic.getId() == musicId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点一首歌：放这首（先停掉上一首）；点正在放的那首：停止。
     */
    private void playMusic(RoomPlayMusicBean.DataBean music) {
        // Without an audio manager a tap does nothing and the play labels stay unchanged.
        if (audioEffectManager == null) {
            return;
        }
        // Tapping the song that is playing turns it off. Any other tap first stops the current
        // song, so at most one preview plays at a time.
        if (music.getId() == playingMusicId) {
            stopMusic();
        } else {
            stopMusic();
            TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(music.getId(), music.getUrl());
            param.publish = true;
            // The observer is keyed by music id. It is registered before startPlayMusic and always
            // removed again, either by stopMusic or in the failure branch below.
            audioEffectManager.setMusicObserver(music.getId(), new TXAudioEffectManager.TXMusicPlayObserver() {
                @Override
                public void onStart(int id, int errCode) {
                }

                @Override
                public void onPlayProgress(int id, long curPtsMS, long durationMS) {
                }

                @Override
                public void onComplete(int id, int errCode) {
                    // The id check ignores a completion from a song that was already replaced or
                    // stopped. When the current song ends, the state is cleared and the rows are
                    // redrawn so the playing label disappears.
                    if (id == playingMusicId) {
                        stopMusic();
                        baseRVAdapter.notifyDataSetChanged();
                    }
                }
            });
            // playingMusicId is set only when the start call reports success. On failure it stays
            // at -1 from the stopMusic call above, so no row shows as playing.
            if (audioEffectManager.startPlayMusic(param)) {
                playingMusicId = music.getId();
            } else {
                audioEffectManager.setMusicObserver(music.getId(), null);
                ToastshowUtils.showToastSafe("播放失败");
            }
        }
        // Runs in every branch, so both the previously playing row and the newly playing row are
        // rebound.
        baseRVAdapter.notifyDataSetChanged();
    }

    private void stopMusic() {
        // The id is reset even when nothing was playing or the manager is missing. Calling
        // stopMusic twice is therefore harmless and always leaves the idle value -1.
        if (playingMusicId != -1 && audioEffectManager != null) {
            audioEffectManager.stopPlayMusic(playingMusicId);
            audioEffectManager.setMusicObserver(playingMusicId, null);
        }
        playingMusicId = -1;
    }

    //音乐库列表
    private void getMusicListData() {
        // pageno is sent as text. The reply's code field chooses the branch: 0 carries data, 1001
        // leads to logout, and any other code shows the server's msg.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getMusicList)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====音乐库=onError==", e.getMessage() + "==");
                finishRefreshOrLoad();
                // Undoes the load-more increment so the failed page is requested again. Page 1 is
                // never lowered, so pageno stays at least 1.
                if (pageno > 1) {
                    pageno--;
                }
                // The no-network view replaces the list only when no rows are shown yet. With rows
                // already on screen, a failure leaves them visible.
                if (stateLayout != null && dataBeanList.size() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====音乐库=onSuccess==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The same reply is parsed twice: JSONObject reads the code, and Gson
                        // reads the list.
                        RoomPlayMusicBean musicBean = new Gson().fromJson(s, RoomPlayMusicBean.class);
                        List<RoomPlayMusicBean.DataBean> list = musicBean.getData();
                        // A missing data array counts as an empty page. On page 1 it empties the
                        // list; on a later page it ends load-more.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (pageno == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                                // A refresh turns load-more back on after an earlier empty page
                                // had switched it off.
                                smartrefreshlayout.setNoMoreData(false);
                            }
                        } else {
                            dataBeanList.addAll(list);
                            if (smartrefreshlayout != null) {
                                // An empty later page marks the end of the library. Loading more
                                // stays off until the next refresh calls setNoMoreData(false).
                                if (list.size() == 0) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else if (code == 1001) {
                        // For code 1001 the spinner is stopped before logout is called, and the
                        // server's msg is shown afterwards.
                        finishRefreshOrLoad();
                        logout(MusicLibraryActivity.this);
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    } else {
                        finishRefreshOrLoad();
                        if (pageno > 1) {
                            pageno--;
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Runs after every parsed code, so an error reply on page 1 with no rows also
                    // ends on the empty view. A JSONException skips it.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //添加音乐到房间的音乐列表
    private void addRoomMusic(RoomPlayMusicBean.DataBean music) {
        // The loading view stays up until the reply arrives. Both callbacks hide it.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.App_getMusicList_addMusic)
                .params("roomid", "" + roomId)
                .params("musicid", "" + music.getId())
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure only the loading view is hidden. The row still offers adding.
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====添加音乐=onSuccess==", "===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The library item is added locally to mirror the server change, so the
                        // row switches to 已添加 without fetching the room list again.
                        roomMusicList.add(music);
                        baseRVAdapter.notifyDataSetChanged();
                        ToastshowUtils.showToastSafe("添加成功");
                    } else if (code == 1001) {
                        logout(MusicLibraryActivity.this);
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
     * pageno tells which gesture started the request: 1 means refresh, anything higher means
     * load-more. Callers must run this before lowering pageno. Otherwise a failed page 2 would
     * become 1 first and finish a refresh instead of the load-more.
     */
    private void finishRefreshOrLoad() {
        if (smartrefreshlayout == null) {
            return;
        }
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadMore();
        }
    }

    /**
     * 音乐库为空时显示空页面
     */
    private void check() {
        // Returns early when the bound views are gone. The adapter's item count decides the
        // result: with no items the list is hidden and the empty view is shown. Otherwise the list
        // comes back, even if the state view was showing an error before.
        if (smartrefreshlayout == null || stateLayout == null) {
            return;
        }
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        //离开音乐库时停掉试放的歌，回到房间由调音台播放
        stopMusic();
        // The preview is stopped before the base class runs its own teardown.
        super.onDestroy();
    }
}
