/*
 * Holds a name with an integer master value, both read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class MasterHeaderBean {

    private String name;
    private int master;

    public String getName() {
        return name;
    }

    public int getMaster() {
        return master;
    }
}
