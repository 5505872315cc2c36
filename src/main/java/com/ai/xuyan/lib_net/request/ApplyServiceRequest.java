/*
 * Parcelable type with no fields. The Parcel constructor reads nothing and writeToParcel writes
 * nothing, so a round trip through a Parcel gives back an empty instance. Unlike most requests
 * here, it does not extend BaseRequest.
 */
package com.ai.xuyan.lib_net.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyServiceRequest implements Parcelable {

    protected ApplyServiceRequest(Parcel in) {
    }

    public static final Creator<ApplyServiceRequest> CREATOR = new Creator<ApplyServiceRequest>() {
        @Override
        public ApplyServiceRequest createFromParcel(Parcel in) {
            return new ApplyServiceRequest(in);
        }

        @Override
        public ApplyServiceRequest[] newArray(int size) {
            return new ApplyServiceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
