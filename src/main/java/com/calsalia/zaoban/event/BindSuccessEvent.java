package com.calsalia.zaoban.event;

/**
 * @描述 手机绑定成功事件
 */
public class BindSuccessEvent extends BaseEvent {

}
