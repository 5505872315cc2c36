/*
 * Plays the local video file of a chat message in a VideoView with media controls. initView checks
 * the message and the file and starts playback. The screen pauses playback when paused, closes
 * when the video ends, and stops the player when destroyed.
 */
package com.calsalia.zaoban.activity.chat;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xuyan.base.util.StringTools;

import java.io.File;

/**
 * Plays the video file of a chat message passed under "IMMessage". The end of playback closes the
 * screen.
 */
public class ShowVideoActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void initView() {
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        // Any message that is missing or has no video attachment closes the screen before any view
        // is set up.
        if (message == null || !(message.getAttachment() instanceof VideoAttachment)) {
            finish();
            return;
        }
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        videoView = findViewById(R.id.video_view);
        // The MediaController adds play, pause and seek controls on top of the video.
        videoView.setMediaController(new MediaController(this));
        String path = attachment.getPath();
        // Playback needs a file that actually exists on disk. If the path is empty or the file is
        // absent, a toast is shown and the screen closes.
        if (StringTools.isNotEmpty(path) && new File(path).exists()) {
            videoView.setVideoURI(Uri.fromFile(new File(path)));
        } else {
            toast("视频不存在");
            finish();
            return;
        }
        videoView.start();
    }

    @Override
    protected void regUIEvent() {
        // videoView stays null when initView returned early, so no listener is attached then.
        if (videoView != null) {
            videoView.setOnCompletionListener(mp -> finish());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video when the screen is left. Nothing in this class starts it again on
        // return.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops the player and releases it before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
