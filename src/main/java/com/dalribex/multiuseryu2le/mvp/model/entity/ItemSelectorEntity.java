/*
 * Pairs a key string and a value string with a selected flag and makes them Parcelable, so a
 * Parcel written by writeToParcel can be rebuilt through CREATOR and the protected Parcel
 * constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemSelectorEntity implements Parcelable {
    private String key1;
    private String value;
    private boolean isSelector;

    /**
     * Leaves key1 and value null and the flag false.
     */
    public ItemSelectorEntity() {
    }

    public String getKey1() {
        return key1;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor (key1, then value,
        // then the flag); swapping two writes would put each string into the other field.
        dest.writeString(this.key1);
        dest.writeString(this.value);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelector ? (byte) 1 : (byte) 0);
    }

    protected ItemSelectorEntity(Parcel in) {
        this.key1 = in.readString();
        this.value = in.readString();
        // Any nonzero byte reads back as true, so 1 maps to true and 0 to false.
        this.isSelector = in.readByte() != 0;
    }

    public static final Creator<ItemSelectorEntity> CREATOR = new Creator<ItemSelectorEntity>() {
        @Override
        public ItemSelectorEntity createFromParcel(Parcel source) {
            return new ItemSelectorEntity(source);
        }

        @Override
        public ItemSelectorEntity[] newArray(int size) {
            return new ItemSelectorEntity[size];
        }
    };

    public ItemSelectorEntity(String key1, String value, boolean isSelector){
        this.key1 = key1;
        this.value = value;
        this.isSelector = isSelector;
    }
}
