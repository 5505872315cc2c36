/*
 * Adds one invite string to BaseRequest's fields; it stays null until setInvite is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class BindingRelationRequest extends BaseRequest {

    private String invite;


    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
