/*
 * Holds one set of integer settings plus a list of integers, and carries them between Android
 * components as a Parcelable. The fields are filled either through the setters or by the Parcel
 * constructor. writeToParcel and that constructor must handle the fields in the same order for a
 * round trip to work.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WirelessSwitchTimingEntity implements Parcelable {

    /**
     * The Android framework uses this to rebuild instances; createFromParcel passes the parcel to
     * the protected constructor.
     */
    public static final Creator<WirelessSwitchTimingEntity> CREATOR = new Creator<WirelessSwitchTimingEntity>() {
        @Override
        public WirelessSwitchTimingEntity createFromParcel(Parcel source) {
            return new WirelessSwitchTimingEntity(source);
        }

        @Override
        public WirelessSwitchTimingEntity[] newArray(int size) {
            return new WirelessSwitchTimingEntity[size];
        }
    };

    private int val;
    private int rept;
    private int time;
    private int cmd;
    private List<Integer> numbers;

    public WirelessSwitchTimingEntity() {
    }

    public int getCmd() {
        return cmd;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public int getRept() {
        return rept;
    }

    public int getTime() {
        return time;
    }

    public int getVal() {
        return val;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show through
     * getNumbers.
     */
    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    public void setRept(int rept) {
        this.rept = rept;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes val, rept, time, cmd and then the list. The Parcel constructor reads them in
        // exactly this order, so reordering or adding a field here needs the same change there.
        dest.writeInt(this.val);
        dest.writeInt(this.rept);
        dest.writeInt(this.time);
        dest.writeInt(this.cmd);
        dest.writeList(this.numbers);
    }

    protected WirelessSwitchTimingEntity(Parcel in) {
        this.val = in.readInt();
        this.rept = in.readInt();
        this.time = in.readInt();
        this.cmd = in.readInt();
        // The field is always set to a fresh ArrayList before readList fills it, so numbers is
        // never null after unparcelling.
        this.numbers = new ArrayList<Integer>();
        in.readList(this.numbers, Integer.class.getClassLoader());
    }
}
