package com.calsalia.zaoban.event;

import java.io.Serializable;

/**
 * @描述 事件基类
 */
@SuppressWarnings("all")
public class BaseEvent implements Serializable {
}
