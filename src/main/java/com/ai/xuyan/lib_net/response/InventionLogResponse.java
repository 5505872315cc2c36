/*
 * Generic holder of two lists of one element type, data and newList, either possibly null.
 */
package com.ai.xuyan.lib_net.response;

import java.util.List;

public class InventionLogResponse<T> {

    private List<T> data;
    private List<T> newList;

    public List<T> getData() {
        return data;
    }

    public List<T> getNewList() {
        return newList;
    }
}
