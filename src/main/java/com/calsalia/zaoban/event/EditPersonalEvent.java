package com.calsalia.zaoban.event;

/**
 * @描述 修改个人信息事件
 */
public class EditPersonalEvent extends BaseEvent {

}
