/*
 * Request carrying a single oid; it stays 0 until setOid is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class CancelOrderRequest extends BaseRequest {

    private int oid;

    public void setOid(int oid) {
        this.oid = oid;
    }
}
