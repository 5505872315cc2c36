/*
 * Wraps one page of replies under data, which is null when the key is missing.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.ReplyListBean;

import java.util.List;

public class ReplyListResponse {

    private List<ReplyListBean> data;

    public List<ReplyListBean> getData() {
        return data;
    }
}
