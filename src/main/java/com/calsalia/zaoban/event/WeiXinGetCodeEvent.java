package com.calsalia.zaoban.event;

/**
 * 微信授权登录事件: carries the auth code WeChat returned to WXEntryActivity.
 */
public class WeiXinGetCodeEvent extends BaseEvent {
    private String code;

    public WeiXinGetCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
