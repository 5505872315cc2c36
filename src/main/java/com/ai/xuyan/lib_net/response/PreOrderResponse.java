/*
 * Pre-order totals, an optional coupon and the list of choices.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.CouponsBean;
import com.ai.xuyan.lib_net.bean.PreOrderListBean;

import java.util.List;

public class PreOrderResponse {

    /**
     * coin and pay_price are double, so fractional amounts parse here, unlike the int prices of
     * the order responses.
     */
    private double coin;
    private double pay_price;
    private CouponsBean coupons;
    private List<PreOrderListBean> list;

    public double getCoin() {
        return coin;
    }

    public double getPay_price() {
        return pay_price;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }

    public List<PreOrderListBean> getList() {
        return list;
    }
}
