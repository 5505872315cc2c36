/*
 * Plays audio for a caller's listener along two paths: a remote path is downloaded into the app
 * audio directory, a local path is used as given, and either is run through PcmToWavUtil into a
 * .wav file of the same name before MediaPlayer plays it. A remote file whose .wav already exists
 * skips both download and conversion. The entry methods store context and listener in fields that
 * the conversion callback reads later, so a call made before an earlier conversion completes makes
 * that conversion report to the newer listener. One MediaPlayer and one AudioManager are shared by
 * duration lookup, playback, pause, resume and release. release() clears them, and the next
 * playAudio or getDuratution creates them again.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ai.xuyan.lib_net.down.DownloadManager;
import com.ai.xuyan.lib_net.down.DownloadTask;
import com.ai.xuyan.lib_net.down.FileUtils;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.calsalia.zaoban.view.audio.PcmToWavUtil;

import java.io.File;
import java.io.IOException;

public class IjkAudioPlayManger {

    /**
     * Player for the PCM path of audioTrackerPlayer; each call stops and releases the previous one
     * before building a new one.
     */
    private AudioTracker mAudioTracker;
    /**
     * Shared by getDuratution and playAudio, so asking for a duration stops and resets any
     * playback in progress; null until first use and again after release().
     */
    private android.media.MediaPlayer sMediaPlayer;
    /**
     * Fetched lazily from the context in playAudio and cleared by release(); playback switches it
     * between call and normal audio modes.
     */
    private android.media.AudioManager sAudioManager;
    /**
     * Set by the two playAudioIjkExo entry methods and read later by the conversion and
     * AudioTracker callbacks; release() sets it to null.
     */
    private AudioPlayManager.OnPlayAudioListener listener;
    /**
     * True only after pause() actually paused a playing player; resume() requires it and resets it
     * on success.
     */
    private boolean isPause;
    private Context context;
    private String TAG = IjkAudioPlayManger.class.getSimpleName();
    /**
     * Download target for remote audio, under the external storage root.
     */
    private String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zaoban/audio";


    /**
     * Prepares the file asynchronously and reports its length in whole seconds, truncated, so a
     * 2500 ms file gives 2. A null localPath does nothing and the listener is never called; an
     * IOException from setDataSource calls err().
     */
    public void getDuratution(Context context, String localPath, AudioPlayManager.DurationListener durationListener) {
        if (sMediaPlayer == null) {
            sMediaPlayer = new android.media.MediaPlayer();
        } else {
            if (sMediaPlayer.isPlaying()) {
                sMediaPlayer.stop();
            }
            // Reset returns the shared player to idle so that setDataSource is allowed again.
            sMediaPlayer.reset();
        }
        // Replaces any prepared listener set by playAudio, so this preparation only reports the
        // duration and does not start playback.
        sMediaPlayer.setOnPreparedListener(iMediaPlayer -> {
            long duration = iMediaPlayer.getDuration() / 1000;
            if (durationListener != null)
                durationListener.duration((int) duration);
        });
        if (localPath != null) {
            try {
                sMediaPlayer.setDataSource(context, Uri.parse(localPath));
                sMediaPlayer.prepareAsync();
            } catch (IOException e) {
                LogUtil.e(TAG, "err" + e.getMessage());
                if (durationListener != null)
                    durationListener.err();
            }
        }
    }

    /**
     * 播放本地音频
     *
     * @param context
     * @param path
     * @param listeners
     */
    public void playAudioIjkExoLocal(Context context, String path, AudioPlayManager.OnPlayAudioListener listeners) {
        // The fields are set before conversion because the conversion callback reads them, not
        // these parameters.
        this.context = context;
        this.listener = listeners;
        // The output sits beside the input with every ".mp3" replaced by ".wav", e.g. /a/b.mp3
        // becomes /a/b.wav; a path without ".mp3" maps to itself.
        String formartFile = path.replace(".mp3", ".wav");
        forMartAudio(path, formartFile);
    }

    /**
     * 播放网络音频
     *
     * @param context
     * @param path      音频地址
     * @param listeners
     */
    public void playAudioIjkExo(Context context, String path, AudioPlayManager.OnPlayAudioListener listeners) {
        this.context = context;
        this.listener = listeners;

        //先下载
        DownloadManager downloadManager = DownloadManager.getInstance();
        DownloadTask downloadTask = downloadManager.createDownloadTask(path, dir);
        // Directory and file name are joined with no separator added; the .wav name is derived the
        // same way as in playAudioIjkExoLocal.
        String filePath = downloadTask.getDirectory() + downloadTask.getFilename();
        String formatFile = downloadTask.getDirectory() + downloadTask.getFilename().replace(".mp3", ".wav");

        //检查是否存在
        if (FileUtils.fileIsExists(formatFile)) {
            playAudio(context, formatFile, listeners);
        } else {
            // Only completion leads to conversion and playback; download errors are reported to
            // the listener.
            downloadManager.download(downloadTask, new HttpCallBack<Object>() {
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    if (listeners != null)
                        listeners.onError("下载出错:" + e.getMessage());
                }

                @Override
                public void onComplete() {
                    //下载完成
                    forMartAudio(filePath, formatFile);
                }

                @Override
                public void onErr(int stutasCode, String msg) {
                    if (listeners != null)
                        listeners.onError("下载出错:" + stutasCode + " " + msg);
                }
            });
        }


    }


    /**
     * 格式转换
     *
     * @param localPath
     */
    private void forMartAudio(String localPath, String outPath) {
        // Conversion runs with fixed parameters. On success, complete() receives the output path
        // and plays it through playAudio, using the context and listener fields stored by the
        // caller.
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(16000, 2, 2);
        pcmToWavUtil.pcmToWav(localPath, outPath, new PcmToWavUtil.PcmToWavCallBack() {
            @Override
            public void start() {
                LogUtil.i(TAG, "forMartAudio start");
            }

            @Override
            public void complete(String dir) {
                LogUtil.i(TAG, "forMartAudio complete");
                playAudio(context, dir, listener);
            }

            // A conversion failure reports a generic error and nothing is played.
            @Override
            public void err() {
                LogUtil.i(TAG, "forMartAudio err");
                if (listener != null)
                    listener.onError("异常");
            }
        });
    }

    /**
     * 音频播放
     */
    private void audioTrackerPlayer(String path) {

        // The previous tracker is stopped and released first, so only one tracker exists at a
        // time.
        if (mAudioTracker != null) {
            mAudioTracker.stop();
            mAudioTracker.release();
        }
        LogUtil.i(TAG, "path = " + path);
        //开始播放音频
        mAudioTracker = new AudioTracker();
        File pcmFile = new File(path);
        mAudioTracker.createAudioTrack(pcmFile.getAbsolutePath());
        mAudioTracker.setAudioPlayListener(new AudioTracker.AudioPlayListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onPlay();
            }

            // When playback ends, the tracker held in the field is released before completion is
            // reported.
            @Override
            public void onStop() {
                mAudioTracker.release();
                if (listener != null)
                    listener.onComplete();
            }

            @Override
            public void onError(String msg) {
                if (listener != null)
                    listener.onError(msg);
            }
        });
        mAudioTracker.start();

    }


    /**
     * 播放音频
     *
     * @param context
     * @param path
     * @param listener
     */
    public void playAudio(Context context, String path, AudioPlayManager.OnPlayAudioListener listener) {
        Log.i(TAG, "path = " + path);
        if (sAudioManager == null) {
            sAudioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        assert sAudioManager != null;
        // In-call mode is set before playback; the completion listener and release() set the mode
        // back to normal.
        sAudioManager.setMode(AudioManager.MODE_IN_CALL);
        if (sMediaPlayer == null) {
            sMediaPlayer = new android.media.MediaPlayer();
        } else {
            if (sMediaPlayer.isPlaying()) {
                sMediaPlayer.stop();
            }
            sMediaPlayer.reset();
        }
        // These callbacks capture the listener parameter, not the field, so release() clearing the
        // field does not silence them. Once prepared, playback starts, the duration is reported in
        // whole seconds, and then onPlay fires.
        sMediaPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                int duration = mediaPlayer.getDuration() / 1000;
                if (listener != null)
                    listener.duration(duration);
                if (listener != null)
                    listener.onPlay();
            }
        });

        // Returning false makes MediaPlayer call the completion listener next, so an error is
        // followed by onComplete and the audio mode reset.
        sMediaPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mediaPlayer, int what, int extra) {
                if (listener != null)
                    listener.onError("播放出错,错误码:" + what
                            + " path = " + path);
                return false;
            }
        });

        sMediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mediaPlayer) {
                if (sAudioManager != null)
                    sAudioManager.setMode(AudioManager.MODE_NORMAL);
                if (listener != null)
                    listener.onComplete();
            }
        });
        try {
            // No focus-change listener is passed; the transient focus is given up in pause() and
            // release().
            int responseCode = sAudioManager.requestAudioFocus(
                    null,
                    android.media.AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (responseCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                sMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // Paths without "http" are treated as local files and prepared synchronously;
                // paths containing it are parsed as URIs and prepared asynchronously. A null path
                // throws in contains(), which the catch turns into onError and release().
                if (!path.contains("http")) {
                    sMediaPlayer.setDataSource(path);
                    sMediaPlayer.prepare();
                } else {
                    if (path != null) {
                        sMediaPlayer.setDataSource(context, Uri.parse(path));
                        sMediaPlayer.prepareAsync();
                    }
                }
            } else if (responseCode == android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                if (listener != null)
                    listener.onError("播放出错" + ":AUDIOFOCUS_REQUEST_FAILED");
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onError("播放出错:" + e.getMessage());
            // release() also drops the shared player and audio manager, so the next call rebuilds
            // them.
            release();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Focus is abandoned even when nothing was playing; isPause is set only if playback was
        // actually paused.
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.pause();
            isPause = true;
        }
        if (sAudioManager != null) {
            sAudioManager.abandonAudioFocus(null);
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        // Resumes only a player paused by pause(). If focus is refused, isPause stays true so a
        // later resume() can retry.
        if (sMediaPlayer != null && isPause && sAudioManager != null) {
            int responseCode = sAudioManager.requestAudioFocus(
                    null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (responseCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                sMediaPlayer.start();
                isPause = false;
            }
        }
    }

    /**
     * 释放播放器
     */
    public void release() {
        // Afterwards the fields are null, so pause() and resume() do nothing until playAudio or
        // getDuratution builds a new player.
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
        if (sAudioManager != null) {
            sAudioManager.setMode(AudioManager.MODE_NORMAL);
            sAudioManager.abandonAudioFocus(null);
            sAudioManager = null;
        }
        if (listener != null) {
            listener = null;
        }
    }
}
