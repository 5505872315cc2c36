package com.calsalia.zaoban.nim.bean;

/**
 * Payload of a "join" custom notification: a player who accepted the online match.
 */
public class JoinNotificationBean extends NotificationBean {
}
