// Stand-in for ezreal audiorecordbutton (not served by Maven Central): plays one audio file or URL
// at a time with a shared MediaPlayer and reports start, length, end and errors to the listener.
package com.ezreal.audiorecordbutton;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static MediaPlayer sMediaPlayer;
    private static boolean isPause;

    public static void playAudio(Context context, String path, final OnPlayAudioListener listener) {
        release();
        sMediaPlayer = new MediaPlayer();
        sMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.duration(mp.getDuration() / 1000);
                listener.onPlay();
            }
        });
        sMediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete();
            }
        });
        sMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError("播放出错,错误码:" + what);
            }
            return true;
        });
        try {
            sMediaPlayer.setDataSource(context, Uri.parse(path));
            sMediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError("播放出错:" + e.getMessage());
            }
        }
    }

    public static void pause() {
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (sMediaPlayer != null && isPause) {
            sMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
        isPause = false;
    }

    public interface OnPlayAudioListener {
        void onPlay();

        /** Length of the audio in seconds, reported when it starts. */
        void duration(int duration);

        void onComplete();

        void onError(String message);
    }

    public interface DurationListener {
        /** Length of the audio in seconds. */
        void duration(int duration);

        void err();
    }
}
