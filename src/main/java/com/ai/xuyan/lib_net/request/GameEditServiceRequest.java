/*
 * Request holding an int skid, a double price and eight strings. Unlike GameApplyServiceRequest,
 * level is a String here and there is no gid, master or avatar; only level, area, hero and
 * location can be read back through getters.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class GameEditServiceRequest extends BaseRequest {

    private int skid;
    /**
     * price is a double and stays 0.0 unless setPrice is called.
     */
    private double price;
    private String level;
    private String area;
    private String hero;
    private String location;
    private String img;
    private String audio;
    private String vow;
    private String introduce;

    public void setSkid(int skid) {
        this.skid = skid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setImg(String img) {
        this.img = img;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setVow(String vow) {
        this.vow = vow;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
