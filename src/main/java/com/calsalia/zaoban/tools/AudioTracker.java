package com.calsalia.zaoban.tools;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays a raw PCM file (16 kHz, two channels, 16 bit, the format the recorder writes) through an
 * AudioTrack on its own thread. The listener is called on the main thread.
 */
public class AudioTracker {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_OUT_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioTrack mAudioTrack;
    private String mPcmPath;
    private int mBufferSize;
    private volatile boolean isPlaying;
    private Thread mPlayThread;
    private AudioPlayListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must be called before start().
     */
    public void createAudioTrack(String pcmPath) {
        mPcmPath = pcmPath;
        mBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // A device that cannot tell its minimum still gets a workable buffer.
        if (mBufferSize <= 0) {
            mBufferSize = 4096;
        }
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, CHANNEL, ENCODING,
                mBufferSize, AudioTrack.MODE_STREAM);
    }

    public void setAudioPlayListener(AudioPlayListener listener) {
        mListener = listener;
    }

    /**
     * Streams the file from its start. onStop is reported when the whole file has been written to
     * the track, or after stop().
     */
    public void start() {
        if (mAudioTrack == null || mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            postError("播放器初始化失败");
            return;
        }
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        final AudioTrack track = mAudioTrack;
        mPlayThread = new Thread(() -> {
            byte[] buffer = new byte[mBufferSize];
            try (FileInputStream in = new FileInputStream(mPcmPath)) {
                track.play();
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.onStart();
                });
                int length;
                while (isPlaying && (length = in.read(buffer)) > 0) {
                    track.write(buffer, 0, length);
                }
                isPlaying = false;
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.onStop();
                });
            } catch (IOException | IllegalStateException e) {
                isPlaying = false;
                postError("播放出错:" + e.getMessage());
            }
        });
        mPlayThread.start();
    }

    /**
     * Ends the playback; the playing thread then reports onStop.
     */
    public void stop() {
        isPlaying = false;
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            try {
                mAudioTrack.stop();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void release() {
        isPlaying = false;
        Thread playThread = mPlayThread;
        if (playThread != null && playThread != Thread.currentThread()) {
            try {
                playThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    private void postError(String msg) {
        mMainHandler.post(() -> {
            if (mListener != null) mListener.onError(msg);
        });
    }

    public interface AudioPlayListener {
        void onStart();

        void onStop();

        void onError(String msg);
    }
}
