/*
 * Holds string constants whose values equal their own names, for use as shared keys. Each is
 * public static final, so callers refer to them by name and never need an instance.
 */
package com.calsalia.zaoban.tools;

public class KeyStringTools {

    public static final String KEY_CHAR = "KEY_CHAR";
    public static final String KEY_INT = "KEY_INT";
    public static final String KEY_INT1 = "KEY_INT1";
    public static final String KEY_PARCELABLE = "KEY_PARCELABLE";
    public static final String KEY_SERIALIZABLE = "KEY_SERIALIZABLE";
    public static final String KEY_STRING = "KEY_STRING";
    public static final String KEY_BOOL = "KEY_BOOL";
    public static final String KEY_LONG = "KEY_LONG";
    public static final String KEY_DOUBLE = "KEY_DOUBLE";
    public static final String KEY_balance = "KEY_balance";
    public static final String KEY_STRING_PRE = "KEY_STRING_PRE";
}
