/*
 * Holds one service entry of the current user, read from JSON by field name; a missing key leaves
 * an int at 0 and a string or the list null.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.LocationsBean;

import java.util.List;

public class GameMyServiceResponse {

    private int skid;
    private int price;
    private String name;
    private String avatar;
    /**
     * level is plain text here, unlike GameServiceDetailResponse, where the same key holds an
     * object.
     */
    private String level;
    private String unit;
    private List<LocationsBean> locations;

    public int getSkid() {
        return skid;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getUnit() {
        return unit;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }
}
