/*
 * Holds a name paired with an integer num, both read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class LevelUpBean {

    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
