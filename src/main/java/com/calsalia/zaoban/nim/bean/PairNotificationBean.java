package com.calsalia.zaoban.nim.bean;

/**
 * Payload of a "pair" custom notification: an online match request; olid names the request.
 */
public class PairNotificationBean extends NotificationBean {
    private String olid;
    private String game;
    private String price;
    private String unit;

    public String getOlid() {
        return olid;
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
