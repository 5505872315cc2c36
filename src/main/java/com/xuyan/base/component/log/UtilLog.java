package com.xuyan.base.component.log;

/**
 * Log switch of the base library; the application sets it from BuildConfig.DEBUG at start.
 */
public class UtilLog {

    public static boolean DEBUG_MODE = false;
}
