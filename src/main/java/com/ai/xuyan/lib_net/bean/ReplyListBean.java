/*
 * Holds one reply under a post. It keys the reply by rid and the post by ivid, and links the
 * author uid to the to_uid target as longs. It also carries text, time, like counts, an is_self
 * flag, reply_num and a badge. Only like and is_like have setters.
 */
package com.ai.xuyan.lib_net.bean;

public class ReplyListBean {

    private int rid;
    private int ivid;
    /**
     * The uid and to_uid are longs, while ivid and rid are ints. Keep the types when passing them
     * on.
     */
    private long uid;
    private long to_uid;
    private String nickname;
    private String avatar;
    private String content;
    private String diff_time;
    private int like;
    private int is_like;
    private int is_self;
    private int reply_num;
    private LevelBean level;

    public int getRid() {
        return rid;
    }

    public int getIvid() {
        return ivid;
    }

    public long getUid() {
        return uid;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDiff_time() {
        return diff_time;
    }

    public int getLike() {
        return like;
    }

    /**
     * This setter and setIs_like change only this object. The server is not told from here.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_self() {
        return is_self;
    }

    public int getReply_num() {
        return reply_num;
    }

    /**
     * Returns this class's own nested LevelBean, with the same shape as the one in
     * FindInventionBean but a separate type.
     */
    public LevelBean getLevel() {
        return level;
    }

    /**
     * Level badge; only the icon path is read.
     */
    public static class LevelBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
