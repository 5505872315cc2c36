/*
 * Coupon-like offer with amount, threshold, name and end_time; unlike MyCouponsResponse it has no
 * muid and is not Serializable.
 */
package com.ai.xuyan.lib_net.response;

public class NewcomersResponse {

    private int amount;
    private int threshold;
    private String name;
    private String end_time;

    public int getAmount() {
        return amount;
    }

    public int getThreshold() {
        return threshold;
    }

    public String getName() {
        return name;
    }

    public String getEnd_time() {
        return end_time;
    }
}
