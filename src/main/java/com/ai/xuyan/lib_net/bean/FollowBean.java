/*
 * Holds one user row: a long uid, avatar, nickname, title, age, gender, online flag and is_follow.
 * is_follow is the only value with a setter.
 */
package com.ai.xuyan.lib_net.bean;

public class FollowBean {

    /**
     * The uid is a long here, while several other beans hold uid as an int.
     */
    private long uid;
    private String avatar;
    private String nickname;
    private String title;
    private int age;
    private int gender;
    private int online;
    private int is_follow;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getOnline() {
        return online;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * This changes only the local copy; nothing here tells the server.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
