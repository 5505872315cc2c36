// Stand-in for GSYVideoPlayer (not served by Maven Central): player events (objects[0] is the title, objects[1] the player).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * Never called: the stand-in plays nothing.
     */
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
