package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

/**
 * skid 0 asks for all comments of uid.
 */
public class CommentListRequest extends BasePageRequest {

    private int uid;
    private int skid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }
}
