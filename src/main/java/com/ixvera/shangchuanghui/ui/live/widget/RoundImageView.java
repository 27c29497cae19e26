/*
 * onDraw rebuilds a clip path from the current size and type, then lets ImageView draw inside it;
 * setType and setBorderRadius invalidate, so the next draw uses the new shape.
 */
package com.ixvera.shangchuanghui.ui.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a circle, or with type 1 to a rectangle with rounded corners.
 */
public class RoundImageView extends ImageView {

    /**
     * Only 1 selects the rounded rectangle; 0, the default, and any other value give a circle.
     */
    private int mType;
    private int mBorderRadius;
    private Path mPath = new Path();
    private RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    /**
     * Corner radius in dp, used for type 1.
     */
    public void setBorderRadius(int borderRadius) {
        mBorderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        if (mType == 1) {
            // Converts dp to px: radius 8 on a density 2.0 screen gives 16 px corners; a radius of
            // 0 gives square corners.
            float r = mBorderRadius * getResources().getDisplayMetrics().density;
            mRect.set(0, 0, w, h);
            mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        } else {
            mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
