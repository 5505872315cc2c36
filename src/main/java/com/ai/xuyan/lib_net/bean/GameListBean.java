/*
 * Holds one game entry: a long gid, name, avatar, an instance string and an integer status, all
 * read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class GameListBean {

    private long gid;
    private String name;
    private String avatar;
    private String instance;
    private int status;

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }
}
