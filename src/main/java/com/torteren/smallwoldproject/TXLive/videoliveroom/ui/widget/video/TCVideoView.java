/*
 * A frame holding a full-size TXCloudVideoView, with a small rounded kick button overlaid at the
 * top end and hidden by default. The package-private userId and listener are set by the manager in
 * the same package. A tap on the button reports the current userId, and does nothing while no user
 * or listener is assigned.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦小窗：一块视频画面，右上角“下麦”按钮（主播踢人用，默认隐藏）。
 * 由 TCVideoViewMgr 分配给某个用户，点“下麦”回调 OnRoomViewListener.onKickUser(该用户)。
 */
public class TCVideoView extends FrameLayout {

    private final TXCloudVideoView mPlayerVideo;
    private final TextView mKickoutBtn;
    /**
     * Package-private so TCVideoViewMgr can assign and clear it. Null means the window is free.
     */
    String userId;
    private OnRoomViewListener mListener;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerVideo = new TXCloudVideoView(context);
        addView(mPlayerVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        mKickoutBtn = new TextView(context);
        mKickoutBtn.setText("下麦");
        mKickoutBtn.setTextSize(11);
        mKickoutBtn.setTextColor(Color.WHITE);
        mKickoutBtn.setGravity(Gravity.CENTER);
        int padding = (int) (4 * density);
        // Horizontal padding is twice the vertical. At density 2.0 that is 16 px left and right
        // and 8 px top and bottom.
        mKickoutBtn.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(10 * density);
        mKickoutBtn.setBackground(background);
        mKickoutBtn.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed at the top end corner over the video, which fills the whole frame.
        params.gravity = Gravity.TOP | Gravity.END;
        addView(mKickoutBtn, params);
        mKickoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read at click time, so once a recycle clears it, a tap reports
                // nothing.
                if (mListener != null && userId != null) {
                    mListener.onKickUser(userId);
                }
            }
        });
    }

    /**
     * 视频画面。PK 时调用方会把它挪到别的容器里，这里仍返回同一个画面。
     */
    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void showKickoutBtn(boolean show) {
        mKickoutBtn.setVisibility(show ? VISIBLE : GONE);
        // bringToFront keeps the button drawn above the video even if the video view was added
        // back to this frame later and so comes last in child order.
        mKickoutBtn.bringToFront();
    }

    /**
     * Package-private. TCVideoViewMgr sets it on every window in its pool.
     */
    void setOnRoomViewListener(OnRoomViewListener listener) {
        mListener = listener;
    }

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }
}
