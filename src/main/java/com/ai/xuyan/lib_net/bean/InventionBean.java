/*
 * Holds one post with the same keys as FindInventionBean, minus the level badge. Unlike
 * FindInventionBean, it has no setters, so like, reply and is_like keep the parsed values.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

public class InventionBean {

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
    private int reply;
    private int is_like;
    /**
     * The field has no initializer, so it is null when absent from the reply. Here images form a
     * list, whereas InventionLogBean keeps a single img string.
     */
    private List<String> img;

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

    public int getReply() {
        return reply;
    }

    public int getIs_like() {
        return is_like;
    }

    public List<String> getImg() {
        return img;
    }
}
