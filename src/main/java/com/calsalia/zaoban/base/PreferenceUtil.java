package com.calsalia.zaoban.base;

import android.content.Context;

/**
 * String values of the app's preferences. They live in the same "zaoban" file as the network
 * library's PreferenceUtil, so both see the same values.
 */
public class PreferenceUtil {

    /**
     * Returns an empty string, not null, when nothing is stored under key.
     */
    public static String getStringValue(Context context, String key) {
        return com.ai.xuyan.lib_net.tools.PreferenceUtil.getStringValue(context, key);
    }

    public static void setStringValue(Context context, String key, String value) {
        com.ai.xuyan.lib_net.tools.PreferenceUtil.setStringValue(context, key, value);
    }
}
