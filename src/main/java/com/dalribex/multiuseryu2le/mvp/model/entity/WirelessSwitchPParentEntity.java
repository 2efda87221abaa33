/*
 * Describes a list of pond records, each of which can be flattened into an Android Parcel and
 * rebuilt from one. The outer class is a plain bean holding the list and a camera flag; the parcel
 * round trip is defined only on the nested record. In that record, writeToParcel and the Parcel
 * constructor walk the same fields in the same order, calling the matching String or int method
 * for each. The two lists must change together, because a Parcel stores values by position, not by
 * name. The public CREATOR field is how the framework finds the constructor when reading a record
 * back.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WirelessSwitchPParentEntity {

  /**
   * Stays null until setDeviceInfoList is called; nothing here replaces a missing list with an
   * empty one.
   */
  private List<WirelessSwitchPondEntity> deviceInfoList;

  /**
   * Returns the stored reference itself, not a copy, so a caller that adds or removes entries
   * changes the list this object holds.
   */
  public List<WirelessSwitchPondEntity> getDeviceInfoList() {
    return deviceInfoList;
  }

  /**
   * The flag is kept as a String, exactly as it was set, and is never parsed into a boolean here.
   * It returns null if no value was set.
   */
  public String getHasCamera() {
    return hasCamera;
  }

  /**
   * Java allows a field to be declared between methods, and its position in the class has no
   * effect on behavior.
   */
  private String hasCamera;
  /**
   * Stores the caller's list by reference. Later edits the caller makes to that list show up
   * through getDeviceInfoList, and passing null is accepted.
   */
  public void setDeviceInfoList(List<WirelessSwitchPondEntity> deviceInfoList) {
    this.deviceInfoList = deviceInfoList;
  }

  public void setHasCamera(String hasCamera) {
    this.hasCamera = hasCamera;
  }

  /**
   * A flat record of Strings and ints with plain accessors. The only logic in it is the Parcelable
   * contract at the end, which copies every field into a Parcel and back.
   */
  public static class WirelessSwitchPondEntity implements Parcelable {

    /**
     * Builds an empty record so it can be filled through setters. Until a setter runs, every
     * String field is null and every int field is 0.
     */
    public WirelessSwitchPondEntity() {
    }

    public String getDeep() {
      return deep;
    }

    public void setDeep(String deep) {
      this.deep = deep;
    }

    public String getThickness() {
      return thickness;
    }

    public void setThickness(String thickness) {
      this.thickness = thickness;
    }

    public String getPond_name() {
      return pond_name;
    }

    public void setPond_name(String pond_name) {
      this.pond_name = pond_name;
    }

    public int getNumbers() {
      return numbers;
    }

    public void setNumbers(int numbers) {
      this.numbers = numbers;
    }

    public String getOxy_type_names() {
      return oxy_type_names;
    }

    public void setOxy_type_names(String oxy_type_names) {
      this.oxy_type_names = oxy_type_names;
    }

    public String getSize_unit_key() {
      return size_unit_key;
    }

    public void setSize_unit_key(String size_unit_key) {
      this.size_unit_key = size_unit_key;
    }

    public int getToday_feeding() {
      return today_feeding;
    }

    public void setToday_feeding(int today_feeding) {
      this.today_feeding = today_feeding;
    }

    public int getPond_type() {
      return pond_type;
    }

    public void setPond_type(int pond_type) {
      this.pond_type = pond_type;
    }

    public String getOxy_type_keys() {
      return oxy_type_keys;
    }

    public void setOxy_type_keys(String oxy_type_keys) {
      this.oxy_type_keys = oxy_type_keys;
    }

    public int getPond_rent() {
      return pond_rent;
    }

    public void setPond_rent(int pond_rent) {
      this.pond_rent = pond_rent;
    }

    public int getDevices_online() {
      return devices_online;
    }

    public void setDevices_online(int devices_online) {
      this.devices_online = devices_online;
    }

    /**
     * Here the id is an int, so it travels through the Parcel with writeInt and readInt. It cannot
     * hold a null value.
     */
    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getSewage_type() {
      return sewage_type;
    }

    public void setSewage_type(String sewage_type) {
      this.sewage_type = sewage_type;
    }

    public String getSize_unit() {
      return size_unit;
    }

    public void setSize_unit(String size_unit) {
      this.size_unit = size_unit;
    }

    public int getDevices_total() {
      return devices_total;
    }

    public void setDevices_total(int devices_total) {
      this.devices_total = devices_total;
    }

    public String getSewage_type_key() {
      return sewage_type_key;
    }

    public void setSewage_type_key(String sewage_type_key) {
      this.sewage_type_key = sewage_type_key;
    }

    public int getLikes() {
      return likes;
    }

    public void setLikes(int likes) {
      this.likes = likes;
    }

    public String getDensity() {
      return density;
    }

    public void setDensity(String density) {
      this.density = density;
    }

    public String getPond_top_key() {
      return pond_top_key;
    }

    public void setPond_top_key(String pond_top_key) {
      this.pond_top_key = pond_top_key;
    }

    public int getCreate_time() {
      return create_time;
    }

    public void setCreate_time(int create_time) {
      this.create_time = create_time;
    }

    public String getOxy_kw() {
      return oxy_kw;
    }

    public void setOxy_kw(String oxy_kw) {
      this.oxy_kw = oxy_kw;
    }

    public String getPond_bottom_key() {
      return pond_bottom_key;
    }

    public void setPond_bottom_key(String pond_bottom_key) {
      this.pond_bottom_key = pond_bottom_key;
    }

    public int getPond_place_state() {
      return pond_place_state;
    }

    public void setPond_place_state(int pond_place_state) {
      this.pond_place_state = pond_place_state;
    }

    public String getWater_src_key() {
      return water_src_key;
    }

    public void setWater_src_key(String water_src_key) {
      this.water_src_key = water_src_key;
    }

    public int getPond_delete() {
      return pond_delete;
    }

    public void setPond_delete(int pond_delete) {
      this.pond_delete = pond_delete;
    }

    public int getPond_pic_state() {
      return pond_pic_state;
    }

    public void setPond_pic_state(int pond_pic_state) {
      this.pond_pic_state = pond_pic_state;
    }

    public String getPond_top() {
      return pond_top;
    }

    public void setPond_top(String pond_top) {
      this.pond_top = pond_top;
    }

    public String getUser_login_name() {
      return user_login_name;
    }

    public void setUser_login_name(String user_login_name) {
      this.user_login_name = user_login_name;
    }

    public String getVarieties() {
      return varieties;
    }

    public void setVarieties(String varieties) {
      this.varieties = varieties;
    }

    public String getSize() {
      return size;
    }

    public void setSize(String size) {
      this.size = size;
    }

    public String getPond_bottom() {
      return pond_bottom;
    }

    public void setPond_bottom(String pond_bottom) {
      this.pond_bottom = pond_bottom;
    }

    public int getUser_id() {
      return user_id;
    }

    public void setUser_id(int user_id) {
      this.user_id = user_id;
    }

    public String getOxy_kw_names() {
      return oxy_kw_names;
    }

    public void setOxy_kw_names(String oxy_kw_names) {
      this.oxy_kw_names = oxy_kw_names;
    }

    public String getThickness_key() {
      return thickness_key;
    }

    public void setThickness_key(String thickness_key) {
      this.thickness_key = thickness_key;
    }

    public String getVarieties_key() {
      return varieties_key;
    }

    public void setVarieties_key(String varieties_key) {
      this.varieties_key = varieties_key;
    }

    public String getPond_pic() {
      return pond_pic;
    }

    public void setPond_pic(String pond_pic) {
      this.pond_pic = pond_pic;
    }

    public String getWater_src() {
      return water_src;
    }

    public void setWater_src(String water_src) {
      this.water_src = water_src;
    }

    public int getOrder_state() {
      return order_state;
    }

    public void setOrder_state(int order_state) {
      this.order_state = order_state;
    }

    public String getLatitude() {
      return latitude;
    }

    public void setLatitude(String latitude) {
      this.latitude = latitude;
    }

    public int getTotal_feeding() {
      return total_feeding;
    }

    public void setTotal_feeding(int total_feeding) {
      this.total_feeding = total_feeding;
    }

    public String getLongitude() {
      return longitude;
    }

    public void setLongitude(String longitude) {
      this.longitude = longitude;
    }

    public String getDeviceInfo() {
      return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
      this.deviceInfo = deviceInfo;
    }

    /**
     * The declared type of each field decides which Parcel call carries it: String fields use
     * writeString and readString, and int fields use writeInt and readInt. Changing a field's type
     * means changing both the write and the read.
     */
    private String deep;
    private String thickness;
    private String pond_name;
    private int numbers;
    private String oxy_type_names;
    private String size_unit_key;
    private int today_feeding;
    private int pond_type;
    private String oxy_type_keys;
    private int pond_rent;
    private int devices_online;
    private int id;
    private String sewage_type;
    private String size_unit;
    private int devices_total;
    private String sewage_type_key;
    private int likes;
    private String density;
    private String pond_top_key;
    private int create_time;
    private String oxy_kw;
    private String pond_bottom_key;
    private int pond_place_state;
    private String water_src_key;
    private int pond_delete;
    private int pond_pic_state;
    private String pond_top;
    private String user_login_name;
    private String varieties;
    private String size;
    private String pond_bottom;
    private int user_id;
    private String oxy_kw_names;
    private String thickness_key;
    private String varieties_key;
    private String pond_pic;
    private String water_src;
    private int order_state;
    private String latitude;
    private int total_feeding;
    private String longitude;
    private String deviceInfo;

    /**
     * Returns 0 because none of the flattened fields are file descriptors, so the framework does
     * not need the descriptor flag.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * The order of these calls is the wire format. For example, deep, thickness and pond_name go
     * out as three Strings, followed by numbers as an int. The Parcel constructor must read them
     * back in exactly this order. The flags argument is not consulted.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      // A null String is allowed. Parcel records it as null, and readString returns null on the
      // other side, so unset text fields survive the round trip.
      dest.writeString(this.deep);
      dest.writeString(this.thickness);
      dest.writeString(this.pond_name);
      // An int is written as its plain 32-bit value. A record built with the no-arg constructor
      // and never filled writes 0 here.
      dest.writeInt(this.numbers);
      dest.writeString(this.oxy_type_names);
      dest.writeString(this.size_unit_key);
      dest.writeInt(this.today_feeding);
      dest.writeInt(this.pond_type);
      dest.writeString(this.oxy_type_keys);
      dest.writeInt(this.pond_rent);
      dest.writeInt(this.devices_online);
      dest.writeInt(this.id);
      dest.writeString(this.sewage_type);
      dest.writeString(this.size_unit);
      dest.writeInt(this.devices_total);
      dest.writeString(this.sewage_type_key);
      dest.writeInt(this.likes);
      dest.writeString(this.density);
      dest.writeString(this.pond_top_key);
      dest.writeInt(this.create_time);
      dest.writeString(this.oxy_kw);
      dest.writeString(this.pond_bottom_key);
      dest.writeInt(this.pond_place_state);
      dest.writeString(this.water_src_key);
      dest.writeInt(this.pond_delete);
      dest.writeInt(this.pond_pic_state);
      dest.writeString(this.pond_top);
      dest.writeString(this.user_login_name);
      dest.writeString(this.varieties);
      dest.writeString(this.size);
      dest.writeString(this.pond_bottom);
      dest.writeInt(this.user_id);
      dest.writeString(this.oxy_kw_names);
      dest.writeString(this.thickness_key);
      dest.writeString(this.varieties_key);
      dest.writeString(this.pond_pic);
      dest.writeString(this.water_src);
      dest.writeInt(this.order_state);
      dest.writeString(this.latitude);
      dest.writeInt(this.total_feeding);
      dest.writeString(this.longitude);
      // deviceInfo is written last. A new field is easiest to add as a final write here, paired
      // with a final read in the Parcel constructor.
      dest.writeString(this.deviceInfo);
    }

    /**
     * Rebuilds a record by reading the Parcel in the same sequence writeToParcel used. It is
     * protected, so other code normally reaches it through CREATOR.
     */
    protected WirelessSwitchPondEntity(Parcel in) {
      // Reads are positional. If a String were added to the writes right after deep but not to
      // these reads, thickness would receive that new value, pond_name would receive the old
      // thickness, and every later field would be shifted or misread as the wrong type.
      this.deep = in.readString();
      this.thickness = in.readString();
      this.pond_name = in.readString();
      this.numbers = in.readInt();
      this.oxy_type_names = in.readString();
      this.size_unit_key = in.readString();
      this.today_feeding = in.readInt();
      this.pond_type = in.readInt();
      this.oxy_type_keys = in.readString();
      this.pond_rent = in.readInt();
      this.devices_online = in.readInt();
      this.id = in.readInt();
      this.sewage_type = in.readString();
      this.size_unit = in.readString();
      this.devices_total = in.readInt();
      this.sewage_type_key = in.readString();
      this.likes = in.readInt();
      this.density = in.readString();
      this.pond_top_key = in.readString();
      this.create_time = in.readInt();
      this.oxy_kw = in.readString();
      this.pond_bottom_key = in.readString();
      this.pond_place_state = in.readInt();
      this.water_src_key = in.readString();
      this.pond_delete = in.readInt();
      this.pond_pic_state = in.readInt();
      this.pond_top = in.readString();
      this.user_login_name = in.readString();
      this.varieties = in.readString();
      this.size = in.readString();
      this.pond_bottom = in.readString();
      this.user_id = in.readInt();
      this.oxy_kw_names = in.readString();
      this.thickness_key = in.readString();
      this.varieties_key = in.readString();
      this.pond_pic = in.readString();
      this.water_src = in.readString();
      this.order_state = in.readInt();
      this.latitude = in.readString();
      this.total_feeding = in.readInt();
      this.longitude = in.readString();
      // This final read matches the final write of deviceInfo. After it, the Parcel position sits
      // just past this record.
      this.deviceInfo = in.readString();
    }

    /**
     * Android looks up a public static field with this exact name to recreate Parcelable objects,
     * for example when a record is passed in a Bundle. Renaming it or making it non-static breaks
     * unparceling.
     */
    public static final Creator<WirelessSwitchPondEntity> CREATOR =
        new Creator<WirelessSwitchPondEntity>() {
          // Hands the Parcel straight to the protected constructor, which consumes exactly the
          // values one writeToParcel call produced.
          @Override public WirelessSwitchPondEntity createFromParcel(Parcel source) {
            return new WirelessSwitchPondEntity(source);
          }

          // Allocates an array of the requested length with every slot null. The caller fills the
          // slots, so a size of 0 gives an empty array.
          @Override public WirelessSwitchPondEntity[] newArray(int size) {
            return new WirelessSwitchPondEntity[size];
          }
        };
  }
}
