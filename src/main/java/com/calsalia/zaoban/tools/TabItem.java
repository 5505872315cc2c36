/*
 * Holds one tab's top icon resource, label, optional id and optional Condition, which TabBar reads
 * when it builds and clicks its tabs.
 */
package com.calsalia.zaoban.tools;

public class TabItem {
    /**
     * Checked on every click of the tab; returning false keeps the current selection.
     */
    public interface Condition {
        boolean isNeed();
    }
    private int drawTopId;
    private String text;
    /**
     * -1 means no id; TabBar tags the button only when the id is above zero.
     */
    private int id = -1;
    private Condition condition;
    public TabItem(int drawTopId, String text) {
        this.drawTopId = drawTopId;
        this.text = text;
    }
    public TabItem(int drawTopId, String text, int id) {
        this.drawTopId = drawTopId;
        this.text = text;
        this.id = id;
    }
    public TabItem(int drawTopId, String text, int id, Condition condition) {
        this.drawTopId = drawTopId;
        this.text = text;
        this.id = id;
        this.condition = condition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public int getDrawTopId() {
        return drawTopId;
    }

    public void setDrawTopId(int drawTopId) {
        this.drawTopId = drawTopId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
