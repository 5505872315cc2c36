/*
 * Request carrying a phone string and a pre string, both null until set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class SendMsgRequest extends BaseRequest {

    private String phone;
    private String pre;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }
}
