/*
 * Extends BaseResponse with an int code and two nested beans, one Alipay bean and one bank bean,
 * exposed only through plain accessors.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.CashWayAlipayBean;
import com.ai.xuyan.lib_net.bean.CashWayBank;

public class CashWayResponse extends BaseResponse {


    /**
     * If the reply leaves them unset, last_type stays 0 and alipay and bank stay null, so callers
     * must null-check each bean before reading it.
     */
    private int last_type;
    private CashWayAlipayBean alipay;
    private CashWayBank bank;

    public int getLast_type() {
        return last_type;
    }

    public void setLast_type(int last_type) {
        this.last_type = last_type;
    }

    public CashWayAlipayBean getAlipay() {
        return alipay;
    }

    public void setAlipay(CashWayAlipayBean alipay) {
        this.alipay = alipay;
    }

    public CashWayBank getBank() {
        return bank;
    }

    public void setBank(CashWayBank bank) {
        this.bank = bank;
    }



}
