/*
 * Holds six filter values and moves them between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, the protected Parcel constructor reads them back in that
 * order, and CREATOR is what the platform calls to rebuild single instances and arrays. Unlike the
 * other request types here it does not extend BaseRequest.
 */
package com.ai.xuyan.lib_net.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter of the online search (skill/onlineFind), handed to the radar screen as a Parcelable.
 * minprice/maxprice 0 mean no limit.
 */
public class OnlineFindRequest implements Parcelable {

    private long gid;
    private int gender;
    private int level;
    private int area;
    private int minprice;
    private int maxprice;

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setMinprice(int minprice) {
        this.minprice = minprice;
    }

    public void setMaxprice(int maxprice) {
        this.maxprice = maxprice;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeLong(this.gid);
        dest.writeInt(this.gender);
        dest.writeInt(this.level);
        dest.writeInt(this.area);
        dest.writeInt(this.minprice);
        dest.writeInt(this.maxprice);
    }

    public OnlineFindRequest() {
    }

    /**
     * Reads in exactly writeToParcel's order, the long gid first and then five ints; a new field
     * must be added at the same position in both methods, or every later value is read into the
     * wrong field.
     */
    protected OnlineFindRequest(Parcel in) {
        this.gid = in.readLong();
        this.gender = in.readInt();
        this.level = in.readInt();
        this.area = in.readInt();
        this.minprice = in.readInt();
        this.maxprice = in.readInt();
    }

    public static final Parcelable.Creator<OnlineFindRequest> CREATOR = new Parcelable.Creator<OnlineFindRequest>() {
        @Override
        public OnlineFindRequest createFromParcel(Parcel source) {
            return new OnlineFindRequest(source);
        }

        @Override
        public OnlineFindRequest[] newArray(int size) {
            return new OnlineFindRequest[size];
        }
    };
}
