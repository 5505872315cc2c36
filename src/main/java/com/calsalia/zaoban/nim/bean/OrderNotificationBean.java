package com.calsalia.zaoban.nim.bean;

/**
 * Payload of an "order" custom notification: a new order for the player to take.
 */
public class OrderNotificationBean extends NotificationBean {
    private long oid;
    private String game;
    private String price;
    private String unit;

    public long getOid() {
        return oid;
    }

    public String getGame() {
        return game;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
