package com.calsalia.zaoban.event;

/**
 * @描述 申请退款事件
 */
public class RefundEvent extends BaseEvent {

}
