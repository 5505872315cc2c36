/*
 * Request holding avatar, nickname and birth strings plus gender and age ints and three more ints:
 * province, city and area. Getters exist only for avatar, birth, province, city and area, so
 * nickname, gender and age can be set but not read back.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class PrefectUserRequest extends BaseRequest {

    private String avatar;
    private String nickname;
    private String birth;
    private int gender;
    private int age;
    /**
     * province, city and area are plain ints, each 0 until its setter runs.
     */
    private int province;
    private int city;
    private int area;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
