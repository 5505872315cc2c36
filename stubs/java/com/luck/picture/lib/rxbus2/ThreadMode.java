// Stand-in for PictureSelector 2.x (not served by Maven Central): thread of an rxbus2 subscriber.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
