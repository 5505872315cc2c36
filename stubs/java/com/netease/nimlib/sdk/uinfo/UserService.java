// Stand-in for the NetEase IM SDK (not served by Maven Central): profiles of IM accounts.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /**
     * Local cache only: null until the account was fetched (the own account is cached at login).
     */
    NimUserInfo getUserInfo(String account);

    /**
     * Reads the profiles from the IM and caches them. Every account exists there.
     */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
