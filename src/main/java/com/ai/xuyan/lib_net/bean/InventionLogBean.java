/*
 * Holds one log row for a post: uid and ivid, the poster's avatar and nickname, the content,
 * create_time, title and single img and video strings, all read-only.
 */
package com.ai.xuyan.lib_net.bean;

public class InventionLogBean {

    private int uid;
    private int ivid;
    private String avatar;
    private String nickname;
    private String content;
    private String create_time;
    private String title;
    /**
     * Here img is one String, not a list as in InventionBean, so the two beans cannot share
     * image-handling code unchanged.
     */
    private String img;
    private String video;

    public int getUid() {
        return uid;
    }

    public int getIvid() {
        return ivid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }
}
