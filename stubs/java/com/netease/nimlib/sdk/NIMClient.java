// Stand-in for the NetEase IM SDK (not served by Maven Central): entry point of the in-memory IM kept by StandInCloud.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /**
     * Starts a fresh in-memory IM. A non-null info logs that account in at once (auto login).
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        StandInCloud.init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return StandInCloud.getService(clazz);
    }
}
