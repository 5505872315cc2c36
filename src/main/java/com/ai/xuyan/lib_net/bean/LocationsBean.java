/*
 * Holds an id and a name; MasterBean and SkillHomeBean hold lists of these.
 */
package com.ai.xuyan.lib_net.bean;

public class LocationsBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
