package com.ai.xuyan.lib_net.tools;

import android.content.Context;
import android.os.Handler;

/**
 * Countdown on the main thread (e.g. the 60 s wait before a new SMS code): onTick(seconds left)
 * right away and then once a second, onOver when it reaches 0. stopTimer may be called any time,
 * also twice.
 */
public class CalculatorUtil {

    public interface OnOverListener {

        void onOver();

        void onTick(int tick);
    }

    private final Handler handler;
    private final int seconds;
    private final OnOverListener listener;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                listener.onTick(left);
                handler.postDelayed(this, 1000);
            } else {
                listener.onOver();
            }
        }
    };

    public CalculatorUtil(Context context, int seconds, OnOverListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.seconds = seconds;
        this.listener = listener;
    }

    public void startTimer() {
        stopTimer();
        left = seconds;
        listener.onTick(left);
        handler.postDelayed(tick, 1000);
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }
}
