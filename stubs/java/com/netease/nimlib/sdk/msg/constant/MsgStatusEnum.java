// Stand-in for the NetEase IM SDK (not served by Maven Central): send state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail
}
