/*
 * Request built whole by its constructor from uid, reason, content and img; it has no setters, so
 * the values are fixed once created.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class ReportUserRequest extends BaseRequest {

    private long uid;
    private String reason;
    private String content;
    private String img;

    public ReportUserRequest(long uid, String reason, String content, String img) {
        this.uid = uid;
        this.reason = reason;
        this.content = content;
        this.img = img;
    }
}
