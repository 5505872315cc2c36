// Stand-in for GSYVideoPlayer (not served by Maven Central): the shared player state. The stand-in plays nothing, so the mute flag is only kept.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private boolean needMute;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
