/*
 * BaseRequest with three ints, muid, skid and num, each 0 until set. No check is made, so num
 * accepts zero or negative values as readily as positive ones.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class PreOrderRequest extends BaseRequest {

    private int muid;
    private int skid;
    private int num;

    public int getMuid() {
        return muid;
    }

    public void setMuid(int muid) {
        this.muid = muid;
    }

    public int getSkid() {
        return skid;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
