/*
 * Holds a single image path, read through getImg.
 */
package com.ai.xuyan.lib_net.bean;

public class MasterTagBean {

    private String img;

    public String getImg() {
        return img;
    }
}
