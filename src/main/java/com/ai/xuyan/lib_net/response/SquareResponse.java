/*
 * Wraps a page of FindInventionBean items under data, which is null when absent.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.FindInventionBean;

import java.util.List;

public class SquareResponse {

    private List<FindInventionBean> data;

    public List<FindInventionBean> getData() {
        return data;
    }
}
