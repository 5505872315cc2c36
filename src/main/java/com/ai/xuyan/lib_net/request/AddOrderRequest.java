/*
 * Request with skid, num and muid ints and a desc string, filled through setters; any int left
 * unset stays 0 and desc stays null.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class AddOrderRequest extends BaseRequest {

    private int skid;
    private int num;
    private int muid;
    private String desc;

    public void setSkid(int skid) {
        this.skid = skid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setMuid(int muid) {
        this.muid = muid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
