package com.calsalia.zaoban.bean;

/**
 * A comment tag and whether the user has picked it.
 */
public class TagSelectBean {
    private String tag;
    private boolean select;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
