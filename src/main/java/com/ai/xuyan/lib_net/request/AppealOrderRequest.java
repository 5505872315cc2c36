/*
 * Request body holding a message, a reason and an integer orid, on top of whatever BaseRequest
 * carries. orid stays 0 and both strings stay null until their setters are called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class AppealOrderRequest extends BaseRequest {

    private String msg;
    private int orid;

    private String reason;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getOrid() {
        return orid;
    }

    public void setOrid(int orid) {
        this.orid = orid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
