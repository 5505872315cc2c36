/*
 * Holds a named group of ArticleBean entries; name and list are read-only.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

public class RulesBean {

    private String name;
    private List<ArticleBean> list;

    public String getName() {
        return name;
    }

    public List<ArticleBean> getList() {
        return list;
    }
}
