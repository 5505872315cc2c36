/*
 * Request carrying a double num and an int type, both zero until their setters run.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class UserCashRequest extends BaseRequest {

    private double num;
    private int type;

    public void setNum(double num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
