// Stand-in for the QQ SDK (not served by Maven Central): sign-in stand-in. It answers that QQ is not installed:
// isQQInstalled is false and login reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    /**
     * Error code login reports: QQ is not there.
     */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    /**
     * Reports onError(ERROR_QQ_NOT_INSTALLED) to the listener and returns that code.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ未安装", null));
        return ERROR_QQ_NOT_INSTALLED;
    }

    /**
     * No QQ screen was ever started, so no result is QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Null: nobody is signed in with QQ.
     */
    public String getOpenId() {
        return null;
    }
}
