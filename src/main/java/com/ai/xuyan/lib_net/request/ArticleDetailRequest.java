package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

/**
 * rid is the article id; with rid 0, type names a fixed article.
 */
public class ArticleDetailRequest extends BaseRequest {

    private int rid;
    private int type;

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
