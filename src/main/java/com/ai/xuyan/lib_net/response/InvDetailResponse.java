/*
 * Holds the detail of one post and its author, filled from JSON by field name; there are no
 * setters, so each value stays as the server sent it.
 */
package com.ai.xuyan.lib_net.response;

import java.util.List;

public class InvDetailResponse {

    private String nickname;
    private String avatar;
    private String content;
    private String diff_time;
    private String location;
    private String video;
    /**
     * age, gender, is_follow and reply read 0 when their keys are missing, so a real 0 cannot be
     * told apart from an absent key.
     */
    private int age;
    private int gender;
    private int is_follow;
    private int reply;
    /**
     * img is null, not empty, when the key is missing.
     */
    private List<String> img;
    /**
     * LevelBean is this class's own nested type, separate from the same-named types in other
     * responses; level is null when absent.
     */
    private LevelBean level;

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

    public int getIs_follow() {
        return is_follow;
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
