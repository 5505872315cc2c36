/*
 * Request holding master, account and code strings; each has only a setter and stays null until
 * that setter runs.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class SetWayRequest extends BaseRequest {

    private String master;
    private String account;
    private String code;

    public void setMaster(String master) {
        this.master = master;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
