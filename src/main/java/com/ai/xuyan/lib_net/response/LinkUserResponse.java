/*
 * Adds one string, link_code, to everything LoginResponse already holds, through plain accessors.
 */
package com.ai.xuyan.lib_net.response;

public class LinkUserResponse extends LoginResponse {


    private String link_code;

    public String getLink_code() {
        return link_code;
    }

    public void setLink_code(String link_code) {
        this.link_code = link_code;
    }

}
