/*
 * Picks which video player in a RecyclerView should start, and starts it after a 100 ms delay
 * through a Handler. onScroll records the visible window; onScrollStateChanged then runs
 * playVideo, which scans that many attached children for the first player whose top is mostly on
 * screen. playVideoAuto picks the second attached child instead, or the first when only one is
 * visible. Both methods share one pending PlayRunnable, so a newer choice replaces an older one
 * that has not run yet. When the runnable fires, it starts playback only if the player's vertical
 * center on screen lies between rangeTop and rangeBottom.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class ScrollCalculatorHelper {

    /**
     * These three hold the window last reported to onScroll; playVideo reads visibleCount as the
     * number of attached children to scan.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;
    /**
     * Every delayed start is posted here, and at most one start is tracked in runnable at a time.
     */
    private Handler playHandler;
    /**
     * rangeTop and rangeBottom form a band of screen y coordinates, both ends inclusive, that the
     * player's vertical center must fall inside when the delayed start runs.
     */
    private int rangeTop;
    private int rangeBottom;
    /**
     * Id of the view inside each list child that is cast to GSYBaseVideoPlayer.
     */
    private int playId;
    /**
     * The start that is still pending; choosing a new player removes it from the handler first.
     */
    private PlayRunnable runnable;

    /**
     * 实例化辅助类
     *
     * @param playId      视频容器的id
     * @param rangeTop    滚动区域的top
     * @param rangeBottom 滚动区域的bottom
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        // A no-argument Handler binds to the calling thread's Looper and throws if that thread has
        // none, so the helper must be built on a Looper thread such as the main thread.
        playHandler = new Handler();
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    /**
     * 滚动状态改变的时候调用，需要传入recycleview
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState is ignored, so every scroll-state change triggers a new pick.
        playVideo(recyclerView);
    }

    /**
     * 滚动时记录可见item信息，需要传入recycleview
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        // The window changes only when the first visible position changes, so a new last position
        // or count with the same first position is not recorded.
        if (firstVisible != firstVisibleItem) {
            this.firstVisible = firstVisibleItem;
            this.lastVisible = lastVisibleItem;
            this.visibleCount = visibleItemCount;
        }
    }

    /**
     * 自动播放可见的视频
     * @param view                 recyclerView
     * @param firstVisibleItem     firstVisibleItem
     * @param lastVisibleItem      lastVisibleItem
     * @param visibleItemCount     visibleItemCount
     */
    public void playVideoAuto(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount){
        String TAG = "playVideoAuto";
        LogUtil.i(TAG, "firstVisibleItem = "+(firstVisibleItem));
        LogUtil.i(TAG, "lastVisibleItem = "+(lastVisibleItem));
        LogUtil.i(TAG, "visibleItemCount = "+(visibleItemCount));

        View tempView;
        // Indices count the RecyclerView's attached child views, not adapter positions; with
        // visibleItemCount 3, the view at child index 1 is tried.
        if (visibleItemCount>1) { // 当item个数大于1的时候，播放第二个可见的item
            tempView = view.getChildAt(1);
        }else{ // 当item个数等于1的时候，播放第一个
            tempView = view.getChildAt(0);
        }
        if (tempView == null){
            LogUtil.i(TAG, "tempView is null");
            return;
        }
        if (tempView.findViewById(playId) == null){
            LogUtil.i(TAG, "GSYBaseVideoPlayer is null");
            return;
        }
        GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) tempView.findViewById(playId);
        if (player.getVisibility() == View.GONE) {
            LogUtil.i(TAG, "player is GONE");
            return;
        }
        if (player == null){
            LogUtil.i(TAG, "player is null");
            return;
        }
        // 只有处于这几个状态时才自动播放
        if (player.getCurrentPlayer().getCurrentState() != 0
                && player.getCurrentPlayer().getCurrentState() != 7
                && player.getCurrentPlayer().getCurrentState() != 6
                && player.getCurrentPlayer().getCurrentState() != 5) {
            // Any state other than the four listed ends here, and the pending start is left as it
            // is.
            LogUtil.i(TAG, "getCurrentState = "+player.getCurrentPlayer().getCurrentState());
            return;
        }
        // The pending start runs at once instead of being dropped, so the player chosen before
        // still gets its range check. If that was the same player, no second start is posted.
        if (runnable != null) {
            LogUtil.i(TAG, " runnable is not null ");
            GSYBaseVideoPlayer tmpPlayer = runnable.gsyBaseVideoPlayer;
            runnable.run();
            playHandler.removeCallbacks(runnable);
            runnable = null;
            if (tmpPlayer == player)
                return;
        }
        runnable = new PlayRunnable(player);
        LogUtil.i(TAG, " 播放 ");
        // With the delay, PlayRunnable measures the player's position later, not at the moment of
        // this call.
        playHandler.postDelayed(runnable, 100);
    }

    void playVideo(RecyclerView rv) {
        if (rv != null) {
            RecyclerView.LayoutManager llm = rv.getLayoutManager();
            GSYBaseVideoPlayer gsyBaseVideoPlayer = null;
            boolean play = false;
            // If onScroll has not run yet, visibleCount is 0 and nothing is chosen.
            for (int i = 0; i < visibleCount; i++) {
                if (llm.getChildAt(i) != null && llm.getChildAt(i).findViewById(playId) != null) {
                    GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) llm.getChildAt(i).findViewById(playId);
                    Rect rect = new Rect();
                    // getLocalVisibleRect measures in the player's own coordinates, so rect.top is
                    // 0 while its top edge is on screen and grows as the top scrolls off.
                    player.getLocalVisibleRect(rect);
                    int height = player.getHeight();
                    LogUtil.i("playVideo i====>", " i = "+i);
                    LogUtil.i("playVideo top", " rect.top = "+rect.top);
                    LogUtil.i("playVideo bottom", " rect.bottom = "+rect.bottom);
                    LogUtil.i("playVideo height", " height= "+height);
                    // The first child with less than 300 px of its top hidden wins and the loop
                    // stops: with tops 450 and 120 for children 0 and 1, child 1 is chosen. Only
                    // states 0 and 7 then allow a start.
                    if (rect.top < 300) {
                        gsyBaseVideoPlayer = player;
                        play = (player.getCurrentPlayer().getCurrentState() == 0
                                || player.getCurrentPlayer().getCurrentState() == 7);
                        break;
                    }
                }
            }
            if (gsyBaseVideoPlayer != null && play) {
                // Unlike playVideoAuto, the pending start is cancelled without running, and if it
                // targeted the same player nothing is posted again.
                if (runnable != null) {
                    GSYBaseVideoPlayer tmpPlayer = runnable.gsyBaseVideoPlayer;
                    playHandler.removeCallbacks(runnable);
                    runnable = null;
                    if (tmpPlayer == gsyBaseVideoPlayer)
                        return;
                }
                runnable = new PlayRunnable(gsyBaseVideoPlayer);
                LogUtil.i("playVideo ====>", " 播放 ");
                playHandler.postDelayed(runnable, 100);
            }
        }
    }

    /**
     * The context argument is not read; playback starts through the player's own startPlayLogic.
     */
    private void startPlayLogic(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        gsyBaseVideoPlayer.startPlayLogic();
    }

    private void showWifiDialog(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Runs on the handler's thread after the delay, so the range check uses the player's position
     * at that moment.
     */
    private class PlayRunnable implements Runnable {
        GSYBaseVideoPlayer gsyBaseVideoPlayer;

        public PlayRunnable(GSYBaseVideoPlayer gsyBaseVideoPlayer) {
            this.gsyBaseVideoPlayer = gsyBaseVideoPlayer;
        }

        @Override
        public void run() {
            boolean play = false;
            if (gsyBaseVideoPlayer != null) {
                int[] location = new int[2];
                gsyBaseVideoPlayer.getLocationOnScreen(location);
                // Example: a top at y=400 and a height of 601 give anchor 300 (integer division)
                // and check 700, which plays when rangeTop is 0 and rangeBottom is 1000.
                int anchor = gsyBaseVideoPlayer.getHeight() / 2;
                int check = location[1] + anchor;
                if (check >= rangeTop && check <= rangeBottom)
                    play = true;
                if (play) {
                    startPlayLogic(gsyBaseVideoPlayer, gsyBaseVideoPlayer.getContext());
                }
            }
        }
    }
}
