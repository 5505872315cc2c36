/*
 * Read-only record with create_time, account and coin as strings and status and type as ints; coin
 * is held as a string, not a number.
 */
package com.ai.xuyan.lib_net.response;

public class CashLogResponse {

    private String create_time;
    private String account;
    private String coin;
    private int status;
    private int type;

    public String getCreate_time() {
        return create_time;
    }

    public String getAccount() {
        return account;
    }

    public String getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
