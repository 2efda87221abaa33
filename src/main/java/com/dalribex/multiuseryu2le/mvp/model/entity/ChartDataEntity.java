/*
 * One chart point: a time string, a double value and a flag that marks the value as missing, sent
 * between components as a Parcelable. The flag lets a point keep a placeholder value, for example
 * 0.0, while isNull() reports it as empty. The no-argument constructor and the two-argument one
 * both leave the flag false.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChartDataEntity implements Parcelable {
    private String createTime;
    private double value;
    private boolean isValNull;

    public ChartDataEntity() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isNull() {
        return isValNull;
    }

    /**
     * Sets the missing-value flag only, and value is left as it was.
     */
    public void setNull(boolean aNull) {
        isValNull = aNull;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.createTime);
        parcel.writeDouble(this.value);
        // Written as one byte. The Parcel constructor treats any nonzero byte as true, and its
        // read order of string, double, byte mirrors this write.
        parcel.writeByte(this.isValNull ? (byte) 1 : (byte) 0);
    }

    public ChartDataEntity(String createTime, double value) {
        this.createTime = createTime;
        this.value = value;
    }

    public ChartDataEntity(String createTime, double value, boolean aNull) {
        this.createTime = createTime;
        this.value = value;
        isValNull = aNull;
    }

    protected ChartDataEntity(Parcel parcel) {
        this.createTime = parcel.readString();
        this.value = parcel.readDouble();
        this.isValNull = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<ChartDataEntity> CREATOR = new Parcelable.Creator<ChartDataEntity>() {
        @Override
        public ChartDataEntity createFromParcel(Parcel source) {
            return new ChartDataEntity(source);
        }

        @Override
        public ChartDataEntity[] newArray(int size) {
            return new ChartDataEntity[size];
        }
    };
}
