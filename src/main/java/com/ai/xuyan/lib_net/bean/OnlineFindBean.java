/*
 * Holds one avatar path, read through getAvatar.
 */
package com.ai.xuyan.lib_net.bean;

public class OnlineFindBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
