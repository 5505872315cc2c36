/*
 * Paged list request, extending BasePageRequest, carrying sort, master, gid and a
 * minprice/maxprice pair as ints plus area, level and location strings. Every value has only a
 * setter; ints left unset stay 0 and strings stay null.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

public class MasterListRequest extends BasePageRequest {

    private int sort;
    private int master;
    private int gid;
    private int minprice;
    private int maxprice;
    private String area;
    private String level;
    private String location;

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setMinprice(int minprice) {
        this.minprice = minprice;
    }

    public void setMaxprice(int maxprice) {
        this.maxprice = maxprice;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
