package com.calsalia.zaoban.nim;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.calsalia.zaoban.nim.extension.ChatInfoAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话消息处理: builds the messages of one conversation and loads its history page by page.
 */
public class ChatMsgHandler {
    /**
     * Messages per history page.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;
    /**
     * A time label goes before a message sent more than ten minutes after the one before it.
     */
    private static final long TEN_MINUTE = 10 * 60 * 1000;

    private Activity mActivity;
    private ChatSession mChatSession;

    public ChatMsgHandler(Activity activity, ChatSession chatSession) {
        mActivity = activity;
        mChatSession = chatSession;
    }

    public IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), text);
    }

    public IMMessage createImageMessage(String path) {
        File file = new File(path);
        return MessageBuilder.createImageMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), file, file.getName());
    }

    /**
     * Reads the length and size of the video from the file; a file it cannot read gets zeros.
     */
    public IMMessage createVideoMessage(String path) {
        File file = new File(path);
        long duration = 0;
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return MessageBuilder.createVideoMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), file,
                duration, width, height, file.getName());
    }

    /**
     * duration in milliseconds.
     */
    public IMMessage createAudioMessage(String path, long duration) {
        return MessageBuilder.createAudioMessage(mChatSession.getSessionId(), mChatSession.getSessionType(),
                new File(path), duration);
    }

    /**
     * A local time label for the list, at the time of message. It has no uuid and is never sent.
     */
    public IMMessage createTimeMessage(IMMessage message) {
        return MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), message.getTime());
    }

    /**
     * A local card with the other user's profile, shown at the top of the list. It is never sent.
     */
    public IMMessage createChatInfoMessage(ChatInfoResponse response) {
        return MessageBuilder.createCustomMessage(mChatSession.getSessionId(), mChatSession.getSessionType(),
                new ChatInfoAttachment(response));
    }

    /**
     * Puts time labels into a loaded page (oldest first): one before its first message and one
     * before every message more than ten minutes after the previous one.
     */
    public List<IMMessage> dealLoadMessage(List<IMMessage> list, IMMessage anchor) {
        List<IMMessage> result = new ArrayList<>();
        IMMessage previous = null;
        for (IMMessage message : list) {
            if (previous == null || message.getTime() - previous.getTime() > TEN_MINUTE) {
                result.add(createTimeMessage(message));
            }
            result.add(message);
            previous = message;
        }
        return result;
    }

    /**
     * Loads the page of messages before anchor, oldest first. The listener is called on the main
     * thread.
     */
    public void loadMessage(final IMMessage anchor, final OnLoadMsgListener listener) {
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        listener.loadSuccess(param == null ? new ArrayList<>() : param, anchor);
                    }

                    @Override
                    public void onFailed(int code) {
                        if (!mActivity.isFinishing()) {
                            listener.loadFail("错误码 " + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (!mActivity.isFinishing()) {
                            listener.loadFail(exception.getMessage());
                        }
                    }
                });
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface OnLoadMsgListener {
        void loadSuccess(List<IMMessage> list, IMMessage anchor);

        void loadFail(String error);
    }
}
