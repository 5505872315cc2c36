package com.calsalia.zaoban.nim.handler;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Process-wide holder of the IM account logged in on this device.
 */
public class NimUserHandler {

    private static NimUserHandler instance;

    private String myAccount;

    public static NimUserHandler getInstance() {
        if (instance == null) {
            synchronized (NimUserHandler.class) {
                if (instance == null) {
                    instance = new NimUserHandler();
                }
            }
        }
        return instance;
    }

    private NimUserHandler() {
    }

    public void setMyAccount(String account) {
        this.myAccount = account;
    }

    public String getMyAccount() {
        return myAccount;
    }

    /**
     * The own IM profile from the local cache; null before an account is set or while the profile
     * is not cached yet.
     */
    public NimUserInfo getUserInfo() {
        if (myAccount == null) {
            return null;
        }
        return NIMClient.getService(UserService.class).getUserInfo(myAccount);
    }
}
