/*
 * Request naming a user by a long uid with an int type; it can be built empty and filled by
 * setters, or built in one step by the two-argument constructor.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

/**
 * type 1 blocks the user, 2 unblocks.
 */
public class BlockUserRequest extends BaseRequest {

    private long uid;
    private int type;

    public BlockUserRequest() {
    }

    public BlockUserRequest(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
