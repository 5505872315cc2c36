package com.ai.xuyan.lib_net.bean;

/**
 * Help article entry (agreement list and rule lists).
 */
public class ArticleBean {

    private int aid;
    private String title;

    public int getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }
}
