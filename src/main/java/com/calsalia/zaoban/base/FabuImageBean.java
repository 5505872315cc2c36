package com.calsalia.zaoban.base;

/**
 * A picked image: the local file path, and the server URL once it is uploaded.
 */
public class FabuImageBean {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
