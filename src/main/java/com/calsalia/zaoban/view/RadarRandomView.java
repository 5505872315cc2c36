package com.calsalia.zaoban.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calsalia.zaoban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 雷达: draws concentric rings and, on show(), places one round image per added key word (an
 * image URL) at a random spot between the rings, without overlapping another image or the middle;
 * one that finds no free spot is left out. The listener loads each image (onViewInit) and hears
 * taps on them.
 */
public class RadarRandomView extends FrameLayout {
    /**
     * Side of one image in dp; the radius handed to onViewInit is half of it.
     */
    private static final int ITEM_SIZE_DP = 48;
    private static final int RING_COUNT = 4;
    /**
     * Tries per image to find a free spot before it is left out.
     */
    private static final int MAX_TRIES = 50;

    private final List<String> mKeyWords = new ArrayList<>();
    private final List<float[]> mPlaced = new ArrayList<>();
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private final int mItemSize;
    /**
     * Key words already handled by show().
     */
    private int mShown;
    private OnImageViewListener mListener;

    public RadarRandomView(Context context) {
        this(context, null);
    }

    public RadarRandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mItemSize = (int) (ITEM_SIZE_DP * density);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(density);
        mRingPaint.setColor(ContextCompat.getColor(context, R.color.color_3981fe));
        mRingPaint.setAlpha(80);
    }

    public void addKeyWord(String url) {
        mKeyWords.add(url);
    }

    public void setOnImageViewListener(OnImageViewListener listener) {
        mListener = listener;
    }

    /**
     * Places the key words added so far that are not on screen yet. Before the view has a size
     * this waits for the layout.
     */
    public void show() {
        if (getWidth() == 0 || getHeight() == 0) {
            post(this::show);
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float maxRadius = Math.min(centerX, centerY) - mItemSize / 2f;
        // The middle ring is kept free for the user's own avatar.
        float minRadius = Math.min(centerX, centerY) / RING_COUNT + mItemSize / 2f;
        for (int i = mShown; i < mKeyWords.size(); i++) {
            float[] spot = findSpot(centerX, centerY, minRadius, maxRadius);
            if (spot == null) {
                continue;
            }
            mPlaced.add(spot);
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(mItemSize, mItemSize);
            params.leftMargin = (int) (spot[0] - mItemSize / 2f);
            params.topMargin = (int) (spot[1] - mItemSize / 2f);
            addView(imageView, params);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageViewClicked(imageView);
                }
            });
            if (mListener != null) {
                mListener.onViewInit(imageView, mKeyWords.get(i), ITEM_SIZE_DP / 2);
            }
        }
        mShown = mKeyWords.size();
    }

    private float[] findSpot(float centerX, float centerY, float minRadius, float maxRadius) {
        if (maxRadius <= minRadius) {
            return null;
        }
        for (int tries = 0; tries < MAX_TRIES; tries++) {
            double angle = mRandom.nextDouble() * Math.PI * 2;
            float radius = minRadius + mRandom.nextFloat() * (maxRadius - minRadius);
            float x = centerX + (float) (Math.cos(angle) * radius);
            float y = centerY + (float) (Math.sin(angle) * radius);
            boolean free = true;
            for (float[] placed : mPlaced) {
                if (Math.hypot(placed[0] - x, placed[1] - y) < mItemSize) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return new float[]{x, y};
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float step = Math.min(centerX, centerY) / RING_COUNT;
        for (int i = 1; i <= RING_COUNT; i++) {
            canvas.drawCircle(centerX, centerY, step * i - mRingPaint.getStrokeWidth(), mRingPaint);
        }
    }

    public interface OnImageViewListener {
        /**
         * res is the corner radius in dp that makes the image round.
         */
        void onViewInit(ImageView view, String imgUrl, int res);

        void onImageViewClicked(ImageView view);
    }
}
