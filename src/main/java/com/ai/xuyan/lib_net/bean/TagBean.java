/*
 * Holds a tag name with its integer counts, and is Serializable so CommentBean's tag list can be
 * serialized with it.
 */
package com.ai.xuyan.lib_net.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String name;
    private int counts;

    public String getName() {
        return name;
    }

    public int getCounts() {
        return counts;
    }
}
