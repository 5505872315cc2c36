/*
 * Holds two read-only strings, avatar and nickname, and is Serializable so it passes through Java
 * serialization whole.
 */
package com.ai.xuyan.lib_net.bean;

import java.io.Serializable;

public class PuserBean implements Serializable {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
