/*
 * Turns an incoming attachment JSON string back into a CustomAttachment subclass by reading its
 * integer type first.
 */
package com.calsalia.zaoban.nim.extension;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            // The type value picks the class: a chat info card, or else an order card.
            attachment = new JSONObject(json).optInt("type") == CustomAttachmentType.CHAT_INFO
                    ? GsonUtils.fromJson(json, ChatInfoAttachment.class)
                    : GsonUtils.fromJson(json,OrderAttachment.class);
        } catch (Exception e) {
            // Invalid JSON or a Gson failure lands here, so the method returns null; a missing
            // type is read by optInt as 0 and so also becomes an OrderAttachment.
            e.printStackTrace();
        }
        return attachment;
    }
}
