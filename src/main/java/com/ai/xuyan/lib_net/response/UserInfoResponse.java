/*
 * Public profile of a user, with text fields, an age and a list of image strings.
 */
package com.ai.xuyan.lib_net.response;

import java.util.List;

public class UserInfoResponse {

    private String avatar;
    private String nickname;
    private String title;
    private String audio;
    private int age;
    /**
     * img is null, not empty, when the key is missing, and age reads 0.
     */
    private List<String> img;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getAudio() {
        return audio;
    }

    public int getAge() {
        return age;
    }

    public List<String> getImg() {
        return img;
    }
}
