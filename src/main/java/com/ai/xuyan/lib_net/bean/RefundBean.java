/*
 * Holds one refund entry for an order id (orid): the integer status and ischange flags, a msg, the
 * reason and a price. All values are read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class RefundBean {

    private int orid;
    private int status;
    private int ischange;
    private String msg;
    private String reason;
    /**
     * The price is an int with no unit stated here. It arrives as parsed and no arithmetic is done
     * in this class.
     */
    private int price;

    public int getOrid() {
        return orid;
    }

    public int getStatus() {
        return status;
    }

    public int getIschange() {
        return ischange;
    }

    public String getMsg() {
        return msg;
    }

    public String getReason() {
        return reason;
    }

    public int getPrice() {
        return price;
    }
}
