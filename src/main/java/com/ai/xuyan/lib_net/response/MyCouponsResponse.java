/*
 * Holds one coupon with amount and threshold as ints; Serializable with only primitive and String
 * fields and no serialVersionUID, so changing the fields breaks copies serialized earlier.
 */
package com.ai.xuyan.lib_net.response;

import java.io.Serializable;

public class MyCouponsResponse implements Serializable {

    private int muid;
    private int amount;
    private int threshold;
    private String name;
    private String end_time;

    public int getMuid() {
        return muid;
    }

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
