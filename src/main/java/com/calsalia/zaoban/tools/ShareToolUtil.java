package com.calsalia.zaoban.tools;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareToolUtil {

    /**
     * Writes the bitmap as a JPEG into the app's external cache ("share" folder), named by the
     * current time. Returns null when it cannot be written.
     */
    public static File saveSharePic(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File root = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(root, "share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
