/*
 * Request carrying a single int uid, which stays 0 until setUid is called.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class SkillHomepageRequest extends BaseRequest {

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
