/*
 * Request carrying an rid and an int type; type can be read back, rid only set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class LikeReplyRequest extends BaseRequest {

    private int rid;
    private int type;

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
