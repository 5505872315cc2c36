/*
 * Holds the detail of one game service and has no setters, so it is filled by reflection, such as
 * the Gson in JSONTools, which matches JSON keys to these field names; values stay as parsed.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.AreasBean;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.bean.HerosBean;
import com.ai.xuyan.lib_net.bean.LocationsBean;

import java.util.List;

public class GameServiceDetailResponse {

    private int gid;
    private int price;
    private String name;
    private String unit;
    private String img;
    private String audio;
    private String introduce;
    private String vow;
    /**
     * level must arrive as a JSON object here; a plain string under this key makes Gson reject the
     * whole document, and JSONTools.toClass then returns null.
     */
    private GameInfoBean.LevelBean level;
    /**
     * Each of the three lists is null, not empty, when its key is missing.
     */
    private List<AreasBean> areas;
    private List<HerosBean> heros;
    private List<LocationsBean> locations;

    public int getGid() {
        return gid;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getImg() {
        return img;
    }

    public String getAudio() {
        return audio;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getVow() {
        return vow;
    }

    public GameInfoBean.LevelBean getLevel() {
        return level;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public List<HerosBean> getHeros() {
        return heros;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }
}
