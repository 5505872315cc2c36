/*
 * A voice bar that plays a remote path or a local file, shows the duration, and offers a delete
 * icon. initView loads the GIF once and wires two taps: the bar toggles playback through
 * playAudio, and the delete icon stops playback and then calls DeleteLister. Player callbacks set
 * isAudioPlay and start or stop the GIF that is already loaded. A window focus change stops both
 * playback and the animation.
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.DateUtils;
import com.calsalia.zaoban.tools.IjkAudioPlayManger;

/**
 * 语言条样式
 */
public class PlayAudioView extends LinearLayout {
    private String TAG = PlayAudioView.class.getSimpleName();
    private Context context;
    @BindView(R.id.iv_play_audio_gif)
    ImageView ivPlayAudioGif;
    @BindView(R.id.tv_play_audio_time)
    TextView tvPlayAudioTime;
    @BindView(R.id.ll_play_audio)
    LinearLayout llPlayAudio;
    @BindView(R.id.iv_play_audio_delete)
    ImageView ivPlayAudioDelete;
    private IjkAudioPlayManger playManger;
    /**
     * path and localPath are alternatives; a non-empty localPath is played in preference to path.
     */
    public String path;
    public String localPath;
    private int time;
    private boolean isAudioPlay;
    private DeleteLister lister;
    public PlayAudioView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PlayAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PlayAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflated without a parent, so addView supplies LinearLayout default params; that makes the
     * cast valid before the width is set to fill the bar.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_audio, null);
        addView(view);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this);
        // The GIF is loaded once here. The anim methods only start or stop it, casting the
        // drawable to GifDrawable.
        // The loaded GIF is set without being started, so the bar shows a still frame until
        // playback begins.
        Glide.with(context).asGif().load(R.drawable.gif_play_audi).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's usual handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning true stops Glide from setting the resource itself, so it is set here.
                // It is started only if playback began before the GIF finished loading.
                ivPlayAudioGif.setImageDrawable(resource);
                if (isAudioPlay) resource.start();
                return true;
            }
        }).into(ivPlayAudioGif);
        stopAudioAnim();
        llPlayAudio.setOnClickListener(v -> {
            // A tap plays if either source is set; with neither set it does nothing.
            if (!StringTools.isEmpty(path)||!StringTools.isEmpty(localPath)) playAudio();
        });
        // The delete icon only stops playback and notifies the listener; the bar itself is not
        // removed here.
        ivPlayAudioDelete.setOnClickListener(v -> {

            stopPlayAudio();
            if (lister!=null) lister.delete();
        });
    }

    public void stopPlayAudio(){
        if (isAudioPlay&&playManger!=null) {
            playManger.pause();
            playManger.release();

            isAudioPlay=false;
            stopAudioAnim();
        }
    }

    public void setTime(int time) {
        this.time = time;
        if (tvPlayAudioTime != null) {
            tvPlayAudioTime.post(() -> {
                tvPlayAudioTime.setText(DateUtils.formatSeconds(time));
            });
        } else {
            LogUtil.w("setTime" , "tvPlayAudioTime==null");
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setImaDelVisibility(int imaDelVisibility) {
        if (ivPlayAudioDelete != null ) {
            ivPlayAudioDelete.setVisibility(imaDelVisibility);
        }
    }


    /**
     * Clears the duration text until the player reports a new duration.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        tvPlayAudioTime.setText("");
    }

    public void setPath(String path) {
        stopAudioAnim();
        this.path = path;
    }

    /**
     * isAudioPlay is set only from onPlay, after playManger has been created, so the pause branch
     * always has a player.
     */
    public void playAudio() {
            if (isAudioPlay) {
                playManger.pause();
                playManger.release();
                isAudioPlay = false;
                stopAudioAnim();
            } else {
                if (playManger == null) playManger = new IjkAudioPlayManger();
                // A local file wins over the remote path whenever localPath is non-empty.
                if (StringTools.isNotEmpty(localPath)) {
                    playManger.playAudioIjkExoLocal(context, localPath, new AudioPlayManager.OnPlayAudioListener() {
                        @Override
                        public void onPlay() {
                            isAudioPlay = true;
                            startAudioAnim();
                        }

                        @Override
                        public void onComplete() {

                            isAudioPlay = false;
                            stopAudioAnim();
                        }

                        @Override
                        public void onError(String s) {

                            isAudioPlay = false;
                            // On error the duration text is replaced by the error label.
                            tvPlayAudioTime.setText("音频异常");
                            stopAudioAnim();
                        }

                        @Override
                        public void duration(int i) {
                            // setTime posts the text update to the UI thread, so this callback may
                            // arrive on any thread.
                            setTime(i);
                        }
                    });
                } else {
                    playManger.playAudioIjkExo(context, path, new AudioPlayManager.OnPlayAudioListener() {
                        @Override
                        public void onPlay() {
                            isAudioPlay = true;
                            startAudioAnim();
                        }

                        @Override
                        public void onComplete() {

                            isAudioPlay = false;
                            stopAudioAnim();
                        }

                        @Override
                        public void onError(String s) {

                            isAudioPlay = false;
                            tvPlayAudioTime.setText("音频异常");
                            stopAudioAnim();
                        }

                        @Override
                        public void duration(int i) {
                            setTime(i);
                        }
                    });
                }
            }
    }

    private void startAudioAnim() {
        // Until the GIF has loaded there is no drawable; the load then starts it if playing.
        if (ivPlayAudioGif != null && ivPlayAudioGif.getDrawable() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) ivPlayAudioGif.getDrawable();
            if (!gifDrawable.isRunning()) gifDrawable.start();
        }
    }

    private void stopAudioAnim() {
        if (ivPlayAudioGif != null) {
            GifDrawable gifDrawable = (GifDrawable) ivPlayAudioGif.getDrawable();
            // Returns when the GIF has not been loaded yet.
            if (gifDrawable == null) return;
            if (gifDrawable.isRunning()) gifDrawable.stop();
        }
    }

    public void setDeleteLister(DeleteLister lister) {
        this.lister = lister;
    }

    public interface DeleteLister {
        void delete();
    }

    /**
     * Any focus change, gained or lost, stops playback and the animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        stopAudioAnim();
        stopPlayAudio();
    }

}
