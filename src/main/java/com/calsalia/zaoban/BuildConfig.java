package com.calsalia.zaoban;

/**
 * Build flags. The Maven build has no build types, so this is the debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
