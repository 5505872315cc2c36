package com.ai.xuyan.lib_net.bean;

/**
 * Banner item: type 1 opens content as a URL, otherwise content is a user id.
 */
public class BannerBean {

    private String img;
    private String content;
    private int type;

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
