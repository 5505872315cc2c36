// Stand-in for the NetEase IM SDK (not served by Maven Central): the options given to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    /**
     * Root of the SDK's files; the in-memory IM keeps nothing on disk.
     */
    public String sdkStorageRootPath;

    /**
     * Names and avatars for the status-bar notifications.
     */
    public UserInfoProvider userInfoProvider;

    /**
     * Whether attachments of received messages are fetched at once; they are already local here.
     */
    public boolean preloadAttach = true;

    /**
     * Null: no status-bar notification for received messages.
     */
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
