/*
 * Visit notification payload whose filled constructor sets type "visit", the key
 * NimNotificationHandler switches on to show a dialog.
 */
package com.calsalia.zaoban.nim.bean;

public class VisitNotificationBean extends NotificationBean {
    public VisitNotificationBean() {
    }

    public VisitNotificationBean(long uid, String nickname, String avatar) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.uid = uid;
        this.type = "visit";
        this.content = "有人刚刚偷看了你的主页，赶紧去撩TA！";
    }
}
