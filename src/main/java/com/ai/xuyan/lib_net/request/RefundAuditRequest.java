/*
 * Request holding an oid and an int type with reason and msg strings; every value can be set but
 * none read back.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class RefundAuditRequest extends BaseRequest {

    private int oid;
    private int type;
    private String reason;
    private String msg;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
