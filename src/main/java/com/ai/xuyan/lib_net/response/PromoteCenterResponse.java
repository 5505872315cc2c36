/*
 * Promotion data that is Serializable, but writing it out works only if PuserBean is Serializable
 * too or puser is null; otherwise NotSerializableException is thrown.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.PuserBean;

import java.io.Serializable;

public class PromoteCenterResponse implements Serializable {

    private String code;
    private String rule;
    private String avatar;
    private String nickname;
    private String total;
    private PuserBean puser;

    public String getCode() {
        return code;
    }

    public String getRule() {
        return rule;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotal() {
        return total;
    }

    public PuserBean getPuser() {
        return puser;
    }
}
