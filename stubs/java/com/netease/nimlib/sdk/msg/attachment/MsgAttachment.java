// Stand-in for the NetEase IM SDK (not served by Maven Central): payload of a non-text message; custom ones travel as toJson.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
