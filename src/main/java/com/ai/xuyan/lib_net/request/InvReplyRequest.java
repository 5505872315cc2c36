/*
 * Request holding a content string, ivid and rid ints and a long to_uid, each set by its own
 * setter; numbers left unset stay 0 and content null.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class InvReplyRequest extends BaseRequest {

    private String content;
    private int ivid;
    private int rid;
    private long to_uid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIvid(int ivid) {
        this.ivid = ivid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setTo_uid(long to_uid) {
        this.to_uid = to_uid;
    }
}
