/*
 * Holds one alarm setting, with a numeric id, device and alarm identifiers as strings, an integer
 * open flag and a separate boolean switch flag. It can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order and with the same types, because a Parcel is read back in sequence. CREATOR is the entry
 * point the platform uses to rebuild objects from that stream.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmConfigEntity implements Parcelable {

    private int id;
    private String device_info_id;
    private String alarm_type_name;
    private int is_open;
    private String alarm_code;

    /**
     * Kept apart from is_open, and nothing in this class keeps the two flags in step.
     */
    private boolean isSwitch;

    public String getAlarm_code() {
        return alarm_code;
    }

    public void setAlarm_code(String alarm_code) {
        this.alarm_code = alarm_code;
    }

    public String getAlarm_type_name() {
        return alarm_type_name;
    }

    public void setAlarm_type_name(String alarm_type_name) {
        this.alarm_type_name = alarm_type_name;
    }

    public String getDevice_info_id() {
        return device_info_id;
    }

    public void setDevice_info_id(String device_info_id) {
        this.device_info_id = device_info_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public AlarmConfigEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.device_info_id);
        parcel.writeString(this.alarm_type_name);
        parcel.writeInt(this.is_open);
        parcel.writeString(this.alarm_code);
        // The flag goes out as one byte, 1 for true and 0 for false, to match the readByte() != 0
        // test in the Parcel constructor.
        parcel.writeByte(this.isSwitch ? (byte) 1 : (byte) 0);
    }

    protected AlarmConfigEntity(Parcel parcel) {
        this.id = parcel.readInt();
        this.device_info_id = parcel.readString();
        this.alarm_type_name = parcel.readString();
        this.is_open = parcel.readInt();
        this.alarm_code = parcel.readString();
        // Any nonzero byte reads back as true, so a written 1 restores true and a written 0
        // restores false.
        this.isSwitch = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<AlarmConfigEntity> CREATOR = new Parcelable.Creator<AlarmConfigEntity>() {
        @Override
        public AlarmConfigEntity createFromParcel(Parcel source) {
            return new AlarmConfigEntity(source);
        }

        @Override
        public AlarmConfigEntity[] newArray(int size) {
            return new AlarmConfigEntity[size];
        }
    };
}
