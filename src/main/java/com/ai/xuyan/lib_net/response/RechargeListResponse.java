/*
 * One day's recharge records: the day label as text and its list, which is null when missing.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.RechargeBean;

import java.util.List;

public class RechargeListResponse {

    private String day;
    private List<RechargeBean> list;

    public String getDay() {
        return day;
    }

    public List<RechargeBean> getList() {
        return list;
    }
}
