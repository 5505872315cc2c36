/*
 * Holds one user search hit: a long uid, nickname, avatar, fans count and follow state.
 */
package com.ai.xuyan.lib_net.bean;

public class SearchUserBean {

    private long uid;
    private String nickname;
    private String avatar;
    private int fans;
    private int is_follow;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans() {
        return fans;
    }

    /**
     * is_follow is 1 when the current user follows this user.
     */
    public boolean isfollow() {
        // For example, is_follow 1 gives true. Any other value, including the int default 0, gives
        // false.
        return is_follow == 1;
    }
}
