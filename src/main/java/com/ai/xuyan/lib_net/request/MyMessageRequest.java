package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

/**
 * type 1 lists system notices, 2 order notices.
 */
public class MyMessageRequest extends BasePageRequest {

    private int type;

    public MyMessageRequest(int type) {
        this.type = type;
    }
}
