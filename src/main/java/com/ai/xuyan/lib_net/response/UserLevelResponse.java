/*
 * Level page: the user's name and avatar, the current level and the list of level steps.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.LevelUpBean;

import java.util.List;

public class UserLevelResponse {

    private String avatar;
    private String nickname;
    private LevelBean level;
    private List<LevelUpBean> list;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public LevelBean getLevel() {
        return level;
    }

    public List<LevelUpBean> getList() {
        return list;
    }

    /**
     * This LevelBean maps name and diff_expense rather than img like the same-named types
     * elsewhere; diff_expense is an int and reads 0 when absent.
     */
    public static class LevelBean {

        private String name;
        private int diff_expense;

        public String getName() {
            return name;
        }

        public int getDiff_expense() {
            return diff_expense;
        }
    }
}
