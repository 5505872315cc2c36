/*
 * Wraps one page of MasterBean items under the data key.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.MasterBean;

import java.util.List;

public class MasterListResponse {

    private List<MasterBean> data;

    public List<MasterBean> getData() {
        return data;
    }
}
