/*
 * Empty BaseEvent subclass whose type alone identifies the event; it carries no data.
 */
package com.calsalia.zaoban.event;

public class UnLockEvent extends BaseEvent {

}
