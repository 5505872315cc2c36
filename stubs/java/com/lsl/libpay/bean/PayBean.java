// Stand-in for libpay (not served by Maven Central): the WeChat Pay order fields handed to WeiXinPayTools.wxPay.
package com.lsl.libpay.bean;

public class PayBean {
    private String appid;
    private String nonce_str;
    private String partnerid;
    private String prepay_id;
    private String sign;
    private String time;
    private String paySign;
    private String signType;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
