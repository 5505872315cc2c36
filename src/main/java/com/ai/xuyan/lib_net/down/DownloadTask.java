package com.ai.xuyan.lib_net.down;

/**
 * One file to fetch: the URL and where it goes, directory (ending with a separator) plus file
 * name (the URL's last path segment, extension kept).
 */
public class DownloadTask {

    private final String url;
    private final String directory;
    private final String filename;

    public DownloadTask(String url, String directory, String filename) {
        this.url = url;
        this.directory = directory;
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFilename() {
        return filename;
    }
}
