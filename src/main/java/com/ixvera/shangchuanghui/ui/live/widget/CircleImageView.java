/*
 * Clips the image to the largest circle centred in the view, reusing one Path across draws.
 */
package com.ixvera.shangchuanghui.ui.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a circle.
 */
public class CircleImageView extends ImageView {

    private Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        // The radius is half the shorter side: a 200×120 view gets a circle of radius 60 centred
        // at (100, 60), so the wider sides are cut.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
