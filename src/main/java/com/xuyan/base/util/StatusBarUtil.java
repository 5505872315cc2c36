/*
 * Changes the window's status bar in three ways: content drawn under a transparent or translucent
 * bar, a solid bar colour, and dark bar icons. Each method checks the SDK level first and does
 * nothing where the platform has no matching API. setTranslucent and setDarkMode OR their flags
 * into the existing system UI visibility, so calling both in either order keeps the flags of each.
 */
package com.xuyan.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers working on the activity's window flags.
 */
public class StatusBarUtil {

    /**
     * 透明状态栏：内容铺到状态栏下面。Lollipop 起状态栏颜色设为透明，KitKat 只有半透明标志。
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent-status flag left set would override the bar colour set below, and the
            // bar-backgrounds flag is required for the window to draw that colour at all.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets the same when the bar's visibility changes.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat only the system's translucent bar is available, with no choice of colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏颜色。Lollipop 以下没有可设置的状态栏颜色，不做任何事。
     */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A colour set here replaces the transparent colour that setTranslucent set, because
            // both write the same window property.
            window.setStatusBarColor(color);
        }
    }

    /**
     * 状态栏深色图标（浅色背景用）。Marshmallow 起才有这个标志。
     */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORing in the flag keeps the layout flags already set by setTranslucent.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
