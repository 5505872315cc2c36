/*
 * One page of InventionBean items plus total, which is read from its own key rather than counted
 * from data.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.InventionBean;

import java.util.List;

public class UserInventionResponse {

    private List<InventionBean> data;
    private int total;

    public List<InventionBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
