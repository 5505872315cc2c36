// Stand-in for blankj utilcode (not served by Maven Central for android.support): screen widths in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The whole display, system bars included.
     */
    public static int getScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * The part of the display the app can use.
     */
    public static int getAppScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    private static WindowManager windowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }
}
