/*
 * Request pairing a phone and a code with a pre string; phone and pre can be read back through
 * getters, while code can only be set.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class CheckCodeRequest extends BaseRequest {

    private String phone;
    private String code;
    private String pre;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPre() {
        return pre;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }
}
