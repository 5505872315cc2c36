package com.calsalia.zaoban.event;

/**
 * @描述 发起评价事件
 */
public class CommentEvent extends BaseEvent {

}
