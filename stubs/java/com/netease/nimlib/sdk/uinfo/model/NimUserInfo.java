// Stand-in for the NetEase IM SDK (not served by Maven Central): the profile the IM keeps for an account.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
}
