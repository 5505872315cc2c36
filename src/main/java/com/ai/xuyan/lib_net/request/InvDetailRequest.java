/*
 * Carries a single int ivid over BaseRequest; it defaults to 0 until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class InvDetailRequest extends BaseRequest {

    private int ivid;

    public int getIvid() {
        return ivid;
    }

    public void setIvid(int ivid) {
        this.ivid = ivid;
    }
}
