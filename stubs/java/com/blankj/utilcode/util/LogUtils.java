// Stand-in for blankj utilcode (not served by Maven Central for android.support): error log tagged with the caller's class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object... contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        int inner = tag.indexOf('$');
        if (inner > 0) {
            tag = tag.substring(0, inner);
        }
        StringBuilder message = new StringBuilder();
        for (Object content : contents) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(content);
        }
        Log.e(tag, message.toString());
    }
}
