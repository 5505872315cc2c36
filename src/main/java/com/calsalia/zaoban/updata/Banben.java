/*
 * Shows a new-version prompt and, when the user accepts, downloads the APK and opens the system
 * installer on it. checkUpdateInfo builds the dialog, and its right button calls downloadApk.
 * downloadApk starts a DownloadManager task into the app's download folder, and the task's
 * completion callback calls installApk with the downloaded file. Every step uses the one Activity
 * passed to the constructor for dialogs, toasts, storage and starting the installer.
 */
package com.calsalia.zaoban.updata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.ai.xuyan.lib_net.down.DownloadManager;
import com.ai.xuyan.lib_net.down.DownloadTask;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.calsalia.zaoban.activity.dialog.CustomDialog;

import java.io.File;

/**
 * 版本更新提示: shows the server's text for the new version; on 立即更新 the APK is downloaded and
 * handed to the system installer. A forced update cannot be dismissed, and declining it closes the
 * screen.
 */
public class Banben {
    /**
     * Serves as context for the dialog, toasts, storage and FileProvider, and is finished when a
     * forced update is declined.
     */
    private Activity mActivity;

    public Banben(Activity activity) {
        mActivity = activity;
    }

    /**
     * desc is the server's description of the version (HTML allowed).
     */
    public void checkUpdateInfo(final String apkUrl, String desc, String versionCode, final boolean isForce) {
        CustomDialog dialog = new CustomDialog(mActivity);
        dialog.show();
        // For example, versionCode "12" gives the title 发现新版本(12).
        dialog.setTilte("发现新版本(" + versionCode + ")");
        // A null description shows as empty text.
        dialog.setContext(desc == null ? "" : desc);
        dialog.setLeftText(isForce ? "退出" : "以后再说");
        dialog.setRightText("立即更新");
        // Only a forced update blocks dismissal by back key or outside tap, so the user must pick
        // one of the two buttons.
        if (isForce) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setOnBtnClickLister(new CustomDialog.OnBtnClickLister() {
            @Override
            public void cancle() {
                // Declining an optional update does nothing more in this callback.
                if (isForce) {
                    mActivity.finish();
                }
            }

            @Override
            public void sure() {
                // Accepting only starts the download; nothing here waits for it.
                downloadApk(apkUrl);
            }
        });
    }

    private void downloadApk(String apkUrl) {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        Toast.makeText(mActivity, "开始下载新版本", Toast.LENGTH_SHORT).show();
        final DownloadManager downloadManager = DownloadManager.getInstance();
        final DownloadTask task = downloadManager.createDownloadTask(apkUrl, dir.getAbsolutePath());
        downloadManager.download(task, new HttpCallBack<Object>() {
            // Progress updates are ignored.
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                // The installer is reached only from onComplete, so neither error path opens it.
                installApk(new File(task.getDirectory() + task.getFilename()));
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mActivity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErr(int code, String msg) {
                // Shows the message that the download layer sent with its error code.
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void installApk(File apk) {
        // If the screen closed during the download, the installer is not started.
        if (mActivity.isFinishing()) {
            return;
        }
        // getUriForFile needs a FileProvider declared with the authority "<package>.provider"
        // whose paths cover this folder; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
