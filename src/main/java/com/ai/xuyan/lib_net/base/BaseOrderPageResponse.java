package com.ai.xuyan.lib_net.base;

import java.util.List;

/**
 * One page of the order list: the orders still running (activeOrder) and the page of older ones
 * (data).
 */
public class BaseOrderPageResponse<T> {

    private List<T> activeOrder;
    private List<T> data;

    public List<T> getActiveOrder() {
        return activeOrder;
    }

    public List<T> getData() {
        return data;
    }
}
