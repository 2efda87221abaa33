/*
 * Mutable breed holder with two text fields that moves between screens as a Parcelable.
 * writeToParcel writes the two strings, and the Parcel constructor reads them back in the same
 * order. CREATOR is the entry point the platform uses for both single objects and arrays.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fish breed (key and name), as picked on the breed web page and returned in an
 * ArrayList&lt;Fish&gt; extra. Parcel order: fishId, fishName.
 */
public class Fish implements Parcelable {

    private String fishId;
    private String fishName;

    public Fish() {
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so swapping these writes without swapping the reads below would
        // still run, but id and name would trade places.
        dest.writeString(this.fishId);
        dest.writeString(this.fishName);
    }

    protected Fish(Parcel in) {
        this.fishId = in.readString();
        this.fishName = in.readString();
    }

    public static final Creator<Fish> CREATOR = new Creator<Fish>() {
        @Override
        public Fish createFromParcel(Parcel source) {
            return new Fish(source);
        }

        @Override
        public Fish[] newArray(int size) {
            return new Fish[size];
        }
    };
}
