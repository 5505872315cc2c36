package com.ai.xuyan.lib_net.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Province of the registration area list; id is a string like the city picker beans expect.
 */
public class NetProvinceBean {

    private String id;
    private String name;
    private ArrayList<NetCityBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NetCityBean> getChildren() {
        return children;
    }
}
