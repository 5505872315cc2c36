/*
 * Request carrying an oid and a msg string, each set by its own setter.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class RejectOrderRequest extends BaseRequest {

    private int oid;
    private String msg;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
