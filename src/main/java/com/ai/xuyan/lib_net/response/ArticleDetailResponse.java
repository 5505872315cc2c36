/*
 * Response holding a title and a content string, both read only through getters.
 */
package com.ai.xuyan.lib_net.response;

/**
 * One article; content is HTML.
 */
public class ArticleDetailResponse {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
