/*
 * Holds one earnings entry as three strings; num stays text as sent, so callers must parse it
 * before any arithmetic.
 */
package com.ai.xuyan.lib_net.response;

public class EarningsResponse {

    private String type_name;
    private String create_time;
    private String num;

    public String getType_name() {
        return type_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNum() {
        return num;
    }
}
