// Stand-in for the NetEase IM SDK (not served by Maven Central): sending and reading back messages of the in-memory IM.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface MsgService {
    /**
     * Chatting with nobody: every received message may be notified in the status bar.
     */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /**
     * No received message is notified in the status bar.
     */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /**
     * Stores the message in its conversation and reports the send result through
     * MsgServiceObserve.observeMsgStatus and the future. It fails while no account is logged in.
     * resend: the message is already stored.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /**
     * Rebuilds the attachments of received custom messages.
     */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Received messages of this conversation are not notified in the status bar.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /**
     * Up to limit stored messages of the anchor's conversation, next to the anchor (the anchor
     * itself excluded) in the given direction, oldest first when asc.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /**
     * History kept by the IM: up to limit messages older than the anchor, newest first.
     */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);
}
