/*
 * Request holding five strings: master, card_no, bank, branch and code. Each has only a setter and
 * stays null until that setter is called, so nothing can be read back from this object.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class EditBankRequest extends BaseRequest {

    private String master;
    private String card_no;
    private String bank;
    private String branch;
    private String code;

    public void setMaster(String master) {
        this.master = master;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
