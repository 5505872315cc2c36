/*
 * Records microphone audio on a background thread, while the main thread runs the button, the
 * timer and the text. startRecord checks the permission, picks a folder, creates and starts an
 * AudioRecord, then starts a thread that copies its buffers to the file for as long as isRecording
 * is true. stopRecord clears that flag, waits for the thread, releases the recorder, and then
 * either reports the file or deletes it. The button, the timer, initRecordView, detaching from the
 * window and a write failure all end in stopRecord on the main thread.
 */
package com.calsalia.zaoban.view.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalia.zaoban.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音控件: tap to start recording, tap again to stop (at 60 s it stops by itself). The voice is
 * written as raw PCM, 16 kHz, two channels, 16 bit: the format PcmToWavUtil and the players of
 * this app turn into WAV. The file ends in ".mp3" because the players derive the WAV name by
 * replacing that ending. When done, the listener gets the file path and the length in seconds.
 */
public class AudioView extends LinearLayout {
    /**
     * These values also size the read buffer through getMinBufferSize, so changing them changes
     * both the buffer and the file's format.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int MAX_SECONDS = 60;

    private final TextView mTvTime;
    private final TextView mTvRecord;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioRecord mAudioRecord;
    private Thread mRecordThread;
    /**
     * Volatile because the main thread writes it and the recording thread's loop reads it;
     * otherwise the loop might never see the stop.
     */
    private volatile boolean isRecording;
    private File mAudioFile;
    /**
     * Whole seconds counted by the timer; this is the length reported to the listener and the
     * value checked against the one-second minimum.
     */
    private int mSeconds;
    private AudioCompleteLister mLister;

    /**
     * Runs on the main looper once per second after recording starts. On the 60th tick it calls
     * stopRecord(true) and does not repost itself.
     */
    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            mTvTime.setText(mSeconds + "\"");
            if (mSeconds >= MAX_SECONDS) {
                stopRecord(true);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        mTvTime = new TextView(context);
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTime.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        mTvTime.setGravity(Gravity.CENTER);
        addView(mTvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvRecord = new TextView(context);
        mTvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvRecord.setTextColor(ContextCompat.getColor(context, R.color.white));
        mTvRecord.setBackgroundResource(R.drawable.bg_3981fe_fillet15);
        mTvRecord.setGravity(Gravity.CENTER);
        mTvRecord.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams recordParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        recordParams.topMargin = padding;
        addView(mTvRecord, recordParams);
        mTvRecord.setOnClickListener(v -> {
            if (isRecording) {
                stopRecord(true);
            } else {
                startRecord();
            }
        });
        initRecordView();
    }

    public void setAudioCompleteLister(AudioCompleteLister lister) {
        mLister = lister;
    }

    /**
     * Back to the start state. A recording in progress is dropped.
     */
    public void initRecordView() {
        // Passing false deletes the unfinished file instead of reporting it.
        if (isRecording) {
            stopRecord(false);
        }
        mSeconds = 0;
        mTvTime.setText("最长" + MAX_SECONDS + "秒");
        mTvRecord.setText("点击开始录音");
    }

    private void startRecord() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (mLister != null) mLister.permissionDis();
            return;
        }
        // getMinBufferSize returns a negative error code when the configuration is not supported;
        // 4096 bytes is used in that case.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            bufferSize = 4096;
        }
        // getExternalFilesDir can return null when external storage is unavailable; the app's
        // internal files folder is used instead.
        File dir = getContext().getExternalFilesDir("audio");
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "audio");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Toast.makeText(getContext(), "无法保存录音", Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp in the name gives each recording its own file.
        mAudioFile = new File(dir, "record_" + System.currentTimeMillis() + ".mp3");
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        } catch (IllegalArgumentException | SecurityException e) {
            mAudioRecord = null;
        }
        // A recorder that does not start is what the system gives when the microphone is refused
        // for good, so the user is sent to the settings.
        if (mAudioRecord == null || mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The recorder is released before the listener is told, so a recorder that failed to
            // start is not kept.
            releaseRecord();
            if (mLister != null) mLister.permissionDisToSet();
            return;
        }
        try {
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            releaseRecord();
            if (mLister != null) mLister.permissionDisToSet();
            return;
        }
        isRecording = true;
        // The thread works on its own copies of the recorder, the file and the size, so stopRecord
        // resetting the fields does not change what the running loop uses.
        final AudioRecord record = mAudioRecord;
        final File file = mAudioFile;
        final int size = bufferSize;
        mRecordThread = new Thread(() -> {
            byte[] buffer = new byte[size];
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The loop ends once isRecording turns false. A read of zero or an error code
                // sleeps for 10 ms instead of spinning, and try-with-resources closes the stream
                // when the loop ends.
                while (isRecording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    } else {
                        Thread.sleep(10);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // The recorder is compared on the main thread, so a failure from a recording that
                // was already stopped or replaced cannot stop the current one.
                isRecording = false;
                mHandler.post(() -> {
                    if (mAudioRecord == record) {
                        stopRecord(false);
                        Toast.makeText(getContext(), "无法保存录音", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        mRecordThread.start();
        // The count starts at zero, so the first tick, one second later, shows 1".
        mSeconds = 0;
        mTvTime.setText("0\"");
        mTvRecord.setText("点击结束录音");
        mHandler.postDelayed(mTickRunnable, 1000);
    }

    /**
     * Ends the recording; keep reports it to the listener, otherwise the file is deleted. Under
     * one second it is always deleted.
     */
    private void stopRecord(boolean keep) {
        // Removing the tick first keeps the timer from firing again during or after the stop.
        mHandler.removeCallbacks(mTickRunnable);
        isRecording = false;
        if (mRecordThread != null) {
            try {
                // Waits up to one second for the writer thread to leave its loop and close the
                // file.
                mRecordThread.join(1000);
            } catch (InterruptedException ignored) {
            }
            mRecordThread = null;
        }
        releaseRecord();
        mTvRecord.setText("点击开始录音");
        // Null when no recording was started or this one was already handled, so a repeated call
        // only resets the button text.
        if (mAudioFile == null) {
            return;
        }
        // Example: stopping after 0.8 s leaves mSeconds at 0, so a toast is shown and the file is
        // deleted instead of reported.
        if (keep && mSeconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            keep = false;
        }
        if (keep) {
            if (mLister != null) mLister.callBack(mAudioFile.getAbsolutePath(), mSeconds);
        } else {
            mAudioFile.delete();
            mTvTime.setText("最长" + MAX_SECONDS + "秒");
        }
        // Cleared so a later stopRecord finds nothing to report or delete.
        mAudioFile = null;
    }

    private void releaseRecord() {
        if (mAudioRecord != null) {
            // stop is called only while the recorder is recording; release then frees the recorder
            // in every case, and the field is nulled.
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.stop();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window drops the recording and deletes its file.
        if (isRecording) {
            stopRecord(false);
        }
    }

    public interface AudioCompleteLister {
        /**
         * path is the absolute file path; time is the number of whole seconds counted by the
         * timer.
         */
        void callBack(String path, int time);

        /**
         * The microphone permission is not granted.
         */
        void permissionDis();

        /**
         * The recorder cannot start; the permission has to be granted in the system settings.
         */
        void permissionDisToSet();
    }
}
