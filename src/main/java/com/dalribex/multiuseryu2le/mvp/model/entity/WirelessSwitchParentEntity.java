/*
 * Holds a list of switch records plus a separate device record, and each record type can be
 * written to an Android Parcel and rebuilt from one. The outer class is a plain bean around the
 * list and is not itself Parcelable. Each nested class keeps its own field order in writeToParcel
 * and mirrors it in a protected Parcel constructor. A public static CREATOR calls that constructor
 * when the framework reads a record back. Keeping each pair of write and read sequences identical
 * is the rule that holds the format together.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WirelessSwitchParentEntity {

  /**
   * Null until setDeviceInfoList is called; no empty-list default is supplied.
   */
  private List<WirelessSwitchEntiy> deviceInfoList;

  /**
   * Returns the stored list reference directly, so changes made through it affect this object.
   */
  public List<WirelessSwitchEntiy> getDeviceInfoList() {
    return deviceInfoList;
  }

  /**
   * Keeps the caller's list by reference rather than copying it, and accepts null.
   */
  public void setDeviceInfoList(List<WirelessSwitchEntiy> deviceInfoList) {
    this.deviceInfoList = deviceInfoList;
  }

  /**
   * A flat record of Strings and ints whose only behavior is copying its fields into and out of a
   * Parcel.
   */
  public static class WirelessSwitchEntiy implements Parcelable {

    /**
     * Leaves every String null and every int 0, so the record can be filled through setters
     * afterwards.
     */
    public WirelessSwitchEntiy() {
    }

    public String getDevice_model() {
      return device_model;
    }

    public void setDevice_model(String device_model) {
      this.device_model = device_model;
    }

    public int getCreate_time() {
      return create_time;
    }

    public void setCreate_time(int create_time) {
      this.create_time = create_time;
    }

    public String getData() {
      return data;
    }

    public void setData(String data) {
      this.data = data;
    }

    public String getAddress_id() {
      return address_id;
    }

    public void setAddress_id(String address_id) {
      this.address_id = address_id;
    }

    public String getRemote_address() {
      return remote_address;
    }

    public void setRemote_address(String remote_address) {
      this.remote_address = remote_address;
    }

    public int getAlarm_last_send_time() {
      return alarm_last_send_time;
    }

    public void setAlarm_last_send_time(int alarm_last_send_time) {
      this.alarm_last_send_time = alarm_last_send_time;
    }

    public int getInterval_time() {
      return interval_time;
    }

    public void setInterval_time(int interval_time) {
      this.interval_time = interval_time;
    }

    public String getDevice_service_ip() {
      return device_service_ip;
    }

    public void setDevice_service_ip(String device_service_ip) {
      this.device_service_ip = device_service_ip;
    }

    public String getDeviceInfo() {
      return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
      this.deviceInfo = deviceInfo;
    }

    public String getAlarm_code() {
      return alarm_code;
    }

    public void setAlarm_code(String alarm_code) {
      this.alarm_code = alarm_code;
    }

    public int getData_update_time() {
      return data_update_time;
    }

    public void setData_update_time(int data_update_time) {
      this.data_update_time = data_update_time;
    }

    public int getAlarm_last_create_time() {
      return alarm_last_create_time;
    }

    public void setAlarm_last_create_time(int alarm_last_create_time) {
      this.alarm_last_create_time = alarm_last_create_time;
    }

    public String getUser_login_name() {
      return user_login_name;
    }

    public void setUser_login_name(String user_login_name) {
      this.user_login_name = user_login_name;
    }

    public int getIs_insert_al() {
      return is_insert_al;
    }

    public void setIs_insert_al(int is_insert_al) {
      this.is_insert_al = is_insert_al;
    }

    public int getUser_id() {
      return user_id;
    }

    public void setUser_id(int user_id) {
      this.user_id = user_id;
    }

    public String getUser_nickname() {
      return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
      this.user_nickname = user_nickname;
    }

    public String getOnline() {
      return online;
    }

    public void setOnline(String online) {
      this.online = online;
    }

    /**
     * Unlike the pond record, id here is a String. It is carried with writeString and readString
     * and may be null.
     */
    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public int getState() {
      return state;
    }

    public void setState(int state) {
      this.state = state;
    }

    /**
     * Field types decide the Parcel calls: the Strings go through writeString and readString, and
     * the ints go through writeInt and readInt. A change of type must be made in both methods.
     */
    private String device_model;
    private int create_time;
    private String data;
    private String address_id;
    private String remote_address;
    private int alarm_last_send_time;
    private int interval_time;
    private String device_service_ip;
    private String deviceInfo;
    private String alarm_code;
    private int data_update_time;
    private int alarm_last_create_time;
    private String user_login_name;
    private int is_insert_al;
    private int user_id;
    private String user_nickname;
    private String online;
    private String id;
    private int state;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Defines the wire order: device_model as a String, then create_time as an int, then data as a
     * String, and so on. The Parcel constructor must repeat this order exactly, because Parcel
     * keeps values by position and not by name.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.device_model);
      dest.writeInt(this.create_time);
      // Null Strings are written as null and come back as null from readString, so unset fields
      // survive the round trip.
      dest.writeString(this.data);
      dest.writeString(this.address_id);
      dest.writeString(this.remote_address);
      dest.writeInt(this.alarm_last_send_time);
      dest.writeInt(this.interval_time);
      dest.writeString(this.device_service_ip);
      dest.writeString(this.deviceInfo);
      dest.writeString(this.alarm_code);
      dest.writeInt(this.data_update_time);
      dest.writeInt(this.alarm_last_create_time);
      dest.writeString(this.user_login_name);
      dest.writeInt(this.is_insert_al);
      dest.writeInt(this.user_id);
      dest.writeString(this.user_nickname);
      dest.writeString(this.online);
      dest.writeString(this.id);
      // state is the last value written. Appending any new field after it, here and in the
      // constructor, keeps the two sequences aligned.
      dest.writeInt(this.state);
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them. If one read were
     * skipped or reordered, every following field would take its neighbour's value, or an int slot
     * would be read where a String was written.
     */
    protected WirelessSwitchEntiy(Parcel in) {
      this.device_model = in.readString();
      this.create_time = in.readInt();
      this.data = in.readString();
      this.address_id = in.readString();
      this.remote_address = in.readString();
      this.alarm_last_send_time = in.readInt();
      this.interval_time = in.readInt();
      this.device_service_ip = in.readString();
      this.deviceInfo = in.readString();
      this.alarm_code = in.readString();
      this.data_update_time = in.readInt();
      this.alarm_last_create_time = in.readInt();
      this.user_login_name = in.readString();
      this.is_insert_al = in.readInt();
      this.user_id = in.readInt();
      this.user_nickname = in.readString();
      this.online = in.readString();
      this.id = in.readString();
      this.state = in.readInt();
    }

    /**
     * Android finds this public static field by name to unparcel the record. Its createFromParcel
     * delegates to the protected constructor above.
     */
    public static final Creator<WirelessSwitchEntiy> CREATOR =
        new Creator<WirelessSwitchEntiy>() {
          @Override public WirelessSwitchEntiy createFromParcel(Parcel source) {
            return new WirelessSwitchEntiy(source);
          }

          // Returns an array of the given length with every element null.
          @Override public WirelessSwitchEntiy[] newArray(int size) {
            return new WirelessSwitchEntiy[size];
          }
        };
  }

  /**
   * A record made entirely of Strings plus two boolean flags. It follows the same parcel pattern
   * as the record above, except that Parcel here carries the booleans as single bytes.
   */
  public static class WirelessSwitchDeviceEntity implements Parcelable {

    /**
     * Starts with every String null and both flags false.
     */
    public WirelessSwitchDeviceEntity() {
    }

    public String getDeviceType() {
      return deviceType;
    }

    public void setDeviceType(String deviceType) {
      this.deviceType = deviceType;
    }

    public String getDeviceConfig() {
      return deviceConfig;
    }

    public void setDeviceConfig(String deviceConfig) {
      this.deviceConfig = deviceConfig;
    }

    public String getDeviceInfoName() {
      return deviceInfoName;
    }

    public void setDeviceInfoName(String deviceInfoName) {
      this.deviceInfoName = deviceInfoName;
    }

    public String getDeviceDataState() {
      return deviceDataState;
    }

    public void setDeviceDataState(String deviceDataState) {
      this.deviceDataState = deviceDataState;
    }

    public String getDeviceControllerIds() {
      return deviceControllerIds;
    }

    public void setDeviceControllerIds(String deviceControllerIds) {
      this.deviceControllerIds = deviceControllerIds;
    }

    public String getDeviceOline() {
      return deviceOline;
    }

    public void setDeviceOline(String deviceOline) {
      this.deviceOline = deviceOline;
    }

    public String getDeviceControllers() {
      return deviceControllers;
    }

    public void setDeviceControllers(String deviceControllers) {
      this.deviceControllers = deviceControllers;
    }

    public String getDeviceModel() {
      return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
    }

    public String getDeviceInfoId() {
      return deviceInfoId;
    }

    public void setDeviceInfoId(String deviceInfoId) {
      this.deviceInfoId = deviceInfoId;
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

    /**
     * Getter and setter use the boolean bean naming style, isLoading and setLoading, while the
     * field keeps the is prefix.
     */
    public boolean isLoading() {
      return isLoading;
    }

    public void setLoading(boolean loading) {
      isLoading = loading;
    }

    public boolean isSelector() {
      return isSelector;
    }

    public void setSelector(boolean selector) {
      isSelector = selector;
    }

    private String deviceType;
    private String deviceConfig;
    private String deviceInfoName;
    private String deviceDataState;
    private String deviceControllerIds;
    private String deviceOline;
    private String deviceControllers;
    private String deviceModel;
    private String deviceInfoId;
    private String deviceDataUpdateTime;
    private String deviceAlarmCode;
    private boolean isLoading;
    private boolean isSelector;

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes the eleven Strings in declaration order and then the two flags. The Parcel
     * constructor reads back in this same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.deviceType);
      dest.writeString(this.deviceConfig);
      dest.writeString(this.deviceInfoName);
      dest.writeString(this.deviceDataState);
      dest.writeString(this.deviceControllerIds);
      dest.writeString(this.deviceOline);
      dest.writeString(this.deviceControllers);
      dest.writeString(this.deviceModel);
      dest.writeString(this.deviceInfoId);
      dest.writeString(this.deviceDataUpdateTime);
      dest.writeString(this.deviceAlarmCode);
      // Each boolean is encoded as a byte, 1 for true and 0 for false. For example, isLoading set
      // to true writes 1, and isSelector left false writes 0.
      dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
      dest.writeByte(this.isSelector ? (byte) 1 : (byte) 0);
    }

    protected WirelessSwitchDeviceEntity(Parcel in) {
      this.deviceType = in.readString();
      this.deviceConfig = in.readString();
      this.deviceInfoName = in.readString();
      this.deviceDataState = in.readString();
      this.deviceControllerIds = in.readString();
      this.deviceOline = in.readString();
      this.deviceControllers = in.readString();
      this.deviceModel = in.readString();
      this.deviceInfoId = in.readString();
      this.deviceDataUpdateTime = in.readString();
      this.deviceAlarmCode = in.readString();
      // A flag is decoded as true for any nonzero byte, so the 1 written for true reads back as
      // true and 0 reads back as false. The two readByte calls must stay after the eleven String
      // reads to match the write order.
      this.isLoading = in.readByte() != 0;
      this.isSelector = in.readByte() != 0;
    }

    /**
     * Required by Android under this exact name. It builds each record through the protected
     * constructor and sizes arrays with null slots.
     */
    public static final Creator<WirelessSwitchDeviceEntity> CREATOR =
        new Creator<WirelessSwitchDeviceEntity>() {
          @Override public WirelessSwitchDeviceEntity createFromParcel(Parcel source) {
            return new WirelessSwitchDeviceEntity(source);
          }

          @Override public WirelessSwitchDeviceEntity[] newArray(int size) {
            return new WirelessSwitchDeviceEntity[size];
          }
        };
  }
}
