// Stand-in for the NetEase IM SDK (not served by Maven Central): how a received message is shown in the status bar.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public boolean ring = true;

    public boolean vibrate = true;

    /**
     * The activity a tap on the notification opens.
     */
    public Class<? extends Activity> notificationEntrance;
}
