/*
 * Holds one child-user entry: id, name, nickname, address, alarm and device counts, and a
 * sortLetters key. It is Parcelable, writing the seven fields in a fixed order and reading them
 * back in that order in its Parcel constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationJuniorEntity implements Parcelable {

    /**
     * Builds an empty instance to be filled through the fields or setters, separate from the
     * Parcel constructor.
     */
    public RelationJuniorEntity() {
    }

    /**
     * The fields are public, so callers may write them directly. The setters only assign and add
     * no checks.
     */
    public String sortLetters; //显示数据拼音的首字母
    public int child_user_id;
    public String child_user_nickname;
    public int alarmNumber;
    public String child_user_name;
    public String child_user_address;

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * This field is declared after its accessors, which Java allows. It is still the seventh value
     * in the Parcel layout.
     */
    public int deviceNumber;

    public int getAlarmNumber() {
        return alarmNumber;
    }

    public void setAlarmNumber(int alarmNumber) {
        this.alarmNumber = alarmNumber;
    }

    public int getChild_user_id() {
        return child_user_id;
    }

    public String getChild_user_name() {
        return child_user_name;
    }

    public String getChild_user_nickname() {
        return child_user_nickname;
    }

    public String getChild_user_address() {
        return child_user_address;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setChild_user_id(int child_user_id) {
        this.child_user_id = child_user_id;
    }

    public void setChild_user_name(String child_user_name) {
        this.child_user_name = child_user_name;
    }

    public void setChild_user_nickname(String child_user_nickname) {
        this.child_user_nickname = child_user_nickname;
    }

    public void setChild_user_address(String child_user_address) {
        this.child_user_address = child_user_address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is sortLetters, child_user_id, child_user_nickname, alarmNumber,
        // child_user_name, child_user_address, deviceNumber, which is string, int, string, int,
        // string, string, int. The Parcel constructor must read the same types in the same order,
        // or an int would be read where a string was written.
        dest.writeString(this.sortLetters);
        dest.writeInt(this.child_user_id);
        dest.writeString(this.child_user_nickname);
        dest.writeInt(this.alarmNumber);
        dest.writeString(this.child_user_name);
        dest.writeString(this.child_user_address);
        dest.writeInt(this.deviceNumber);
    }

    /**
     * Mirrors writeToParcel step for step, and a null string comes back as null from readString.
     */
    protected RelationJuniorEntity(Parcel in) {
        this.sortLetters = in.readString();
        this.child_user_id = in.readInt();
        this.child_user_nickname = in.readString();
        this.alarmNumber = in.readInt();
        this.child_user_name = in.readString();
        this.child_user_address = in.readString();
        this.deviceNumber = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RelationJuniorEntity> CREATOR = new Creator<RelationJuniorEntity>() {
        @Override
        public RelationJuniorEntity createFromParcel(Parcel source) {
            return new RelationJuniorEntity(source);
        }

        @Override
        public RelationJuniorEntity[] newArray(int size) {
            return new RelationJuniorEntity[size];
        }
    };
}
