/*
 * Request holding three ints (gid, master, level) and eight strings, from img to avatar. Only
 * level, area, hero and location have getters; the other values can be set but not read back. Ints
 * left unset stay 0 and strings null.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

import java.io.Serializable;

/**
 * Besides extending BaseRequest it implements Serializable; with no explicit serialVersionUID the
 * JVM derives one from the class shape, so adding or changing fields changes that value.
 */
public class GameApplyServiceRequest extends BaseRequest implements Serializable {

    private int gid;
    private int master;
    private int level;
    private String img;
    private String area;
    private String hero;
    private String location;
    private String vow;
    private String introduce;
    private String audio;
    private String avatar;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHero() {
        return hero;
    }

    public void setHero(String hero) {
        this.hero = hero;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setVow(String vow) {
        this.vow = vow;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
