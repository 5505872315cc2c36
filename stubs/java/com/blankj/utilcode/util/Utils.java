// Stand-in for blankj utilcode (not served by Maven Central for android.support): holds the Application and tracks its activities for ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {

    private static Application sApp;

    /**
     * Live activities, the most recently created, started or resumed one last.
     */
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    private static void setTop(Activity activity) {
        ACTIVITY_LIST.remove(activity);
        ACTIVITY_LIST.addLast(activity);
    }

    /**
     * Keeps the app and starts tracking its activities. Another Application instance replaces the
     * previous one.
     */
    public static void init(Application app) {
        if (app == null || app == sApp) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(LIFECYCLE);
            ACTIVITY_LIST.clear();
        }
        sApp = app;
        sApp.registerActivityLifecycleCallbacks(LIFECYCLE);
    }

    /**
     * Before init, the running Application is looked up (ActivityThread) and initialised.
     */
    public static Application getApp() {
        if (sApp != null) {
            return sApp;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Application app = (Application) activityThread.getMethod("currentApplication").invoke(null);
            init(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("u should init first", e);
        }
        if (sApp == null) {
            throw new IllegalStateException("u should init first");
        }
        return sApp;
    }
}
