/*
 * Request holding a password string and an int type; type can be read back, the password can only
 * be set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class UnlockYouthRequest extends BaseRequest {

    private String password;
    private int type;

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
