/*
 * Paged request: whatever BasePageRequest carries, plus an ivid and an rid, both int and 0 unless
 * set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

public class ReplyListRequest extends BasePageRequest {

    private int ivid;
    private int rid;

    public int getIvid() {
        return ivid;
    }

    public void setIvid(int ivid) {
        this.ivid = ivid;
    }


    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
