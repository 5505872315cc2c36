package com.calsalia.zaoban.nim.bean;

/**
 * Common part of the custom notifications, read from their JSON content. type names the kind:
 * "visit", "message", "order", "pair", "join" or "newuser".
 */
public class NotificationBean {
    protected String type;
    protected long uid;
    protected String avatar;
    protected String nickname;
    protected String content;

    public NotificationBean() {
    }

    public String getType() {
        return type;
    }

    /**
     * The user the notice is about.
     */
    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
