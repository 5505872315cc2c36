package com.calsalia.zaoban.tools;

import android.content.res.Resources;

/**
 * Screen sizes of the default display, read from the system resources so no context is needed.
 */
public class ScreenUtil {

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * For example 42 px at a scaled density of 3 gives 14 sp.
     */
    public static int px2sp(float pxValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
