/*
 * Holds one invited user's record; reg_time and pay_price stay text as sent, while invite_num and
 * order_num are counts that read 0 when missing.
 */
package com.ai.xuyan.lib_net.response;

public class LowerListResponse {

    private String avatar;
    private String nickname;
    private String reg_time;
    private String pay_price;
    private int invite_num;
    private int order_num;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public int getOrder_num() {
        return order_num;
    }
}
