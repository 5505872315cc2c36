// Stand-in for the NetEase IM SDK (not served by Maven Central): kinds of conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P,
    Team
}
