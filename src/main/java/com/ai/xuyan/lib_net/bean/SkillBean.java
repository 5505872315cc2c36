/*
 * Carries one subject a helper can take on: its price, unit, service count, score, rate and busy
 * state. It implements Parcelable so it can pass between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances from
 * a Parcel.
 */
package com.ai.xuyan.lib_net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 擅长科目
 */

public class SkillBean implements Parcelable {


    /**
     * skid : 1
     * gname : 语文
     * gavatar : http://127.0.0.1:8877/
     * price : 5
     * unit : 元/题
     * server_num : 0
     * score : 0
     * rate : 0
     */

    private long skid;
    private String gname;
    private String gavatar;
    private int price;
    private String unit;
    private int server_num;
    private int score;
    private int rate;
    private int inorder;//0 没有在线服务 1空闲  2繁忙

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getSkid() {
        return skid;
    }

    public void setSkid(long skid) {
        this.skid = skid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGavatar() {
        return gavatar;
    }

    public void setGavatar(String gavatar) {
        this.gavatar = gavatar;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getServer_num() {
        return server_num;
    }

    public void setServer_num(int server_num) {
        this.server_num = server_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getInorder() {
        return inorder;
    }

    public void setInorder(int inorder) {
        this.inorder = inorder;
    }

    /**
     * True only when inorder is 2, the busy state; 0 and 1 both give false.
     */
    public boolean isInordering() {
        return inorder == 2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes skid, gname, gavatar, price, server_num, score, rate, inorder and then unit,
        // which is not the field declaration order. The Parcel constructor reads back in exactly
        // this order, so adding or moving a field means changing both places together; otherwise
        // values shift into the wrong fields.
        dest.writeLong(this.skid);
        dest.writeString(this.gname);
        dest.writeString(this.gavatar);
        dest.writeInt(this.price);
        dest.writeInt(this.server_num);
        dest.writeInt(this.score);
        dest.writeInt(this.rate);
        dest.writeInt(this.inorder);
        dest.writeString(this.unit);
    }

    public SkillBean() {
    }

    protected SkillBean(Parcel in) {
        this.skid = in.readLong();
        this.gname = in.readString();
        this.gavatar = in.readString();
        this.price = in.readInt();
        this.server_num = in.readInt();
        this.score = in.readInt();
        this.rate = in.readInt();
        this.inorder = in.readInt();
        this.unit = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel a SkillBean. createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SkillBean> CREATOR = new Parcelable.Creator<SkillBean>() {
        @Override
        public SkillBean createFromParcel(Parcel source) {
            return new SkillBean(source);
        }

        @Override
        public SkillBean[] newArray(int size) {
            return new SkillBean[size];
        }
    };
}
