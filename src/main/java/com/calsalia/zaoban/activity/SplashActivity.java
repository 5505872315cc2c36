/*
 * Shows the launch screen and, after a fixed delay, opens the login or main screen based on login
 * state, then finishes itself.
 */
package com.calsalia.zaoban.activity;

import android.os.Handler;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;

public class SplashActivity extends BaseNoActivity {

    Handler handler;

    //------------------- 初始化 -------------------
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        setTheme(R.style.AppTheme_Launcher);


        useHandler1();
    }

    @Override
    protected void regUIEvent() {

    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the delayed navigation from firing after the
        // activity is gone, for example if the user leaves within the 2000 ms.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    // After 2 seconds, go to login or main depending on login state
    private void useHandler1(){
        // A Handler built with no arguments uses the current thread's looper. Here that is the
        // main thread, so run executes on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserUtils.isLogin()) {
                    StartActivityTools.toLoginActivity();
                }else{
                    StartActivityTools.toMainActivity();
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 2000);
    }
}
