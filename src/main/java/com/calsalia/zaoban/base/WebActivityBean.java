package com.calsalia.zaoban.base;

import java.io.Serializable;

/**
 * What the web and article screens show, passed under "KEY_SERIALIZABLE". WebActivity loads url;
 * ArticleDetailActivity asks the server for the article rid of the given type (4 = user
 * agreement, 2 = privacy policy). title is the screen title.
 */
public class WebActivityBean implements Serializable {

    private int rid;
    private int type;
    private String title;
    private String url;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
