package com.calsalia.zaoban.bean;

/**
 * A video to show in a player: its full URL or local path.
 */
public class Video {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
