package com.calsalia.zaoban.nim.bean;

/**
 * Payload of a "newuser" custom notification: a new user to greet.
 */
public class NewUserNotificationBean extends NotificationBean {
}
