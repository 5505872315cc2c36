/*
 * Holds one row of an order list, read from JSON by field name; ints default to 0 and strings to
 * null when keys are missing.
 */
package com.ai.xuyan.lib_net.response;

public class OrderListResponse {

    private int oid;
    private int orid;
    private int uid;
    private int skid;
    private int role;
    private int status;
    /**
     * refund_status has its own key, separate from status; both read 0 when absent.
     */
    private int refund_status;
    private int review;
    private int num;
    private int pay_price;
    /**
     * sid is long, so a value such as 3000000000 parses here, while the same number under any int
     * field beside it would fail the whole parse.
     */
    private long sid;
    private String status_name;
    private String avatar;
    private String gavatar;
    private String nickname;
    private String game;
    private String create_time;

    public int getOid() {
        return oid;
    }

    public int getOrid() {
        return orid;
    }

    public int getUid() {
        return uid;
    }

    public int getSkid() {
        return skid;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getReview() {
        return review;
    }

    public int getNum() {
        return num;
    }

    public int getPay_price() {
        return pay_price;
    }

    public long getSid() {
        return sid;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGavatar() {
        return gavatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGame() {
        return game;
    }

    public String getCreate_time() {
        return create_time;
    }
}
