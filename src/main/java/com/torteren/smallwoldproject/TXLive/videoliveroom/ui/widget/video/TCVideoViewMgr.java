/*
 * Keeps a fixed pool of TCVideoView windows, in the order given at construction, and maps user IDs
 * onto them through each view's userId field. applyVideoView reuses a user's window or claims a
 * free one and shows it. recycle clears the ID, hides the kick button and hides the window. The PK
 * window is cached separately in mPKUserView and survives recycling of single users. Only
 * clearPKView or the recycle-all overload drops it.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦小窗分配：连麦用户进来时分到一个空闲小窗，离开时收回。
 * PK 时，对方主播就是占着小窗的那个用户，getPKUserView 返回它的小窗；
 * 这个小窗在 clearPKView 之前不变（对方主播先离开也一样），调用方据此把 PK 画面挪回原处。
 */
public class TCVideoViewMgr {

    private final List<TCVideoView> mVideoViews = new ArrayList<>();
    /**
     * Cached PK window. It is null until getPKUserView first finds one, and again after
     * clearPKView or recycleVideoView().
     */
    private TCVideoView mPKUserView;

    /**
     * Every view starts free and hidden, with the shared listener attached. Null entries and a
     * null list are skipped, and a null list leaves an empty pool.
     */
    public TCVideoViewMgr(List<TCVideoView> videoViews, TCVideoView.OnRoomViewListener listener) {
        if (videoViews != null) {
            for (TCVideoView view : videoViews) {
                if (view != null) {
                    view.setOnRoomViewListener(listener);
                    view.userId = null;
                    view.setVisibility(View.GONE);
                    mVideoViews.add(view);
                }
            }
        }
    }

    /**
     * 该用户已有小窗时返回原小窗，否则给一个空闲的并显示出来；没有空闲小窗时返回 null。
     */
    public TCVideoView applyVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        // The first pass looks for an existing assignment, so calling apply again for the same
        // user never takes a second window.
        for (TCVideoView view : mVideoViews) {
            if (userId.equals(view.userId)) {
                return view;
            }
        }
        // The second pass claims the first free window in list order. For example, with windows A,
        // B and C where B is held, a new user gets A.
        for (TCVideoView view : mVideoViews) {
            if (view.userId == null) {
                view.userId = userId;
                view.setVisibility(View.VISIBLE);
                return view;
            }
        }
        return null;
    }

    public void recycleVideoView(String userId) {
        if (userId == null) {
            return;
        }
        // Scans the whole pool rather than stopping at the first match, so every window carrying
        // this ID is freed.
        for (TCVideoView view : mVideoViews) {
            if (userId.equals(view.userId)) {
                recycle(view);
            }
        }
    }

    public void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            recycle(view);
        }
        // Also drops the cached PK window, which the single-user overload leaves in place.
        mPKUserView = null;
    }

    /**
     * PK 对方主播的小窗：第一次调用时取第一个有人的小窗（都没人时取第一个），clearPKView 之前一直返回它。
     */
    public TCVideoView getPKUserView() {
        // The result is cached on first use. With windows A and B where only B is held, the first
        // call returns B, and it keeps returning B even after B's user is recycled. With every
        // window free it falls back to the first one. With an empty pool it returns null and tries
        // again on the next call.
        if (mPKUserView == null) {
            for (TCVideoView view : mVideoViews) {
                if (view.userId != null) {
                    mPKUserView = view;
                    break;
                }
            }
            if (mPKUserView == null && !mVideoViews.isEmpty()) {
                mPKUserView = mVideoViews.get(0);
            }
        }
        return mPKUserView;
    }

    public void clearPKView() {
        mPKUserView = null;
    }

    private void recycle(TCVideoView view) {
        view.userId = null;
        view.showKickoutBtn(false);
        view.setVisibility(View.GONE);
    }
}
