/*
 * Bundles what a chart needs: a list of data points, a second list of ChartDataEntity points for
 * start-up times, an int type and three double reference values. It passes them between components
 * as a Parcelable. writeToParcel stores the two lists with writeList and then the scalars. The
 * Parcel constructor reads them back in the same order, creating fresh ArrayLists and using the
 * class loader of ChartDataEntity so the list items can be rebuilt.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChartDataDtoEntity implements Parcelable {
    private List<ChartDataEntity> dataList;//数据列表
    private List<ChartDataEntity> startUpList;//起增开机时间
    /**
     * Only stored and parcelled here, and no code in this class branches on it.
     */
    private int dataType;//根据type显示数据
    private double oxyHigh;//数据高峰值
    private double oxyCeiling;//数据最大值
    private double oxyLow;//数据最小值

    public double getOxyCeiling() {
        return oxyCeiling;
    }

    public void setOxyCeiling(double oxyCeiling) {
        this.oxyCeiling = oxyCeiling;
    }

    public double getOxyLow() {
        return oxyLow;
    }

    public void setOxyLow(double oxyLow) {
        this.oxyLow = oxyLow;
    }

    public List<ChartDataEntity> getStartUpList() {
        return startUpList;
    }

    public void setStartUpList(List<ChartDataEntity> startUpList) {
        this.startUpList = startUpList;
    }

    public List<ChartDataEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<ChartDataEntity> dataList) {
        this.dataList = dataList;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public double getOxyHigh() {
        return oxyHigh;
    }

    public void setOxyHigh(double oxyHigh) {
        this.oxyHigh = oxyHigh;
    }

    public ChartDataDtoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a length of -1, which readList turns into nothing added. So a
        // null dataList comes back as an empty ArrayList, not as null.
        parcel.writeList(this.dataList);
        parcel.writeList(this.startUpList);
        parcel.writeInt(this.dataType);
        parcel.writeDouble(this.oxyHigh);
        parcel.writeDouble(this.oxyCeiling);
        parcel.writeDouble(this.oxyLow);
    }

    protected ChartDataDtoEntity(Parcel parcel) {
        this.dataList = new ArrayList<ChartDataEntity>();
        // The class loader lets the Parcel find ChartDataEntity.CREATOR for each item. readList
        // appends to the list it is given, which is why an empty ArrayList is created first.
        parcel.readList(this.dataList, ChartDataEntity.class.getClassLoader());
        this.startUpList = new ArrayList<ChartDataEntity>();
        parcel.readList(this.startUpList, ChartDataEntity.class.getClassLoader());
        this.dataType = parcel.readInt();
        this.oxyHigh = parcel.readDouble();
        this.oxyCeiling = parcel.readDouble();
        this.oxyLow = parcel.readDouble();
    }

    public static final Parcelable.Creator<ChartDataDtoEntity> CREATOR = new Creator<ChartDataDtoEntity>() {
        @Override
        public ChartDataDtoEntity createFromParcel(Parcel source) {
            return new ChartDataDtoEntity(source);
        }

        @Override
        public ChartDataDtoEntity[] newArray(int size) {
            return new ChartDataDtoEntity[size];
        }
    };
}
