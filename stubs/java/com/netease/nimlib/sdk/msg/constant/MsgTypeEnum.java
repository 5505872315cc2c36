// Stand-in for the NetEase IM SDK (not served by Maven Central): kinds of message (undef: an empty anchor message).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef,
    text,
    image,
    audio,
    video,
    location,
    custom
}
