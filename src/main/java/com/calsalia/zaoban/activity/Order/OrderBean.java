/*
 * Carries the ordered skill from one screen to the next as a Serializable extra. The sending
 * screen fills it through the setters and the receiving screen reads it back through the getters.
 */
package com.calsalia.zaoban.activity.Order;

import java.io.Serializable;

/**
 * The skill being ordered, handed to ConfirmOrder under "KEY_SERIALIZABLE": who offers it
 * (uid, nickname, avatar), which skill (skid, game name and icon) and its price.
 */
public class OrderBean implements Serializable {

    private String avatar;
    private String nickname;
    private String gname;
    private String gavatar;
    /**
     * Price is a double, so it is shown exactly as the value the sender set, with no rounding
     * here.
     */
    private double price;
    /**
     * Numeric fields left unset arrive as 0, so 0 here means no skill or user was given.
     */
    private int skid;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGavatar() {
        return gavatar;
    }

    public void setGavatar(String gavatar) {
        this.gavatar = gavatar;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSkid() {
        return skid;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
