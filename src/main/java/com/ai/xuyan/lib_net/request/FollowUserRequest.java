/*
 * Request naming a user by a long uid with an int type; only type can be read back.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

/**
 * type 1 follows the user, 2 unfollows.
 */
public class FollowUserRequest extends BaseRequest {

    private int type;
    private long uid;

    public FollowUserRequest() {
    }

    /**
     * Takes type before uid, the reverse of BlockUserRequest's constructor, so check the argument
     * order at call sites.
     */
    public FollowUserRequest(int type, long uid) {
        this.type = type;
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
