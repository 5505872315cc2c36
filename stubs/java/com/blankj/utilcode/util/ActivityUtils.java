// Stand-in for blankj utilcode (not served by Maven Central for android.support): the activity stack kept by Utils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The most recent activity that is not finishing, or null.
     */
    public static Activity getTopActivity() {
        Utils.getApp();
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every tracked activity, the top one first.
     */
    public static void finishAllActivities() {
        Utils.getApp();
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * Starts it from the top activity, or from the app in a new task. False when nothing can
     * handle the intent.
     */
    public static boolean startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
        }
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            Log.e("ActivityUtils", "intent is unavailable");
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
