/*
 * Notification payload that adds an integer form field to NotificationBean.
 */
package com.calsalia.zaoban.nim.bean;

public class MessageNotificationBean extends NotificationBean {
    private int form;

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }
}
