// Stand-in for libpay (not served by Maven Central): the WeChat Pay result posted on EventBus (0 paid, -1 failed, -2 cancelled).
package com.lsl.libpay.event;

public class WxPayResultEvent {
    private final int resultCode;

    public WxPayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
