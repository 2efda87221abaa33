/*
 * Holds an ad player's id, name, imei and type id, readable through getters only; the Parcel
 * constructor sets the fields, while the empty constructor leaves them at 0 or null. writeToParcel
 * and the Parcel constructor work as a pair. CREATOR is what the platform calls to rebuild a
 * single instance or an array from a Parcel.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad player of the user (ad/deviceInfo/list). Passed to the config screen as Parcelable under
 * "ads". Parcel order: id, name, imei, device_type_id.
 */
public class AdsDeviceEntity implements Parcelable {

    private int id;
    private String name;
    private String imei;
    private int device_type_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public int getDevice_type_id() {
        return device_type_id;
    }

    public AdsDeviceEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels hold no field names, so these writes must match the constructor's reads in order
        // and type, or each later field reads shifted data.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imei);
        dest.writeInt(this.device_type_id);
    }

    protected AdsDeviceEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imei = in.readString();
        this.device_type_id = in.readInt();
    }

    /**
     * The platform finds this field by the name CREATOR, and newArray lets it build typed arrays
     * of this class.
     */
    public static final Creator<AdsDeviceEntity> CREATOR = new Creator<AdsDeviceEntity>() {
        @Override
        public AdsDeviceEntity createFromParcel(Parcel source) {
            return new AdsDeviceEntity(source);
        }

        @Override
        public AdsDeviceEntity[] newArray(int size) {
            return new AdsDeviceEntity[size];
        }
    };
}
