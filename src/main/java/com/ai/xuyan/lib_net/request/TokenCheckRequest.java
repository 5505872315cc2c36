/*
 * Request carrying one sign string, which stays null until setSign runs.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class TokenCheckRequest extends BaseRequest {

    private String sign;

    public void setSign(String sign) {
        this.sign = sign;
    }
}
