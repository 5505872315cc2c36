/*
 * Carries five double values and one text field in a reply type built on BaseResponse; every
 * member is a plain getter or setter with no checks or conversions.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.base.BaseResponse;

public class CashConfigResponse extends BaseResponse {


    private double min_price;
    private String content;
    private double balance;
    private double cashnum;
    private double poundage;

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Declared after its accessors, which Java allows; like the other doubles it stays 0.0 if
     * never set, so a stored 0.0 and a missing value look the same.
     */
    private double rate;

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCashnum() {
        return cashnum;
    }

    public void setCashnum(double cashnum) {
        this.cashnum = cashnum;
    }
}
