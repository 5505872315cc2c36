/*
 * Request carrying a single rid, which stays 0 until setRid is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class DelReplyRequest extends BaseRequest {

    private int rid;

    public void setRid(int rid) {
        this.rid = rid;
    }
}
