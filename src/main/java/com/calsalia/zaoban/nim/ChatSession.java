package com.calsalia.zaoban.nim;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 会话信息: the conversation (id and type) and both sides of it, the other account and this one,
 * with their IM profiles.
 */
public class ChatSession {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String chatAccount;
    private NimUserInfo chatInfo;
    private String myAccount;
    private NimUserInfo myInfo;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    public NimUserInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(NimUserInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    public NimUserInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(NimUserInfo myInfo) {
        this.myInfo = myInfo;
    }

    /**
     * Name to show for the other side: its profile name, or its account when it has none.
     */
    public String getChatNick() {
        if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getName())) {
            return chatInfo.getName();
        }
        return chatAccount;
    }
}
