/*
 * Holds one line of an order preview: img, name, and the unit_price and total_price integers, all
 * read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class PreOrderListBean {

    private String img;
    private String name;
    private int unit_price;
    /**
     * The total arrives from the reply as its own field; nothing here multiplies unit_price.
     */
    private int total_price;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getTotal_price() {
        return total_price;
    }
}
