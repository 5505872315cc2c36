/*
 * Custom IM attachment carrying a ChatInfoResponse; it is tagged CHAT_INFO so CustomAttachParser
 * rebuilds it as this class from the serialized type field.
 */
package com.calsalia.zaoban.nim.extension;

import com.ai.xuyan.lib_net.response.ChatInfoResponse;

public class ChatInfoAttachment extends CustomAttachment{
    ChatInfoResponse response;

    public ChatInfoAttachment(ChatInfoResponse response) {
        super(CustomAttachmentType.CHAT_INFO);
        this.response = response;
    }

    public ChatInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ChatInfoResponse response) {
        this.response = response;
    }
}
