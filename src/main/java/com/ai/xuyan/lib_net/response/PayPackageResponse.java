/*
 * Three ints, num, paid and price, each 0 when missing from the JSON.
 */
package com.ai.xuyan.lib_net.response;

public class PayPackageResponse {

    private int num;
    private int paid;
    private int price;

    public int getNum() {
        return num;
    }

    public int getPaid() {
        return paid;
    }

    public int getPrice() {
        return price;
    }
}
