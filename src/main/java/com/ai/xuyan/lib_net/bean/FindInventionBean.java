/*
 * Holds one post as listed: the author's uid, nickname, avatar, age, gender and level badge, plus
 * the content, diff_time, location, a video string, image strings and the like and reply counts.
 * Only like and is_like can change after parsing; every other value is read-only.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

public class FindInventionBean {

    private int uid;
    private int ivid;
    private String nickname;
    private String avatar;
    private String content;
    private String diff_time;
    private String location;
    private String video;
    private int age;
    private int gender;
    private int like;
    private int is_like;
    private int reply;
    /**
     * The field has no initializer, so it stays null when the reply carries no img key. Callers
     * must check for null before iterating.
     */
    private List<String> img;
    private LevelBean level;

    public int getUid() {
        return uid;
    }

    public int getIvid() {
        return ivid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDiff_time() {
        return diff_time;
    }

    public String getLocation() {
        return location;
    }

    public String getVideo() {
        return video;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getLike() {
        return like;
    }

    /**
     * This setter and setIs_like are the only mutators. Each one changes this object alone and
     * sends nothing to the server.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getReply() {
        return reply;
    }

    public List<String> getImg() {
        return img;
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
