/*
 * Request holding phone, pre, password and password_confirm strings, each written by its own
 * setter. Only phone has a getter, so the other three cannot be read back from this object.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class RegisterRequest extends BaseRequest {

    private String phone;
    private String pre;
    private String password;
    private String password_confirm;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_confirm(String password_confirm) {
        this.password_confirm = password_confirm;
    }
}
