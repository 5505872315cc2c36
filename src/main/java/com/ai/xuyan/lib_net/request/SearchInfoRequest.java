/*
 * Request fixed at construction to one keyword string, with no setter.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class SearchInfoRequest extends BaseRequest {

    private String keyword;

    public SearchInfoRequest(String keyword) {
        this.keyword = keyword;
    }
}
