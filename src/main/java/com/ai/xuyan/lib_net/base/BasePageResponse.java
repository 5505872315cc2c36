package com.ai.xuyan.lib_net.base;

import java.util.List;

/**
 * One page of a paged list.
 */
public class BasePageResponse<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
