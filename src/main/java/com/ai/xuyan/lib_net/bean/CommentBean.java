package com.ai.xuyan.lib_net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Comment summary of a player: good rate, comment count and tags (tag may be null).
 */
public class CommentBean implements Serializable {

    private int rate;
    private int total;
    private List<TagBean> tag;

    public int getRate() {
        return rate;
    }

    public int getTotal() {
        return total;
    }

    public List<TagBean> getTag() {
        return tag;
    }
}
