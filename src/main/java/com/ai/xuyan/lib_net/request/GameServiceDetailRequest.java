/*
 * BaseRequest plus one int skid, left at 0 until setSkid assigns it.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class GameServiceDetailRequest extends BaseRequest {

    private int skid;

    public int getSkid() {
        return skid;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }
}
