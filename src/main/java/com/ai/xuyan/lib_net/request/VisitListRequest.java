/*
 * Paged request, extending BasePageRequest, adding one int type that is 0 until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

public class VisitListRequest extends BasePageRequest {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
