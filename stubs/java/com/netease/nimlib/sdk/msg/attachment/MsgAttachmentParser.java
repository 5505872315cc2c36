// Stand-in for the NetEase IM SDK (not served by Maven Central): rebuilds a received custom attachment from its JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
