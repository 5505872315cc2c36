/*
 * Holds the detail of one order, filled by field name from JSON; without setters it stays as
 * parsed.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.RefundBean;

public class OrderDetailResponse {

    private int oid;
    private int uid;
    private int role;
    /**
     * status and status_name arrive side by side, and nothing here derives one from the other.
     */
    private int status;
    private int review;
    private int server_end;
    private int num;
    /**
     * Prices are int, so a fractional value such as 12.5 makes Gson reject the whole document, and
     * JSONTools.toClass then returns null.
     */
    private int pay_price;
    private int total_price;
    private String order_no;
    private String create_time;
    private String game;
    private String img;
    private String nickname;
    private String avatar;
    private String notice;
    private String status_name;
    /**
     * refund is null when its key is missing or null.
     */
    private RefundBean refund;

    public int getOid() {
        return oid;
    }

    public int getUid() {
        return uid;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public int getReview() {
        return review;
    }

    public int getServer_end() {
        return server_end;
    }

    public int getNum() {
        return num;
    }

    public int getPay_price() {
        return pay_price;
    }

    public int getTotal_price() {
        return total_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGame() {
        return game;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNotice() {
        return notice;
    }

    public String getStatus_name() {
        return status_name;
    }

    public RefundBean getRefund() {
        return refund;
    }
}
