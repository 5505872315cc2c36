/*
 * Request holding num, paid, paytype and type ints and a phone string; each is set through its own
 * setter, with the ints left at 0 and phone null until then.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class RechargeRequest extends BaseRequest {

    private int num;
    private int paid;
    private int paytype;
    private int type;
    private String phone;

    public void setNum(int num) {
        this.num = num;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
