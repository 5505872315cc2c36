/*
 * Turns a URL and target folder into a DownloadTask, then fetches it on an io thread through one
 * shared OkHttp client. The body goes into a .part file that is renamed to the final name once the
 * download is fully written. Callers call createDownloadTask, then download. Failures at each step
 * surface as IOException through the Observable.
 */
package com.ai.xuyan.lib_net.down;

import com.ai.xuyan.lib_net.net.base.HostInterceptor;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file over HTTP off the main thread. The callback gets onNext(the File) and
 * onComplete once the file is fully written, or onError; all on the main thread.
 */
public class DownloadManager {

    /**
     * The instance is created lazily on the first getInstance call, and every later caller shares
     * it.
     */
    private static DownloadManager instance;

    /**
     * The client is shared by all downloads. It adds only HostInterceptor, so unlike
     * BaseHttpServer's clients it sends no token header.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HostInterceptor())
            .build();

    /**
     * The method is synchronized so that two threads racing on the first call still get the same
     * single instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * dir may come with or without a trailing separator.
     */
    public DownloadTask createDownloadTask(String url, String dir) {
        // For example, "/data/dl" becomes "/data/dl/", while "/data/dl/" is kept as is.
        String directory = dir.endsWith(File.separator) ? dir : dir + File.separator;
        HttpUrl parsed = HttpUrl.parse(url);
        String filename;
        if (parsed != null && !parsed.pathSegments().isEmpty()) {
            filename = parsed.pathSegments().get(parsed.pathSegments().size() - 1);
        } else {
            // When the URL cannot be parsed, the name is everything after the last slash, query
            // included. With no slash, the whole string is used.
            filename = url.substring(url.lastIndexOf('/') + 1);
        }
        return new DownloadTask(url, directory, filename);
    }

    public void download(DownloadTask task, HttpCallBack<Object> callBack) {
        // fromCallable runs fetch only once subscribed. It emits the File and completes, or errors
        // with the thrown exception. Each call starts a separate download.
        Observable.fromCallable(() -> (Object) fetch(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadHttpResult<>(callBack));
    }

    private File fetch(DownloadTask task) throws IOException {
        File dir = new File(task.getDirectory());
        // mkdirs also creates missing parents. It fails if the path exists as a regular file,
        // which ends the download with an IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, task.getFilename());
        // Written to a side file first, so a broken download never looks like a finished one.
        File part = new File(dir, task.getFilename() + ".part");
        Request request = new Request.Builder().url(task.getUrl()).build();
        // try-with-resources closes the response on every path, including the throws below, so the
        // connection is released.
        try (Response response = client.newCall(request).execute()) {
            // For example, a 404 throws "HTTP 404 for <url>" before the .part file is opened, so
            // nothing is written.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + task.getUrl());
            }
            // Both streams are closed before the rename below, so the .part file is complete on
            // disk when it takes the final name.
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 only at the end of the body. A partial read of fewer than 8192
                // bytes writes just n bytes.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // If the rename fails, the data stays in the .part file and the caller gets an
        // IOException, not the File.
        if (!part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }
}
