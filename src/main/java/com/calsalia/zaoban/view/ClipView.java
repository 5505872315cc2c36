package com.calsalia.zaoban.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头像裁剪框: darkens the whole view except a centred square as wide as the view minus 20dp on
 * each side, and draws a white border around that square. The picture under the square is what
 * the crop keeps.
 */
public class ClipView extends View {
    private static final float MARGIN_DP = 20f;
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final Rect mClipRect = new Rect();
    private float mMargin;

    public ClipView(Context context) {
        super(context);
        init();
    }

    public ClipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mMargin = MARGIN_DP * density;
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mMaskPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
    }

    /**
     * The crop square in this view's coordinates.
     */
    public Rect getClipRect() {
        int side = (int) Math.max(0, Math.min(getWidth(), getHeight()) - 2 * mMargin);
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        mClipRect.set(left, top, left + side, top + side);
        return mClipRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect clip = getClipRect();
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addRect(new RectF(clip), Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawRect(clip, mBorderPaint);
    }
}
