/*
 * Carries a single int level across Android Parcels. writeToParcel writes it, and the Parcel
 * constructor reads it back through CREATOR. The write and read must stay in the same order if
 * fields are added.
 */
package com.ai.xuyan.lib_net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User level 1 to 10.
 */
public class UserLevelBean implements Parcelable {

    private int level;

    public int getLevel() {
        return level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
    }

    /**
     * The no-argument constructor leaves level at 0 until it is unparcelled or set by reflection.
     */
    public UserLevelBean() {
    }

    protected UserLevelBean(Parcel in) {
        this.level = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays, so it must stay
     * public static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<UserLevelBean> CREATOR = new Parcelable.Creator<UserLevelBean>() {
        @Override
        public UserLevelBean createFromParcel(Parcel source) {
            return new UserLevelBean(source);
        }

        @Override
        public UserLevelBean[] newArray(int size) {
            return new UserLevelBean[size];
        }
    };
}
