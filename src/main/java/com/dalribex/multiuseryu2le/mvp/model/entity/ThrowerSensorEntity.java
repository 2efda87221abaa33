/*
 * Carries one device entry as an int device_close plus twelve strings, covering ids, names,
 * controllers, model, type, online state, update time, alarm code, data state and config. It is
 * Parcelable: writeToParcel and readFromParcel go through the fields in the same order. The
 * protected Parcel constructor, reached through CREATOR, only calls readFromParcel. The accessors
 * are plain, except that device_close is exposed as getDeviceClose and setDeviceClose.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投喂机传感器
 */
public class ThrowerSensorEntity implements Parcelable {
  /**
   * A primitive int, so it defaults to 0 and cannot be null; it is the only field here written
   * with writeInt.
   */
  private int device_close;
  private String deviceInfoId;
  private String deviceInfoName;
  private String sensor_type;
  private String deviceControllers;
  private String deviceControllerIds;
  private String deviceModel;
  private String deviceType;
  private String deviceOline;
  private String deviceDataUpdateTime;
  private String deviceAlarmCode;
  private String deviceDataState;
  private String deviceConfig;

  /**
   * Empty constructor; the strings start as null and device_close starts at 0.
   */
  public ThrowerSensorEntity() {
  }

  /**
   * Public so that an existing instance can be refilled; it must read the int first and then the
   * twelve strings in the order writeToParcel writes them, since a Parcel carries no field names.
   */
  public void readFromParcel(Parcel source) {
    this.device_close = source.readInt();
    this.deviceInfoId = source.readString();
    this.deviceInfoName = source.readString();
    this.sensor_type = source.readString();
    this.deviceControllers = source.readString();
    this.deviceControllerIds = source.readString();
    this.deviceModel = source.readString();
    this.deviceType = source.readString();
    this.deviceOline = source.readString();
    this.deviceDataUpdateTime = source.readString();
    this.deviceAlarmCode = source.readString();
    this.deviceDataState = source.readString();
    this.deviceConfig = source.readString();
  }

  /**
   * Returns 0 because no file descriptors are held.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Sets the wire order; changing it without the same change in readFromParcel makes each later
   * string land in the wrong field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.device_close);
    dest.writeString(this.deviceInfoId);
    dest.writeString(this.deviceInfoName);
    dest.writeString(this.sensor_type);
    dest.writeString(this.deviceControllers);
    dest.writeString(this.deviceControllerIds);
    dest.writeString(this.deviceModel);
    dest.writeString(this.deviceType);
    dest.writeString(this.deviceOline);
    dest.writeString(this.deviceDataUpdateTime);
    dest.writeString(this.deviceAlarmCode);
    dest.writeString(this.deviceDataState);
    dest.writeString(this.deviceConfig);
  }

  /**
   * The single reading path, used by CREATOR.
   */
  protected ThrowerSensorEntity(Parcel in) {
    this.readFromParcel(in);
  }

  /**
   * Framework hook for rebuilding single instances and arrays; newArray returns an array of nulls
   * of the requested length.
   */
  public static final Creator<ThrowerSensorEntity> CREATOR = new Creator<ThrowerSensorEntity>() {
    @Override
    public ThrowerSensorEntity createFromParcel(Parcel source) {
      return new ThrowerSensorEntity(source);
    }

    @Override
    public ThrowerSensorEntity[] newArray(int size) {
      return new ThrowerSensorEntity[size];
    }
  };

  /**
   * Exposes the field device_close under the camel-case name deviceClose.
   */
  public int getDeviceClose() {
    return device_close;
  }

  public void setDeviceClose(int deviceClose) {
    this.device_close = deviceClose;
  }

  public String getDeviceInfoId() {
    return deviceInfoId;
  }

  public void setDeviceInfoId(String deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  public String getDeviceInfoName() {
    return deviceInfoName;
  }

  public void setDeviceInfoName(String deviceInfoName) {
    this.deviceInfoName = deviceInfoName;
  }

  public String getSensor_type() {
    return sensor_type;
  }

  public void setSensor_type(String sensor_type) {
    this.sensor_type = sensor_type;
  }

  public String getDeviceControllers() {
    return deviceControllers;
  }

  public void setDeviceControllers(String deviceControllers) {
    this.deviceControllers = deviceControllers;
  }

  public String getDeviceControllerIds() {
    return deviceControllerIds;
  }

  public void setDeviceControllerIds(String deviceControllerIds) {
    this.deviceControllerIds = deviceControllerIds;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public String getDeviceOline() {
    return deviceOline;
  }

  public void setDeviceOline(String deviceOline) {
    this.deviceOline = deviceOline;
  }

  public String getDeviceDataUpdateTime() {
    return deviceDataUpdateTime;
  }

  public void setDeviceDataUpdateTime(String deviceDataUpdateTime) {
    this.deviceDataUpdateTime = deviceDataUpdateTime;
  }

  public String getDeviceAlarmCode() {
    return deviceAlarmCode;
  }

  public void setDeviceAlarmCode(String deviceAlarmCode) {
    this.deviceAlarmCode = deviceAlarmCode;
  }

  public String getDeviceDataState() {
    return deviceDataState;
  }

  public void setDeviceDataState(String deviceDataState) {
    this.deviceDataState = deviceDataState;
  }

  public String getDeviceConfig() {
    return deviceConfig;
  }

  public void setDeviceConfig(String deviceConfig) {
    this.deviceConfig = deviceConfig;
  }
}
