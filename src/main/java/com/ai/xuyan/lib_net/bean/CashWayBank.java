/*
 * Holds four read-only strings (master, card_no, bank, branch) and is Serializable, so the whole
 * bean can go through Java serialization.
 */
package com.ai.xuyan.lib_net.bean;

import java.io.Serializable;

public class CashWayBank implements Serializable {

    private String master;
    /**
     * Gson, the converter the net layer installs, binds by field name, so this underscore name is
     * the key it matches; renaming the field would leave it null.
     */
    private String card_no;
    private String bank;
    private String branch;

    public String getMaster() {
        return master;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }
}
