/*
 * Response holding an avatar and a nickname string, each read through a getter.
 */
package com.ai.xuyan.lib_net.response;

public class BindingRelationResponse {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
