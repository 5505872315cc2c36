package com.calsalia.zaoban.nim.extension;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Registered with the IM SDK to rebuild custom attachments from message JSON.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            // Every payload is read as an OrderAttachment, whatever its type value is.
            attachment = GsonUtils.fromJson(json,OrderAttachment.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the JSON cannot be parsed.
        return attachment;
    }
}
