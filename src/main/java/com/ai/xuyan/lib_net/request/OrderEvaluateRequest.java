/*
 * Request holding oid, score and ishide ints, a content string and a list of tag strings, each set
 * through its own setter.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

import java.util.List;

public class OrderEvaluateRequest extends BaseRequest {

    private int oid;
    private int score;
    private int ishide;
    private String content;
    private List<String> tags;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setIshide(int ishide) {
        this.ishide = ishide;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
