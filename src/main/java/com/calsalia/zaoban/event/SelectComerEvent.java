package com.calsalia.zaoban.event;

/**
 * 选择优惠券事件: the picked coupon's id and its amount in coins.
 */
public class SelectComerEvent extends BaseEvent {
    private int muid;
    private int price;

    public int getMuid() {
        return muid;
    }

    public void setMuid(int muid) {
        this.muid = muid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
