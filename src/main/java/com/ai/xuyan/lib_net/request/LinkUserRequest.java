/*
 * Request holding an int type with code and openid strings; only type has a getter, and the
 * strings stay null until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class LinkUserRequest extends BaseRequest {

    private int type;
    private String code;
    private String openid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
