// Stand-in for blankj utilcode (not served by Maven Central for android.support): request() checks the permissions with ContextCompat and reports granted or denied.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private final String[] permissions;
    private SimpleCallback simpleCallback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        simpleCallback = callback;
        return this;
    }

    /**
     * onGranted when every permission is held, onDenied otherwise. It asks the user nothing.
     */
    public void request() {
        Context context = Utils.getApp();
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (simpleCallback == null) {
            return;
        }
        if (granted) {
            simpleCallback.onGranted();
        } else {
            simpleCallback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
