/*
 * Request carrying a content string plus img and video strings; each is set separately and stays
 * null until its setter is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class AddInventionRequest extends BaseRequest {

    private String content;
    private String img;
    private String video;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
