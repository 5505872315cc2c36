/*
 * Clips the image's drawing to a rounded rectangle that covers the whole view. The 8dp corner
 * radius is converted to pixels once, in each constructor, from the screen density.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose four corners are rounded by 8dp.
 */
public class RoundAngleImageView extends ImageView {
    private static final float RADIUS_DP = 8f;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        super(context);
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    public RoundAngleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so the corners
        // follow the view's actual edges after a resize.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore limit the clip to super.onDraw and keep it from affecting later drawing
        // on the same canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
