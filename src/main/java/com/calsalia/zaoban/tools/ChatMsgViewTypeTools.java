/*
 * Maps a message's direction and type from the messaging SDK to an integer view type, one code per
 * direction and type pair, so a list can pick a layout per message.
 */
package com.calsalia.zaoban.tools;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatMsgViewTypeTools {
    // Received types start at 0x20000, sent types at 0x30000; 0 for unsupported types
    public static int getMsgViewType(MsgDirectionEnum direct, MsgTypeEnum type) {
        // Only In takes this branch; any other direction, null included, falls to the sent codes,
        // since == on enums never throws.
        if (direct == MsgDirectionEnum.In) {
            if (type == MsgTypeEnum.text) {
                return 131072;
            } else if (type == MsgTypeEnum.image) {
                return 131073;
            } else if (type == MsgTypeEnum.audio) {
                return 131074;
            } else if (type == MsgTypeEnum.video) {
                return 131075;
            } else if (type == MsgTypeEnum.location) {
                return 131076;
            } else if (type == MsgTypeEnum.custom) {
                return 131077;
            }
            return 0;
        } else {
            // Offsets follow the same order as the received branch, so a sent image is 196608 + 1
            // = 196609; an unmatched or null type returns 0.
            if (type == MsgTypeEnum.text) {
                return 196608;
            } else if (type == MsgTypeEnum.image) {
                return 196609;
            } else if (type == MsgTypeEnum.audio) {
                return 196610;
            } else if (type == MsgTypeEnum.video) {
                return 196611;
            } else if (type == MsgTypeEnum.location) {
                return 196612;
            } else if (type == MsgTypeEnum.custom) {
                return 196613;
            }
            return 0;
        }
    }
}
