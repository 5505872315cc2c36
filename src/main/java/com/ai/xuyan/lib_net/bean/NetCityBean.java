/*
 * Holds the middle level of the area tree. A city has a string id, a name and an ArrayList of
 * NetDistrictBean children, as NetProvinceBean holds cities.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.ArrayList;
import java.util.List;

public class NetCityBean {

    private String id;
    private String name;
    /**
     * The list has no initializer, so a city without districts in the reply returns null from
     * getChildren, not an empty list.
     */
    private ArrayList<NetDistrictBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NetDistrictBean> getChildren() {
        return children;
    }
}
