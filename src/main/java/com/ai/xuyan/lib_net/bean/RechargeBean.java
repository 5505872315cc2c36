/*
 * Holds one recharge record: coin amount, integer status, and create_time and finish_time as
 * strings, all read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class RechargeBean {

    private int coin;
    private int status;
    private String create_time;
    /**
     * This is a String as sent, not a parsed date, so any formatting or comparison happens in the
     * caller.
     */
    private String finish_time;

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }
}
