// Stand-in for ezreal audiorecordbutton (not served by Maven Central): a Button that records from
// the microphone with MediaRecorder while it is held. Releasing it on the button reports the file
// and its length to the OnRecordingListener; releasing it outside the button cancels and deletes
// the recording.
package com.ezreal.audiorecordbutton;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Records from the microphone to a timestamped AAC file while the button is held. A release inside
 * the button reports the path and the length in milliseconds. A release outside or a system cancel
 * deletes the file and reports nothing. A failed stop, or a take under one second, deletes the
 * file and reports an error.
 */
public class AudioRecordButton extends Button {
    private static final long MIN_LENGTH = 1000;

    private String mAudioSaveDir;
    private OnRecordingListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private CharSequence mIdleText;

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Folder for the recordings; without it they go to the app's cache folder. */
    public void init(String audioSaveDir) {
        mAudioSaveDir = audioSaveDir;
    }

    public void setRecordingListener(OnRecordingListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                stopRecord(!inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(true);
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        File dir = mAudioSaveDir != null ? new File(mAudioSaveDir) : getContext().getCacheDir();
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".aac");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            if (mListener != null) {
                mListener.recordError("录音失败:" + e.getMessage());
            }
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mIdleText = getText();
        setText("松开 结束");
    }

    private void stopRecord(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - mStartTime;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        setText(mIdleText);
        if (cancel || !stopped || length < MIN_LENGTH) {
            mFile.delete();
            if (!cancel && mListener != null) {
                mListener.recordError(stopped ? "录音时间太短" : "录音失败");
            }
            return;
        }
        if (mListener != null) {
            mListener.recordFinish(mFile.getAbsolutePath(), length);
        }
    }

    public interface OnRecordingListener {
        /** recordLength is in milliseconds. */
        void recordFinish(String audioFilePath, long recordLength);

        void recordError(String message);
    }
}
