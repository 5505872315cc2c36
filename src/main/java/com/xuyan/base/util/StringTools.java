package com.xuyan.base.util;

/**
 * Null-safe emptiness checks; blank text counts as empty.
 */
public class StringTools {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
