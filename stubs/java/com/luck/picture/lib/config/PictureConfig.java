// Stand-in for PictureSelector 2.x (not served by Maven Central): request code of a pick.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
