/*
 * Request carrying a single int status, which stays 0 until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class MyCouponsRequest extends BaseRequest {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
