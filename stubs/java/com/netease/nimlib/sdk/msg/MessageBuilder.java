// Stand-in for the NetEase IM SDK (not served by Maven Central): makes outgoing messages (time = now; the sender is set when sent).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

public class MessageBuilder {

    private static IMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content) {
        return new StandInIMMessage(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType, type,
                content, System.currentTimeMillis());
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return createImageMessage(sessionId, sessionType, file, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        attachment.setDisplayName(displayName);
        attachment.setPath(file.getPath());
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.image, "");
        message.setAttachment(attachment);
        return message;
    }

    /**
     * duration in milliseconds.
     */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        attachment.setPath(file.getPath());
        attachment.setDuration(duration);
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.audio, "");
        message.setAttachment(attachment);
        return message;
    }

    /**
     * duration in milliseconds.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setDisplayName(displayName);
        attachment.setPath(file.getPath());
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.video, "");
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.custom, content);
        message.setAttachment(attachment);
        return message;
    }

    /**
     * A message with no uuid and no content, only a conversation and a time: an anchor for
     * history queries.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new StandInIMMessage("", sessionId, sessionType, MsgTypeEnum.undef, null, time);
    }
}
