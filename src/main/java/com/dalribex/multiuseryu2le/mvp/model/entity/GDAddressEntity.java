/*
 * Mutable record of a map point, made of two doubles for the position and seven strings for the
 * province, city and area ids and names and the full address line. The empty constructor plus the
 * setters build it field by field. writeToParcel and the Parcel constructor copy it between
 * screens, and CREATOR ties the two together for the platform. No field is checked or derived
 * here, so a missing name or id stays null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point picked on the map with its reverse-geocoded address, returned as Parcelable under
 * "location". Parcel order: latitude, longitude, provinceId, cityId, areaId, provinceName,
 * cityName, areaName, address.
 */
public class GDAddressEntity implements Parcelable {

    private double latitude;
    private double longitude;
    /**
     * Region ids are held as text, not numbers, so they are passed on as written, with no parsing.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public GDAddressEntity() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two doubles go first, then the seven strings in the order they are listed. Because
        // all seven strings share one type, reordering these writes without reordering the reads
        // would go unnoticed and could, for example, put a city name into cityId.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.areaId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
    }

    protected GDAddressEntity(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.areaId = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR, and newArray gives it a typed array
     * when an array of points is read back from a Parcel.
     */
    public static final Creator<GDAddressEntity> CREATOR = new Creator<GDAddressEntity>() {
        @Override
        public GDAddressEntity createFromParcel(Parcel source) {
            return new GDAddressEntity(source);
        }

        @Override
        public GDAddressEntity[] newArray(int size) {
            return new GDAddressEntity[size];
        }
    };
}
