// Stand-in for the TRTC SDK's TXCloudVideoView: a plain FrameLayout where video would be drawn
// (nothing is rendered); keeps the log margins it is given.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final float[] logMargin = new float[4];

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
        logMargin[0] = leftMargin;
        logMargin[1] = rightMargin;
        logMargin[2] = topMargin;
        logMargin[3] = bottomMargin;
    }

    /** Left, right, top, bottom as last set. */
    public float[] getLogMargin() {
        return logMargin.clone();
    }
}
