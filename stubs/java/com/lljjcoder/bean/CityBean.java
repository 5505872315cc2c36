// Stand-in for lljjcoder citypickerview (not served by Maven Central): a city and its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class CityBean {
    private String id;
    private String name;
    private ArrayList<DistrictBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DistrictBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<DistrictBean> children) {
        this.children = children;
    }
}
