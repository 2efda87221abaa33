/*
 * Carries one alarm rule entry: two integer ids, a key, a view string, and start and end times
 * kept as strings. It is packaged as a Parcelable so it can be passed in Intents or Bundles. The
 * write side and the read side list the fields in one fixed order, two ints and then four strings.
 * Changing a field means editing both sides, or later values are read into the wrong fields.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmRuleConfigEntity implements Parcelable {

    private int configId;
    private int sqlConfigId;
    private String configKey;
    private String configView;
    /**
     * The times are stored as text, and this class never parses or compares them.
     */
    private String startTime;
    private String endTime;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getSqlConfigId() {
        return sqlConfigId;
    }

    public void setSqlConfigId(int sqlConfigId) {
        this.sqlConfigId = sqlConfigId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigView() {
        return configView;
    }

    public void setConfigView(String configView) {
        this.configView = configView;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public AlarmRuleConfigEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here defines the Parcel layout that the protected constructor reads back:
        // configId, sqlConfigId, configKey, configView, startTime, endTime.
        parcel.writeInt(this.configId);
        parcel.writeInt(this.sqlConfigId);
        parcel.writeString(this.configKey);
        parcel.writeString(this.configView);
        parcel.writeString(this.startTime);
        parcel.writeString(this.endTime);
    }

    protected AlarmRuleConfigEntity(Parcel parcel) {
        this.configId = parcel.readInt();
        this.sqlConfigId = parcel.readInt();
        this.configKey = parcel.readString();
        this.configView = parcel.readString();
        this.startTime = parcel.readString();
        this.endTime = parcel.readString();
    }

    /**
     * The platform uses this to rebuild objects, and newArray only sizes an array of nulls for
     * typed reads.
     */
    public static final Parcelable.Creator<AlarmRuleConfigEntity> CREATOR = new Parcelable.Creator<AlarmRuleConfigEntity>() {
        @Override
        public AlarmRuleConfigEntity createFromParcel(Parcel source) {
            return new AlarmRuleConfigEntity(source);
        }

        @Override
        public AlarmRuleConfigEntity[] newArray(int size) {
            return new AlarmRuleConfigEntity[size];
        }
    };
}
