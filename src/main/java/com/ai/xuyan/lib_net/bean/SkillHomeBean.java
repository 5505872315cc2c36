/*
 * Holds one skill card of a user: skid, the game's gname and gavatar, the unit and inorder
 * strings, integer price, rate, server_num and level, and a list of LocationsBean. All values are
 * read-only.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

public class SkillHomeBean {

    private int skid;
    private String gname;
    private String gavatar;
    private String unit;
    /**
     * This is a String, unlike the integer counters beside it, so callers read it as text.
     */
    private String inorder;
    private int price;
    private int rate;
    private int server_num;
    private int level;
    /**
     * The field has no initializer, so it is null when the reply has no locations.
     */
    private List<LocationsBean> locations;

    public int getSkid() {
        return skid;
    }

    public String getGname() {
        return gname;
    }

    public String getGavatar() {
        return gavatar;
    }

    public String getUnit() {
        return unit;
    }

    public String getInorder() {
        return inorder;
    }

    public int getPrice() {
        return price;
    }

    public int getRate() {
        return rate;
    }

    public int getServer_num() {
        return server_num;
    }

    public int getLevel() {
        return level;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }
}
