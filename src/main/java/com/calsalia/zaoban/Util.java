package com.calsalia.zaoban;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission helper.
 */
public class Util {

    /**
     * Request code of the permission dialog started here.
     */
    private static final int REQUEST_PERMISSION = 0x100;

    /**
     * Asks for the permission when it is not granted yet. The answer arrives in the activity's
     * onRequestPermissionsResult with request code 0x100.
     */
    public static void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
        }
    }
}
