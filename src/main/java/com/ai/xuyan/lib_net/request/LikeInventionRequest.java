/*
 * BaseRequest with an int ivid and an int type, both 0 until set; the class puts no range on type.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class LikeInventionRequest extends BaseRequest {

    private int ivid;
    private int type;

    public int getIvid() {
        return ivid;
    }

    public void setIvid(int ivid) {
        this.ivid = ivid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
