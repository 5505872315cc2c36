/*
 * Profile summary of the current user, filled by field name from JSON; with no setters it is
 * read-only after parsing.
 */
package com.ai.xuyan.lib_net.response;

public class MyCenterResponse {

    private int uid;
    private String nickname;
    private String avatar;
    /**
     * coin, balance and total are strings, so amounts keep the server's exact text and must be
     * parsed before any sum.
     */
    private String coin;
    private String balance;
    private String total;
    /**
     * These counts and flags are int and read 0 when missing; a value above 2147483647 makes the
     * whole parse fail.
     */
    private int age;
    private int fans;
    private int focus;
    private int footprints;
    private int visitors;
    private int gender;
    private int puid;
    private int type;
    private int auth;
    /**
     * level is null when the key is missing, so read its badge behind a null check.
     */
    private LevelBean level;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoin() {
        return coin;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotal() {
        return total;
    }

    public int getAge() {
        return age;
    }

    public int getFans() {
        return fans;
    }

    public int getFocus() {
        return focus;
    }

    public int getFootprints() {
        return footprints;
    }

    public int getVisitors() {
        return visitors;
    }

    public int getGender() {
        return gender;
    }

    public int getPuid() {
        return puid;
    }

    public int getType() {
        return type;
    }

    public int getAuth() {
        return auth;
    }

    public LevelBean getLevel() {
        return level;
    }

    /**
     * Level badge; only the icon path is read.
     */
    public static class LevelBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
