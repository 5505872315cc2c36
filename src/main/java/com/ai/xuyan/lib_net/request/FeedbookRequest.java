/*
 * Request carrying a content string and an img string, each null until its setter runs.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class FeedbookRequest extends BaseRequest {

    private String content;
    private String img;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
