/*
 * Holds one comment row: the commenter's avatar, nickname and level badge, the game, the
 * create_time text, the content and an integer score, all read through getters.
 */
package com.ai.xuyan.lib_net.bean;

public class CommentListBean {

    private String avatar;
    private String nickname;
    private String game;
    private String create_time;
    private String content;
    private int score;
    /**
     * This nested LevelBean is its own type, separate from the same-named classes in
     * FindInventionBean and ReplyListBean, so code must refer to it through CommentListBean.
     */
    private LevelBean level;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGame() {
        return game;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }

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
