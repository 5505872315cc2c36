// Stand-in for the NetEase IM SDK (not served by Maven Central): the public profile of an IM account.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
