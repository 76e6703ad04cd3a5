/*
 * ImageView whose content is clipped to a rounded rectangle with a 10 dp corner radius. The path
 * is rebuilt from the current size on every draw, so size changes need no extra handling.
 */
package com.torteren.smallwoldproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 10dp 圆角的 ImageView
 */
public class Round10ImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public Round10ImageView(Context context) {
        this(context, null);
    }

    public Round10ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Round10ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted to px once in the constructor: 10 dp at density 3.0 gives 30 px.
        mRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero-sized view draws normally without clipping, since there is no rectangle to round.
        if (getWidth() > 0 && getHeight() > 0) {
            mPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            // Save and restoreToCount keep the clip only for this image's own drawing.
            int save = canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
