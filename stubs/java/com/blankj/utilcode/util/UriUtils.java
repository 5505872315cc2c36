// Stand-in for blankj utilcode (not served by Maven Central for android.support): the file behind a Uri.
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A file Uri gives its file; a content Uri gives the media file it names, or else a copy of its
     * content in the app's cache. Null when it cannot be read.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException e) {
            // No _data column: fall back to a copy.
        }
        return copyToCache(resolver, uri);
    }

    private static File copyToCache(ContentResolver resolver, Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(Utils.getApp().getCacheDir(), "uri_files");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        try (InputStream is = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
