/*
 * Request holding phone, code, invite and link_code strings; the two-argument constructor fills
 * phone and code at once, leaving invite and link_code null for their setters.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class LoginRequest extends BaseRequest {

    private String phone;
    private String code;
    private String invite;
    private String link_code;

    public LoginRequest() {
    }

    public LoginRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Only invite can be read back; it is null unless setInvite was called.
     */
    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setLink_code(String link_code) {
        this.link_code = link_code;
    }
}
