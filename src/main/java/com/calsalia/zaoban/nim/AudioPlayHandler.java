package com.calsalia.zaoban.nim;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 语音播放动画: while a voice message plays, its speaker icon pulses through three steps of
 * brightness. Only one icon plays at a time; a new start ends the previous one.
 */
public class AudioPlayHandler {
    private static final long FRAME_TIME = 300;
    private static final float[] FRAMES = {0.3f, 0.65f, 1f};

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView mImageView;
    private int mFrame;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (mImageView != null) {
                mImageView.setAlpha(FRAMES[mFrame % FRAMES.length]);
                mFrame++;
                mHandler.postDelayed(this, FRAME_TIME);
            }
        }
    };

    /**
     * isLeftSide: the icon of a received message, which faces the other way.
     */
    public void startAudioAnim(ImageView imageView, boolean isLeftSide) {
        stopAnimTimer();
        if (imageView == null) {
            return;
        }
        mImageView = imageView;
        mImageView.setScaleX(isLeftSide ? 1f : -1f);
        mFrame = 0;
        mHandler.post(mFrameRunnable);
    }

    /**
     * Stops the pulse and leaves the icon fully shown.
     */
    public void stopAnimTimer() {
        mHandler.removeCallbacks(mFrameRunnable);
        if (mImageView != null) {
            mImageView.setAlpha(1f);
            mImageView = null;
        }
    }
}
