// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a plain ImageView. startAnimation
// renders nothing; it reports the play as finished to the callback on the main thread, so the app's
// effect queue moves on.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finishAnimation;
    private SVGACallback callback;
    private int loops;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * loops is ignored here, and onStep and onRepeat never fire. SVGAPlayer plays the animation
     * loops times, and with 0 it plays forever without calling onFinished.
     */
    public void startAnimation() {
        animating = true;
        handler.removeCallbacks(finish);
        handler.post(finish);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(finish);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    private void finishAnimation() {
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
