/*
 * Request holding oid and orid ints, an int type, a double price, and reason and msg strings;
 * every value has only a setter, so numbers left unset stay 0 and strings null.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class OrderAfterRequest extends BaseRequest {

    private int oid;
    private int orid;
    private int type;
    private double price;
    private String reason;
    private String msg;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setOrid(int orid) {
        this.orid = orid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
