/*
 * Request holding five strings (avatar, img, nickname, title, audio) and an int age, each written
 * only through its own setter. Strings left unset stay null and age stays 0, so a caller sets
 * every value it means to carry.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class EditPersonalRequest extends BaseRequest {

    private String avatar;
    private String img;
    private String nickname;
    private String title;
    private String audio;
    private int age;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
