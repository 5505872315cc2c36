/*
 * Holds one user's profile values with a SkillBean list and moves them between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order and the protected Parcel
 * constructor reads them in that same order, rebuilding levelBean through UserLevelBean's class
 * loader and skill through SkillBean.CREATOR. CREATOR lets the platform rebuild instances and
 * arrays, and every data accessor is a getter.
 */
package com.ai.xuyan.lib_net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ai.xuyan.lib_net.bean.SkillBean;
import com.ai.xuyan.lib_net.bean.UserLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat partner (Skill/chatInfo): profile, whether they are blocked and online, and their
 * skills (never null; empty when they offer none). gender true means male.
 */
public class ChatInfoResponse implements Parcelable {

    private long uid;
    private String nickname;
    private String avatar;
    private int age;
    private boolean gender;
    private boolean block;
    private boolean online;
    private UserLevelBean levelBean;
    /**
     * Starts as an empty ArrayList so a newly built instance returns an empty list rather than
     * null; the Parcel constructor replaces it with the list createTypedArrayList builds.
     */
    private List<SkillBean> skill = new ArrayList<>();

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public boolean isGender() {
        return gender;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isOnline() {
        return online;
    }

    public UserLevelBean getLevelBean() {
        return levelBean;
    }

    public List<SkillBean> getSkill() {
        return skill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeLong(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.age);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.gender ? (byte) 1 : (byte) 0);
        dest.writeByte(this.block ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        // writeParcelable also records the object's class, so readParcelable can rebuild it; that
        // is why the reader passes UserLevelBean's class loader.
        dest.writeParcelable(this.levelBean, flags);
        dest.writeTypedList(this.skill);
    }

    public ChatInfoResponse() {
    }

    protected ChatInfoResponse(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.age = in.readInt();
        this.gender = in.readByte() != 0;
        this.block = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.levelBean = in.readParcelable(UserLevelBean.class.getClassLoader());
        this.skill = in.createTypedArrayList(SkillBean.CREATOR);
    }

    public static final Parcelable.Creator<ChatInfoResponse> CREATOR = new Parcelable.Creator<ChatInfoResponse>() {
        @Override
        public ChatInfoResponse createFromParcel(Parcel source) {
            return new ChatInfoResponse(source);
        }

        @Override
        public ChatInfoResponse[] newArray(int size) {
            return new ChatInfoResponse[size];
        }
    };
}
