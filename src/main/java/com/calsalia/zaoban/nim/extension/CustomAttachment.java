/*
 * Base for the app's IM attachments: each subclass passes its type code up, and toJson serializes
 * the whole object with Gson, inherited type field included.
 */
package com.calsalia.zaoban.nim.extension;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class  CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type){
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        return GsonUtils.toJson(this);
    }

    public int getType() {
        return type;
    }

}
