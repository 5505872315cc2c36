/*
 * Holds a game search hit with an avatar and a name, both read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class SearchGamesBean {

    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
