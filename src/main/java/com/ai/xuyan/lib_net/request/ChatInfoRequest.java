/*
 * Request fixed at construction to one long uid; it has no setter.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class ChatInfoRequest extends BaseRequest {

    private long uid;

    public ChatInfoRequest(long uid) {
        this.uid = uid;
    }
}
