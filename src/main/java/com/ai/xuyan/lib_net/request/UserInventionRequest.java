/*
 * Paged request, extending BasePageRequest, adding one int uid that is 0 until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

public class UserInventionRequest extends BasePageRequest {

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
