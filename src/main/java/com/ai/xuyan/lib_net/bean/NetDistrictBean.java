/*
 * Holds the leaf level of the area tree: a string id and a name with no children.
 */
package com.ai.xuyan.lib_net.bean;

public class NetDistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
