/*
 * Holds two read-only strings, account and master; as a Serializable with only String fields, it
 * passes through Java serialization whole.
 */
package com.ai.xuyan.lib_net.bean;

import java.io.Serializable;

public class CashWayAlipayBean implements Serializable {

    private String account;
    private String master;

    public String getAccount() {
        return account;
    }

    public String getMaster() {
        return master;
    }
}
