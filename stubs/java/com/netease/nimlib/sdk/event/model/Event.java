// Stand-in for the NetEase IM SDK (not served by Maven Central): an event published by an account (type 1 = online state).
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

public class Event implements Serializable {
    private final int eventType;
    private final int eventValue;
    private final String publisherAccount;

    public Event(int eventType, int eventValue, String publisherAccount) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.publisherAccount = publisherAccount;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }
}
