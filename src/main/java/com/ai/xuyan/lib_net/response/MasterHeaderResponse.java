/*
 * Header data holding a banner list and a master list, each null rather than empty when its key is
 * missing.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.BannerBean;
import com.ai.xuyan.lib_net.bean.MasterHeaderBean;

import java.util.List;

public class MasterHeaderResponse {

    private List<BannerBean> banner;
    private List<MasterHeaderBean> master;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<MasterHeaderBean> getMaster() {
        return master;
    }
}
