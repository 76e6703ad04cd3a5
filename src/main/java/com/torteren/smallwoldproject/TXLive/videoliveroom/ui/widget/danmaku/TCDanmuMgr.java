/*
 * Wraps a danmaku view that is attached later through setDanmakuView, which shows and starts it.
 * addDanmu then adds white 14sp text items at the view's current time, while pause, resume and
 * destroy forward lifecycle calls. Every method does nothing until a view is attached, and again
 * after destroy releases it.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * 视频房间的弹幕：把“昵称：内容”加到弹幕控件上，随页面暂停/恢复，页面销毁时释放。
 * 弹幕条目只带文字，头像不显示。
 */
public class TCDanmuMgr {

    private final Context mContext;
    private IDanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        if (mDanmakuView != null) {
            mDanmakuView.show();
            mDanmakuView.start();
        }
    }

    /**
     * The avatar argument is not used. A null name or text becomes an empty string, so when both
     * are null only the separator is shown.
     */
    public void addDanmu(String avatar, String name, String text) {
        if (mDanmakuView == null) {
            return;
        }
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.text = (name == null ? "" : name) + "：" + (text == null ? "" : text);
        danmaku.textColor = Color.WHITE;
        // 14sp is converted to pixels with the current display metrics, so the size follows the
        // system font scale.
        danmaku.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                mContext.getResources().getDisplayMetrics());
        // The item is timed at the view's current position, so it is scheduled now rather than at
        // the start of the timeline.
        danmaku.time = mDanmakuView.getCurrentTime();
        mDanmakuView.addDanmaku(danmaku);
    }

    public void resume() {
        // Checking isPaused first means repeated resume or pause calls do not act on the view
        // twice.
        if (mDanmakuView != null && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void pause() {
        if (mDanmakuView != null && !mDanmakuView.isPaused()) {
            mDanmakuView.pause();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Nulling the view after release turns every later call, including a second destroy,
            // into a no-op.
            mDanmakuView = null;
        }
    }
}
