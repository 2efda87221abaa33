/*
 * Describes one camera-linked record for a pond: ids, owner login name, camera descriptors and two
 * time values, all of which may be null. It is a Parcelable whose writeToParcel and readFromParcel
 * walk the fields in one shared order. The Parcel constructor only calls readFromParcel, so that
 * order is the sole contract between writing and reading. Numeric fields use boxed types with
 * writeValue and readValue, which let null pass through the Parcel; the strings use writeString
 * and readString, which also keep null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投喂机Bean
 */
public class ThrowVideoEntity implements Parcelable {
  /**
   * Empty constructor; every field starts as null until it is set.
   */
  public ThrowVideoEntity() {
  }

  /**
   * Public so that an existing instance can be refilled from a Parcel; it must read exactly the
   * sequence writeToParcel writes: id and userId as values, then ten strings, then createTime and
   * usedTime as values.
   */
  public void readFromParcel(Parcel source) {
    // readValue returns Object, and the class loader of the boxed type is passed in; a written
    // null comes back as null, so the cast does not fail on it.
    this.id = (Integer)source.readValue((Integer.class.getClassLoader()));
    this.userId = (Integer)source.readValue((Integer.class.getClassLoader()));
    this.userLoginName = source.readString();
    this.pondName = source.readString();
    this.deviceInfoId = source.readString();
    this.cameraName = source.readString();
    this.cameraModel = source.readString();
    this.cameraPower = source.readString();
    this.cameraVerificationCode = source.readString();
    this.cameraProductStandards = source.readString();
    this.cameeraSerialNumber = source.readString();
    this.cameeraQrCode = source.readString();
    // The times are Double rather than double, so a missing value stays null across the round
    // trip.
    this.createTime = (Double)source.readValue((Double.class.getClassLoader()));
    this.usedTime = (Double) source.readValue((Double.class.getClassLoader()));
  }

  /**
   * Returns 0 because no file descriptors are held.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Any change to this order must be copied into readFromParcel; the two methods share no field
   * list, so the compiler cannot catch a mismatch.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, which takes more space than writeInt but allows
    // null.
    dest.writeValue(this.id);
    dest.writeValue(this.userId);
    dest.writeString(this.userLoginName);
    dest.writeString(this.pondName);
    dest.writeString(this.deviceInfoId);
    dest.writeString(this.cameraName);
    dest.writeString(this.cameraModel);
    dest.writeString(this.cameraPower);
    dest.writeString(this.cameraVerificationCode);
    dest.writeString(this.cameraProductStandards);
    dest.writeString(this.cameeraSerialNumber);
    dest.writeString(this.cameeraQrCode);
    dest.writeValue(this.createTime);
    dest.writeValue(this.usedTime);
  }

  private Integer id;
  private Integer userId;
  private String userLoginName;
  private String pondName;
  private String deviceInfoId;
  private String cameraName;
  private String cameraModel;
  private String cameraPower;
  private String cameraVerificationCode;
  private String cameraProductStandards;
  private String cameeraSerialNumber;
  private String cameeraQrCode;
  private Double createTime;
  private Double usedTime;

  /**
   * Used by CREATOR; it hands off to readFromParcel so that reading has a single implementation.
   */
  protected ThrowVideoEntity(Parcel in) {
    this.readFromParcel(in);
  }

  /**
   * Framework entry point for rebuilding single instances and arrays from a Parcel; newArray
   * returns an array of nulls.
   */
  public static final Creator<ThrowVideoEntity> CREATOR = new Creator<ThrowVideoEntity>() {
    @Override
    public ThrowVideoEntity createFromParcel(Parcel source) {
      return new ThrowVideoEntity(source);
    }

    @Override
    public ThrowVideoEntity[] newArray(int size) {
      return new ThrowVideoEntity[size];
    }
  };



  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public String getUserLoginName() {
    return userLoginName;
  }

  public void setUserLoginName(String userLoginName) {
    this.userLoginName = userLoginName;
  }

  public String getPondName() {
    return pondName;
  }

  public void setPondName(String pondName) {
    this.pondName = pondName;
  }

  public String getDeviceInfoId() {
    return deviceInfoId;
  }

  public void setDeviceInfoId(String deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  public String getCameraName() {
    return cameraName;
  }

  public void setCameraName(String cameraName) {
    this.cameraName = cameraName;
  }

  public String getCameraModel() {
    return cameraModel;
  }

  public void setCameraModel(String cameraModel) {
    this.cameraModel = cameraModel;
  }

  public String getCameraPower() {
    return cameraPower;
  }

  public void setCameraPower(String cameraPower) {
    this.cameraPower = cameraPower;
  }

  public String getCameraVerificationCode() {
    return cameraVerificationCode;
  }

  public void setCameraVerificationCode(String cameraVerificationCode) {
    this.cameraVerificationCode = cameraVerificationCode;
  }

  public String getCameraProductStandards() {
    return cameraProductStandards;
  }

  public void setCameraProductStandards(String cameraProductStandards) {
    this.cameraProductStandards = cameraProductStandards;
  }

  public String getCameeraSerialNumber() {
    return cameeraSerialNumber;
  }

  public void setCameeraSerialNumber(String cameeraSerialNumber) {
    this.cameeraSerialNumber = cameeraSerialNumber;
  }

  public String getCameeraQrCode() {
    return cameeraQrCode;
  }

  public void setCameeraQrCode(String cameeraQrCode) {
    this.cameeraQrCode = cameeraQrCode;
  }

  public Double getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Double createTime) {
    this.createTime = createTime;
  }

  public Double getUsedTime() {
    return usedTime;
  }

  public void setUsedTime(Double usedTime) {
    this.usedTime = usedTime;
  }
}
