/*
 * Holds the detail of one user's skill, filled by field name from JSON with no setters, so it
 * stays as parsed; it carries the same areas, heros and locations lists as
 * GameServiceDetailResponse.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.AreasBean;
import com.ai.xuyan.lib_net.bean.CommentBean;
import com.ai.xuyan.lib_net.bean.HerosBean;
import com.ai.xuyan.lib_net.bean.LocationsBean;

import java.util.List;

public class SkillDetailResponse {

    private int uid;
    private int price;
    /**
     * server_num and is_follow read 0 when missing, so an absent key and a zero look the same.
     */
    private int server_num;
    private int is_follow;
    private String name;
    private String user_nickname;
    private String user_avatar;
    private String introduce;
    /**
     * order_time is plain text as sent, not the separate week and day fields of
     * SetOrdertimeRequest.
     */
    private String order_time;
    private String vow;
    private String audio;
    private String master_bg;
    private String rightbg;
    /**
     * level is a string here, while GameServiceDetailResponse expects an object under the same
     * key.
     */
    private String level;
    private String unit;
    /**
     * comment is a single CommentBean, not a list, and is null when missing.
     */
    private CommentBean comment;
    private List<AreasBean> areas;
    private List<HerosBean> heros;
    private List<LocationsBean> locations;

    public int getUid() {
        return uid;
    }

    public int getPrice() {
        return price;
    }

    public int getServer_num() {
        return server_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getName() {
        return name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getVow() {
        return vow;
    }

    public String getAudio() {
        return audio;
    }

    public String getMaster_bg() {
        return master_bg;
    }

    public String getRightbg() {
        return rightbg;
    }

    public String getLevel() {
        return level;
    }

    public String getUnit() {
        return unit;
    }

    public CommentBean getComment() {
        return comment;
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
