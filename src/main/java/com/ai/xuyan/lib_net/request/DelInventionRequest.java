/*
 * BaseRequest plus a single int ivid, which is 0 unless setIvid is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class DelInventionRequest extends BaseRequest {

    private int ivid;

    public int getIvid() {
        return ivid;
    }

    public void setIvid(int ivid) {
        this.ivid = ivid;
    }
}
