/*
 * Compares the server's published Android version with the installed one and hands a newer version
 * to Banben as an optional update. version() requests the app info, and onNext compares the server
 * code with currentVersionCode(). It then either opens the prompt or, when showTip is set, reports
 * that the app is current. Failures are reported only with showTip, so a silent check shows
 * nothing unless an update exists.
 */
package com.calsalia.zaoban.updata;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.response.AppInfoResponse;

/**
 * 检查更新: asks the server for the current app version and, when it is newer than the installed
 * versionCode and has a download address, shows the update prompt.
 */
public class UpDataVersion {
    private Activity mActivity;

    public UpDataVersion(Activity activity) {
        mActivity = activity;
    }

    /**
     * showTip: also say so when the app is up to date or the check fails.
     */
    public void version(final boolean showTip) {
        // The request is asynchronous, and its results arrive in the callbacks below.
        IndexNetFactory.getInstence(mActivity).appInfo(new HttpCallBack<BaseResponse<AppInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<AppInfoResponse> response) {
                AppInfoResponse info = response.getData();
                // A response without data ends the check silently, even when showTip is set.
                if (info == null) {
                    return;
                }
                int serverCode = info.getAndroid_code();
                // Example: server code 15 against installed 14, with a download address, opens the
                // prompt; 14 against 14, or a missing address, falls to the up-to-date branch.
                if (serverCode > currentVersionCode() && info.getAndroid_down() != null) {
                    // Server-announced updates are always offered as optional (isForce false).
                    new Banben(mActivity).checkUpdateInfo(info.getAndroid_down(), info.getVersion_desc(),
                            String.valueOf(serverCode), false);
                } else if (showTip) {
                    Toast.makeText(mActivity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (showTip) {
                    Toast.makeText(mActivity, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErr(int code, String msg) {
                if (showTip) {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private int currentVersionCode() {
        try {
            // versionCode is deprecated on newer platforms, hence the suppression; this int is
            // what the server code is compared to.
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any positive server code counts as newer.
            return 0;
        }
    }
}
