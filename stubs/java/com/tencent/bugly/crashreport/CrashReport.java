package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's crash reporting (a plain one). The served SDK loads here, but it
 * sends reports to its own servers, which this machine can't reach, and ends the process on any
 * uncaught exception; this stand-in only records that crash reporting was set up, and crashes
 * reach the host as they are.
 */
public class CrashReport {

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i("CrashReport", "crash reporting for " + appId + " (upload from this process: "
                + strategy.uploadProcess + ") is not sent anywhere here");
    }
}
