/*
 * Login data with getters only, except auth and youth, which can be changed after parsing.
 */
package com.ai.xuyan.lib_net.response;

import java.io.Serializable;

/**
 * Login result; kept in preferences both serialized and as JSON.
 */
public class LoginResponse implements Serializable {

    /**
     * Every field is a String or a primitive, so serialization needs no other classes; no
     * serialVersionUID is declared, so adding or removing a field changes the default one and
     * copies serialized earlier fail to read.
     */
    private String token;
    private String yxtoken;
    private String phone;
    private String avatar;
    private String nickname;
    /**
     * uid and kefu are long, so ids above 2147483647 still parse.
     */
    private long uid;
    private long kefu;
    private int type;
    private int banding;
    private int auth;
    private int youth;

    public String getToken() {
        return token;
    }

    public String getYxtoken() {
        return yxtoken;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public long getKefu() {
        return kefu;
    }

    public int getType() {
        return type;
    }

    public int getBanding() {
        return banding;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getYouth() {
        return youth;
    }

    public void setYouth(int youth) {
        this.youth = youth;
    }
}
