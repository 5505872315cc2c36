/*
 * Homepage of a user offering skills: profile fields, images, a level badge, one comment and the
 * skill list, all filled by field name from JSON.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.bean.CommentBean;
import com.ai.xuyan.lib_net.bean.SkillHomeBean;

import java.util.List;

public class SkillHomepageResponse {

    private int uid;
    private int age;
    private int gender;
    /**
     * online and real_name are int flags that read 0 when their keys are missing.
     */
    private int online;
    private int real_name;
    private int is_follow;
    private int fans_num;
    private int like_num;
    private String nickname;
    private String avatar;
    private String title;
    private String address;
    private String audio;
    /**
     * img and skill are null rather than empty when absent, so check them before iterating.
     */
    private List<String> img;
    /**
     * Uses its own nested LevelBean, separate from the same-named types in other responses.
     */
    private LevelBean level;
    private CommentBean comment;
    private List<SkillHomeBean> skill;

    public int getUid() {
        return uid;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getOnline() {
        return online;
    }

    public int getReal_name() {
        return real_name;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getAudio() {
        return audio;
    }

    public List<String> getImg() {
        return img;
    }

    public LevelBean getLevel() {
        return level;
    }

    public CommentBean getComment() {
        return comment;
    }

    public List<SkillHomeBean> getSkill() {
        return skill;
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
