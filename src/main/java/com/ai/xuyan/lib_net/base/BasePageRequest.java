package com.ai.xuyan.lib_net.base;

/**
 * Paging fields. page starts at 1; num is the page size and is sent as 20 unless set.
 */
public class BasePageRequest extends BaseRequest {

    private int page;
    private int num = 20;

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
