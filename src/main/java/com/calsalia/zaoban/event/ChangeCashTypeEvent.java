package com.calsalia.zaoban.event;

/**
 * 选择提现方式事件: type 1 is the bank card, 2 is Alipay, 0 means no account is bound.
 */
public class ChangeCashTypeEvent extends BaseEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
