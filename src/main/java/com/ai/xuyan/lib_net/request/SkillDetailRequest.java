/*
 * Single-field request over BaseRequest: an int skid that defaults to 0.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class SkillDetailRequest extends BaseRequest {

    private int skid;

    public int getSkid() {
        return skid;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }
}
