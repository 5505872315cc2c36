/*
 * One trade record; all four fields, num included, stay strings as sent, so parse num before any
 * arithmetic.
 */
package com.ai.xuyan.lib_net.response;

public class TradingLogResponse {

    private String create_time;
    private String gname;
    private String num;
    private String time;

    public String getCreate_time() {
        return create_time;
    }

    public String getGname() {
        return gname;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
