/*
 * A compact voice bar that plays audio from a path through IjkAudioPlayManger when tapped. A tap
 * calls playAudio, which toggles between stopping the player and starting a new play request. The
 * listener callbacks update the playing flag, the duration text and the GIF animation. The isClick
 * flag ties those callbacks to a tap, so they are ignored unless a tap began playback. Losing
 * window focus or becoming hidden stops playback and the animation.
 */
package com.calsalia.zaoban.view.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.DateUtils;
import com.calsalia.zaoban.tools.IjkAudioPlayManger;

/**
 * 声音条
 */
public class PlayAudioSmallView extends LinearLayout {
    private String TAG = PlayAudioSmallView.class.getSimpleName();
    private Context context;
    @BindView(R.id.iv_play_audio_gif)
    ImageView ivPlayAudioGif;
    @BindView(R.id.iv_play_stutas)
    ImageView iv_play_stutas;
    @BindView(R.id.tv_play_audio_time)
    TextView tvPlayAudioTime;
    @BindView(R.id.ll_play_audio)
    LinearLayout llPlayAudio;
    /**
     * Created on first play and kept afterwards; stopping releases it but keeps the reference, so
     * later plays call the same object again.
     */
    private IjkAudioPlayManger playManger;
    private String path;
    /**
     * The last duration the player reported, formatted by DateUtils.formatSeconds; it is not reset
     * when the path changes.
     */
    private int time;
    /**
     * Set only from onPlay after a tap, and cleared on stop, completion or error.
     */
    private boolean isAudioPlay;
    private DeleteLister lister;
    /**
     * Marks playback started by a tap; onPlay and duration only act while it is set, and
     * completion or error clears it.
     */
    private boolean isClick;

    public PlayAudioSmallView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PlayAudioSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PlayAudioSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated without a parent, so addView gives it this LinearLayout's default
     * layout params; that makes the cast below valid before the width is widened to fill the bar.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_audio_small, null);
        addView(view);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        // Binding must come before syncSetTime, which writes to tvPlayAudioTime.
        ButterKnife.bind(this);
        // time is still 0 during construction, so this clears the duration text.
        syncSetTime();
        llPlayAudio.setOnClickListener(v -> {
            // A tap with no path does nothing; playAudio itself does not check the path.
            if (!StringTools.isEmpty(path)) {
                isClick=true;
                playAudio();
            }
        });
    }

    /**
     * Does nothing unless the flag says audio is playing.
     */
    public void stopPlayAudio() {
        if (isAudioPlay) {
            if (playManger != null) {
                playManger.pause();
                playManger.release();
            }
            isAudioPlay = false;
        }
    }

    private void setTime(int time) {
        LogUtil.i("setTime","time = "+time);
        this.time = time;
        if (tvPlayAudioTime != null) {
            // The text update is posted so it runs on the view's UI thread, whichever thread
            // delivered the duration.
            tvPlayAudioTime.post(() -> {
                tvPlayAudioTime.setText(DateUtils.formatSeconds(time));
            });
        } else {
            LogUtil.w("setTime", "tvPlayAudioTime==null");
        }
    }

    /**
     * Shows the duration kept from an earlier play before the new path is stored.
     */
    public void setPath(String path) {
        syncSetTime();
        this.path = path;
    }

    private void syncSetTime() {
        synchronized (this) {
            if (time > 0) {
                tvPlayAudioTime.setText(DateUtils.formatSeconds(time));
            } else tvPlayAudioTime.setText("");
        }
    }

    /**
     * Toggles: if playing, pauses, releases and stops the animation; otherwise starts a new play
     * request for the current path.
     */
    public void playAudio() {
        if (isAudioPlay && playManger != null) {
            playManger.pause();
            playManger.release();
            isAudioPlay = false;
            stopAudioAnim();
        } else {
            if (playManger == null) playManger = new IjkAudioPlayManger();
            playManger.playAudioIjkExo(context, path, new AudioPlayManager.OnPlayAudioListener() {
                @Override
                public void onPlay() {
                    // Here this is the anonymous listener, so the lock belongs to this play
                    // request, not to the view.
                    synchronized (this) {
                        if (isClick) {
                            isAudioPlay = true;
                            startAudioAnim();
                        }
                    }
                }

                @Override
                public void onComplete() {
                    synchronized (this) {

                        isAudioPlay = false;
                        isClick = false;
                        stopAudioAnim();
                    }
                }

                @Override
                public void onError(String s) {
                    synchronized (this) {

                        isAudioPlay = false;
                        isClick = false;
                        LogUtil.e(" PlayAudioView onError", s);
                        // On error the duration text is replaced by the error label.
                        tvPlayAudioTime.setText("异常");
                        stopAudioAnim();
                    }
                }

                @Override
                public void duration(int duration) {
                   synchronized (this){
                       if (isClick) {
                           setTime(duration);
                       }
                   }
                }
            });
        }
    }

    private void startAudioAnim() {
        if (ivPlayAudioGif != null) {
            // The GIF is loaded again on every start, and Glide loads it asynchronously.
            Glide.with(context).asGif().load(R.drawable.ic_voice_god).into(ivPlayAudioGif);
            // The drawable is read 50 ms after the load request and started if it is a GifDrawable.
            // The status icon switches to pause at the same moment.
            ivPlayAudioGif.postDelayed(() -> {
                if (ivPlayAudioGif.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) ivPlayAudioGif.getDrawable();
                    if (!gifDrawable.isRunning()) gifDrawable.start();
                }
                iv_play_stutas.setImageResource(R.mipmap.ic_time_out_a);
            }, 50);

        }
    }

    /**
     * The work is posted so it runs on the UI thread. The status icon goes back to play only when
     * the GIF view holds a drawable.
     */
    private void stopAudioAnim() {
        if (ivPlayAudioGif != null && ivPlayAudioGif != null) {
            iv_play_stutas.post(() -> {
                if (ivPlayAudioGif.getDrawable() != null) {
                    if (ivPlayAudioGif.getDrawable() instanceof GifDrawable) {
                        GifDrawable gifDrawable = (GifDrawable) ivPlayAudioGif.getDrawable();
                        if (gifDrawable == null) return;
                        if (gifDrawable.isRunning()) gifDrawable.stop();
                    }
                    iv_play_stutas.setImageResource(R.mipmap.ic_language_play_w);
                }
            });
        }
    }

    public void setDeleteLister(DeleteLister lister) {
        this.lister = lister;
    }

    public interface DeleteLister {
        void delete();
    }

    /**
     * Any focus change, whether gained or lost, releases the player and then stops playback and
     * the animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (playManger != null) {
            playManger.release();
        }
        stopAudioAnim();
        stopPlayAudio();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
         switch (visibility){
             case VISIBLE:
                 break;
             case INVISIBLE:
             case GONE:
                 // A hidden window stops playback; VISIBLE needs no action.
                 stopAudioAnim();
                 stopPlayAudio();
                 LogUtil.i(TAG,"onWindowVisibilityChanged");
                 break;
         }
    }
}
