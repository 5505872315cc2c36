/*
 * Holds one listed player: the uid and skid, the avatar, nickname, city and address, the game,
 * unit and audio strings, integer price, rate and online values, and lists of locations and
 * master_tag badges. All values are read-only.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

public class MasterBean {

    private int uid;
    private int skid;
    private String avatar;
    private String nickname;
    private String city;
    private String address;
    private String game;
    private String unit;
    private String audio;
    private int price;
    private int rate;
    private int online;
    /**
     * This list of shared LocationsBean entries has no initializer, so it is null when the reply
     * omits it.
     */
    private List<LocationsBean> locations;
    /**
     * Each entry carries only an image path (MasterTagBean); the underscore name is the key Gson
     * binds by.
     */
    private List<MasterTagBean> master_tag;

    public int getUid() {
        return uid;
    }

    public int getSkid() {
        return skid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getGame() {
        return game;
    }

    public String getUnit() {
        return unit;
    }

    public String getAudio() {
        return audio;
    }

    public int getPrice() {
        return price;
    }

    public int getRate() {
        return rate;
    }

    public int getOnline() {
        return online;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }

    public List<MasterTagBean> getMaster_tag() {
        return master_tag;
    }
}
