// Stand-in for the NetEase IM SDK (not served by Maven Central): process helper.
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public class NIMUtil {

    /**
     * True when this process is the one named like the package. When the name cannot be read, the
     * process counts as the main one.
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
        }
        if (processName == null && Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        return processName == null || processName.equals(context.getPackageName());
    }
}
