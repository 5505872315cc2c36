/*
 * Response wrapping one list of CommentListBean, null unless it was filled in.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.CommentListBean;

import java.util.List;

public class CommentListResponse {

    private List<CommentListBean> data;

    public List<CommentListBean> getData() {
        return data;
    }
}
