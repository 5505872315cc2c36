/*
 * Routes incoming peer-to-peer IM messages through one shared instance whose observer is
 * registered in init. In each batch, messages from the open chat session's account go to the
 * listener in one call; any other message raises a DialogNotification for its sender, found
 * locally or fetched from the server. chatSession and onMsgReceiveListener are the shared state
 * that picks the path.
 */
package com.calsalia.zaoban.nim.handler;

import com.blankj.utilcode.util.LogUtils;
import com.calsalia.zaoban.activity.dialog.DialogNotification;
import com.calsalia.zaoban.nim.ChatSession;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NimMsgHandler {

    private static final String TAG = NimMsgHandler.class.getSimpleName();

    private static NimMsgHandler instance;

    /**
     * Set via setChatSession; null means no chat is open, so every peer-to-peer message triggers a
     * notification dialog.
     */
    private ChatSession chatSession;
    /**
     * Null after removeMsgReceiveListener; without it even messages from the open chat's account
     * fall back to a dialog.
     */
    private OnMsgReceiveListener onMsgReceiveListener;

    public static NimMsgHandler getInstance() {
        if (instance == null) {
            synchronized (NimMsgHandler.class) {
                if (instance == null) {
                    instance = new NimMsgHandler();
                }
            }
        }
        return instance;
    }

    private NimMsgHandler() {
    }

    public void init() {
        // The flag unregisters (false) then registers (true) the same observer, so calling init
        // again does not add a second registration and deliver messages twice.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
    }

    public void setChatSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    public void setMsgReceiveListener(OnMsgReceiveListener onMsgReceiveListener) {
        this.onMsgReceiveListener = onMsgReceiveListener;
    }

    public void removeMsgReceiveListener() {
        this.onMsgReceiveListener = null;
    }


    private Observer<List<IMMessage>> mMsgReceiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessageList) {
            // Per-batch buffer; example: with chat account A open, a batch from A, B and A yields
            // one listener call with both A messages and one dialog for B.
            List<IMMessage> chatMessages = new ArrayList<>();
            for (IMMessage message : imMessageList) {
                LogUtils.e("observeReceiveMessage " + message.getFromAccount() + " Type=" + message.getMsgType() + " SessionType =" + message.getSessionType());

                // Team and other session types are skipped: no listener call and no dialog.
                if (message.getSessionType() == SessionTypeEnum.P2P) {

                    // Only messages from the account of the current chat session go to the
                    // listener. Anything else, or no listener, pops up a notice of the sender.
                    if (chatSession != null && message.getSessionId().equals(chatSession.getChatAccount())
                            && onMsgReceiveListener != null) {
                        // Matching messages are collected and handed to the listener once per batch.
                        chatMessages.add(message);
                    } else {
                        // 本地查询发送者信息，没有时从远端获取
                        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
                        if (user != null) {
                            DialogNotification.newInstance(user, message).show(0);
                        } else {
                            getUserInfoRemote(message);
                        }
                    }
                }
            }
            // The list stays empty when no message matched, and then nothing is delivered.
            if (!chatMessages.isEmpty() && onMsgReceiveListener != null) {
                onMsgReceiveListener.OnMsgReceive(chatMessages);
            }
        }
    };

    /**
     * 获取远端用户信息
     */
    private void getUserInfoRemote(final IMMessage message) {
        List<String> accountList = new ArrayList<>();
        accountList.add(message.getFromAccount());
        // The dialog appears later, in the callback, using the first returned user; an empty
        // result, failure or exception shows nothing for that message.
        NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if (!param.isEmpty()) {
                    DialogNotification.newInstance(param.get(0),message).show(0);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public interface OnMsgReceiveListener {
        /**
         * Receives only messages whose session id equals the open chat account, in batch arrival
         * order.
         */
        void OnMsgReceive(List<IMMessage> ImMessage);
    }
}
