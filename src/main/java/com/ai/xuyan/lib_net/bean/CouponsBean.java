/*
 * Holds a user's coupons split into two lists of MyCouponsResponse, available and notavailable, on
 * top of Basebean. Either list stays null until its setter runs or a deserializer fills it.
 */
package com.ai.xuyan.lib_net.bean;

import com.ai.xuyan.lib_net.base.Basebean;
import com.ai.xuyan.lib_net.response.MyCouponsResponse;

import java.util.List;

public class CouponsBean extends Basebean {

    private List<MyCouponsResponse> available ;
    private List<MyCouponsResponse> notavailable ;

    public List<MyCouponsResponse> getAvailable() {
        return available;
    }

    public void setAvailable(List<MyCouponsResponse> available) {
        this.available = available;
    }

    public List<MyCouponsResponse> getNotavailable() {
        return notavailable;
    }

    public void setNotavailable(List<MyCouponsResponse> notavailable) {
        this.notavailable = notavailable;
    }
}
