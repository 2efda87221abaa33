/*
 * Wraps a single int total as a Parcelable so it can be written to and rebuilt from an Android
 * Parcel.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PageEntity implements Parcelable {

    private int total;

    /**
     * This is the only public constructor and it requires total; there is no no-argument
     * constructor.
     */
    public PageEntity(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only total. The Parcel constructor reads it back with readInt, so both sides must
        // change together if a field is added.
        dest.writeInt(total);
    }

    protected PageEntity(Parcel in) {
        total = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PageEntity> CREATOR = new Creator<PageEntity>() {
        @Override
        public PageEntity createFromParcel(Parcel source) {
            return new PageEntity(source);
        }

        @Override
        public PageEntity[] newArray(int size) {
            return new PageEntity[size];
        }
    };
}
