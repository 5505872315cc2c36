// Stand-in for the NetEase IM SDK (not served by Maven Central): login and logout of the in-memory IM.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * The in-memory IM accepts any account and reports success with the same info.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
