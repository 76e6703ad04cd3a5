/*
 * Frame animation that reports its start and end to a listener, using mPlaying so each callback
 * fires once per run. start fires onStart only when no run is in progress. stop, or reaching the
 * last frame of a one-shot run through selectDrawable, goes through end, which fires onEnd only if
 * a run was in progress.
 */
package com.torteren.smallwoldproject.animation;

import android.graphics.drawable.AnimationDrawable;

/**
 * 帧动画（说话光圈、砸蛋、匹配动画），带开始 / 结束回调。
 * 单次播放（oneShot）播到最后一帧时回调 onEnd；循环播放时 stop 回调 onEnd。
 */
public class HeadFrameAnimation extends AnimationDrawable {
    private OnFrameAnimationListener mListener;
    private boolean mPlaying;

    public void setOnFrameAnimationListener(OnFrameAnimationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void start() {
        boolean wasPlaying = mPlaying;
        mPlaying = true;
        super.start();
        if (!wasPlaying && mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void stop() {
        super.stop();
        end();
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        // With 5 frames, selecting index 4 during a one-shot run ends it; looping runs never end
        // here.
        if (mPlaying && isOneShot() && getNumberOfFrames() > 0 && index == getNumberOfFrames() - 1) {
            end();
        }
        return changed;
    }

    private void end() {
        if (mPlaying) {
            mPlaying = false;
            if (mListener != null) {
                mListener.onEnd();
            }
        }
    }

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }
}
