/*
 * Request carrying one int type, which is 0 until setType runs.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class GetSampleRequest extends BaseRequest {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
