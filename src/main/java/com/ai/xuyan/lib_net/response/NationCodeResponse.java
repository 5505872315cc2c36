/*
 * One group of nation code items: a group label and its item list, which is null when missing.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.NationCodeItemBean;

import java.util.List;

public class NationCodeResponse {

    private String group;
    private List<NationCodeItemBean> item;

    public String getGroup() {
        return group;
    }

    public List<NationCodeItemBean> getItem() {
        return item;
    }
}
