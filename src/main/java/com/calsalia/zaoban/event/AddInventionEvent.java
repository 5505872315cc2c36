package com.calsalia.zaoban.event;

/**
 * @描述 发布灵感完成事件
 */
public class AddInventionEvent extends BaseEvent {

}
