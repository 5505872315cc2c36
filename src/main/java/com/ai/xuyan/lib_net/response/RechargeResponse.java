/*
 * Result of creating a recharge: an int rid plus fields that are all kept as strings.
 */
package com.ai.xuyan.lib_net.response;

public class RechargeResponse {

    private int rid;
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is a String, so its exact digits pass through unchanged; keys are case-sensitive,
     * so paySign and signType must match the JSON spelling exactly.
     */
    private String timestamp;
    private String paySign;
    private String signType;
    private String pay;

    public int getRid() {
        return rid;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getSignType() {
        return signType;
    }

    public String getPay() {
        return pay;
    }
}
