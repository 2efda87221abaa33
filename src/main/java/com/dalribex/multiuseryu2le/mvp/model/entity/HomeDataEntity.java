/*
 * Models the items of a multi-type home list as six classes that share one interface: a pond row,
 * a sensor header and reading, a switch item, and a header and controller item. Each class returns
 * a fixed item type from 0 to 5 and a span of 1 or 2, so the adapter can pick a layout and width
 * for it. Each class also carries pond and device identity, but some return null for device id,
 * device name or data type, so callers reading through the interface must allow null. Each class
 * can be flattened into an Android Parcel: writeToParcel writes its fields in a fixed order, a
 * protected Parcel constructor reads them back in that same order, and the public CREATOR field is
 * what Android uses to rebuild the object.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Common view of every home-list item, so the adapter can ask any item for its width and its pond
 * and device identity without knowing its class. Extending MultiItemEntity from the
 * com.chad.library adapter package adds getItemType, which each class answers with its own
 * constant. Extending Parcelable means each implementation must also supply describeContents,
 * writeToParcel and a public static CREATOR, even when the class does not list Parcelable itself.
 */
public interface HomeDataEntity extends MultiItemEntity, Parcelable {
    /**
     * Number of grid spans the item takes up. The implementations here return only 1 or 2, so a
     * span-2 item is twice as wide as a span-1 item in the same grid. For example, in a grid of
     * two spans, two span-1 items share a row, while a span-2 item fills a row alone.
     */
    int getSpanSize();

    /**
     * Pond identity as text. The pond row builds it from its int id, so it is never null there.
     * The other item types return their stored string, which is null until setPondId runs.
     */
    String getPondId();

    /**
     * The pond row and the sensor header always return null here. The other four types return
     * whatever setDataType stored.
     */
    String getDataType();

    /**
     * The pond row and PLCTitleEntity always return null. The other types return the stored id.
     */
    String getDeviceId();

    /**
     * Follows the same null pattern as getDeviceId: null for the pond row and PLCTitleEntity, and
     * the stored value for the rest.
     */
    String getDeviceName();

    /**
     * The pond row reads its snake_case pond_name field here. The other types read a pondName
     * field filled by their setter.
     */
    String getPondName();

    /**
     * All six types store a device model string, and every one returns it unchanged, so it is null
     * until set.
     */
    String getDeviceModel();


    /**
     * 我的塘
     */
    class PondDataEntity implements HomeDataEntity, Parcelable {

        /**
         * String fields of the pond row start as null and numeric fields start at 0. Nothing here
         * checks values; they are stored exactly as the setters receive them.
         */
        private String deep;
        private String density;
        private int create_time;
        private int use_time;
        private String pond_name;
        private int numbers;
        private int pond_place_state;
        private int pond_delete;
        /**
         * Feeding totals are the only double fields, and the parcel code writes and reads them
         * with writeDouble and readDouble.
         */
        private double today_feeding;
        private int pond_pic_state;
        private String user_login_name;
        private int pond_type;
        private String varieties;
        private String size;
        private int user_id;
        private double total_feeding;
        private int pond_rent;
        /**
         * This field's place in the parcel differs from where it is declared. pond_top and
         * pond_bottom travel after water_src_key in both writeToParcel and the Parcel constructor.
         * So a field added here must be placed at the same position in those two methods, whatever
         * its declaration position.
         */
        private String pond_top;
        private int devices_online;
        private String varieties_key;
        /**
         * Raw pond id. getId returns it as an int, and getPondId returns it as text for the shared
         * interface.
         */
        private int id;
        private int devices_total;
        private int likes;
        private int base_pond_id;
        private String thickness;
        private String oxy_type_names;
        private String oxy_type_keys;
        private String sewage_type;
        private String sewage_type_key;
        private String pond_top_key;
        private String oxy_kw;
        private String pond_bottom_key;
        private String water_src_key;
        private String pond_bottom;
        private String oxy_kw_names;
        private String thickness_key;
        private String water_src;
        /**
         * Set only through setDeviceModel and returned by the interface getter. It is the last
         * string in the pond parcel, just before the camera flag.
         */
        private String deviceModel;
        /**
         * Starts false in the no-argument constructor. The Parcel constructor restores it from the
         * single trailing byte.
         */
        private boolean isUseCamera = false;//是否开启的相机

        /**
         * Leaves every field at its default. A pond made here reports getPondId "0" and
         * getPondName null until the setters run.
         */
        public PondDataEntity() {
        }

        public void setDeep(String deep) {
            this.deep = deep;
        }

        public void setDensity(String density) {
            this.density = density;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUse_time(int use_time) {
            this.use_time = use_time;
        }

        public void setPond_name(String pond_name) {
            this.pond_name = pond_name;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }

        public void setPond_place_state(int pond_place_state) {
            this.pond_place_state = pond_place_state;
        }

        public void setPond_delete(int pond_delete) {
            this.pond_delete = pond_delete;
        }

        public void setToday_feeding(double today_feeding) {
            this.today_feeding = today_feeding;
        }

        public void setPond_pic_state(int pond_pic_state) {
            this.pond_pic_state = pond_pic_state;
        }

        public void setUser_login_name(String user_login_name) {
            this.user_login_name = user_login_name;
        }

        public void setPond_type(int pond_type) {
            this.pond_type = pond_type;
        }

        public void setVarieties(String varieties) {
            this.varieties = varieties;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTotal_feeding(double total_feeding) {
            this.total_feeding = total_feeding;
        }

        public void setPond_rent(int pond_rent) {
            this.pond_rent = pond_rent;
        }

        public void setPond_top(String pond_top) {
            this.pond_top = pond_top;
        }

        public void setDevices_online(int devices_online) {
            this.devices_online = devices_online;
        }

        public void setVarieties_key(String varieties_key) {
            this.varieties_key = varieties_key;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDevices_total(int devices_total) {
            this.devices_total = devices_total;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setBase_pond_id(int base_pond_id) {
            this.base_pond_id = base_pond_id;
        }

        public void setThickness(String thickness) {
            this.thickness = thickness;
        }

        public void setOxy_type_names(String oxy_type_names) {
            this.oxy_type_names = oxy_type_names;
        }

        public void setOxy_type_keys(String oxy_type_keys) {
            this.oxy_type_keys = oxy_type_keys;
        }

        public void setSewage_type(String sewage_type) {
            this.sewage_type = sewage_type;
        }

        public void setSewage_type_key(String sewage_type_key) {
            this.sewage_type_key = sewage_type_key;
        }

        public void setPond_top_key(String pond_top_key) {
            this.pond_top_key = pond_top_key;
        }

        public void setOxy_kw(String oxy_kw) {
            this.oxy_kw = oxy_kw;
        }

        public void setPond_bottom_key(String pond_bottom_key) {
            this.pond_bottom_key = pond_bottom_key;
        }

        public void setWater_src_key(String water_src_key) {
            this.water_src_key = water_src_key;
        }

        public void setPond_bottom(String pond_bottom) {
            this.pond_bottom = pond_bottom;
        }

        public void setOxy_kw_names(String oxy_kw_names) {
            this.oxy_kw_names = oxy_kw_names;
        }

        public void setThickness_key(String thickness_key) {
            this.thickness_key = thickness_key;
        }

        public void setWater_src(String water_src) {
            this.water_src = water_src;
        }

        public String getDeep() {
            return deep;
        }

        public String getDensity() {
            return density;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUse_time() {
            return use_time;
        }

        public String getPond_name() {
            return pond_name;
        }

        /**
         * Interface form of getPond_name. Both read the same field, so setPond_name changes the
         * result of both.
         */
        @Override
        public String getPondName() {
            return pond_name;
        }

        public int getNumbers() {
            return numbers;
        }

        public int getPond_place_state() {
            return pond_place_state;
        }

        public int getPond_delete() {
            return pond_delete;
        }

        public double getToday_feeding() {
            return today_feeding;
        }

        public int getPond_pic_state() {
            return pond_pic_state;
        }

        public String getUser_login_name() {
            return user_login_name;
        }

        public int getPond_type() {
            return pond_type;
        }

        public String getVarieties() {
            return varieties;
        }

        public String getSize() {
            return size;
        }

        public int getUser_id() {
            return user_id;
        }

        public double getTotal_feeding() {
            return total_feeding;
        }

        public int getPond_rent() {
            return pond_rent;
        }

        public int getDevices_online() {
            return devices_online;
        }

        public String getVarieties_key() {
            return varieties_key;
        }

        public int getId() {
            return id;
        }

        /**
         * Concatenating the int with an empty string gives its decimal text: id 42 gives "42" and
         * an unset id gives "0". Because id is a primitive, the result is never null.
         */
        @Override
        public String getPondId() {
            return id + "";
        }

        public int getDevices_total() {
            return devices_total;
        }

        public int getLikes() {
            return likes;
        }

        public int getBase_pond_id() {
            return base_pond_id;
        }

        public String getThickness() {
            return thickness;
        }

        public String getOxy_type_names() {
            return oxy_type_names;
        }

        public String getOxy_type_keys() {
            return oxy_type_keys;
        }

        public String getSewage_type() {
            return sewage_type;
        }

        public String getSewage_type_key() {
            return sewage_type_key;
        }

        public String getPond_top_key() {
            return pond_top_key;
        }

        public String getOxy_kw() {
            return oxy_kw;
        }

        public String getPond_bottom_key() {
            return pond_bottom_key;
        }

        public String getWater_src_key() {
            return water_src_key;
        }

        public String getOxy_kw_names() {
            return oxy_kw_names;
        }

        public String getThickness_key() {
            return thickness_key;
        }

        public String getWater_src() {
            return water_src;
        }

        public String getPond_top() {
            return pond_top;
        }

        public String getPond_bottom() {
            return pond_bottom;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public boolean isUseCamera() {
            return isUseCamera;
        }

        /**
         * Changes only the in-memory flag. The value survives a parcel round trip because
         * writeToParcel writes it as the final byte.
         */
        public void setUseCamera(boolean useCamera) {
            isUseCamera = useCamera;
        }

        /**
         * Returns the pond name and nothing else. When pond_name was never set, toString returns
         * null.
         */
        @Override
        public String toString() {
            return pond_name;
        }

        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 0 belongs only to the pond row; the other five classes return 1 to 5. The
            // multi-type adapter maps each of these values to its own layout.
            return 0;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // The pond row always takes two spans, so it is never placed beside another item in a
            // two-span grid.
            return 2;
        }

        @Override
        public String getDeviceId() {
            // A pond row has no single device, so this getter and the two below return null.
            return null;
        }

        @Override
        public String getDeviceName() {
            return null;
        }

        @Override
        public String getDataType() {
            return null;
        }

        /**
         * 以下region对应Parcelable
         */
        //region Parcelable

        @Override
        public int describeContents() {
            // No file descriptors are written into the parcel, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 39 values in a fixed sequence: the strings, ints and doubles each with their
            // own type, and the camera flag as one byte. The Parcel constructor must read the same
            // types in the same order. If two writes of different types swap places, such as an
            // int and a string, every later read goes out of step.
            dest.writeString(this.deep);
            dest.writeString(this.density);
            dest.writeInt(this.create_time);
            dest.writeInt(this.use_time);
            dest.writeString(this.pond_name);
            dest.writeInt(this.numbers);
            dest.writeInt(this.pond_place_state);
            dest.writeInt(this.pond_delete);
            dest.writeDouble(this.today_feeding);
            dest.writeInt(this.pond_pic_state);
            dest.writeString(this.user_login_name);
            dest.writeInt(this.pond_type);
            dest.writeString(this.varieties);
            dest.writeString(this.size);
            dest.writeInt(this.user_id);
            dest.writeDouble(this.total_feeding);
            dest.writeInt(this.pond_rent);
            dest.writeInt(this.devices_online);
            dest.writeString(this.varieties_key);
            dest.writeInt(this.id);
            dest.writeInt(this.devices_total);
            dest.writeInt(this.likes);
            dest.writeInt(this.base_pond_id);
            dest.writeString(this.thickness);
            dest.writeString(this.oxy_type_names);
            dest.writeString(this.oxy_type_keys);
            dest.writeString(this.sewage_type);
            dest.writeString(this.sewage_type_key);
            dest.writeString(this.pond_top_key);
            dest.writeString(this.oxy_kw);
            dest.writeString(this.pond_bottom_key);
            dest.writeString(this.water_src_key);
            // pond_top and pond_bottom are written here, after the key fields, and not where they
            // are declared. The reader takes them at this same point.
            dest.writeString(this.pond_top);
            dest.writeString(this.pond_bottom);
            dest.writeString(this.oxy_kw_names);
            dest.writeString(this.thickness_key);
            dest.writeString(this.water_src);
            dest.writeString(this.deviceModel);
            // The flag is written as byte 1 for true and 0 for false. The reader maps any nonzero
            // byte back to true.
            dest.writeByte(this.isUseCamera ? (byte) 1 : (byte) 0);
        }

        /**
         * Rebuilds a pond from a parcel made by writeToParcel, and is reached through CREATOR.
         * Each read mirrors one write in type and position, so this constructor and writeToParcel
         * must always change together.
         */
        protected PondDataEntity(Parcel in) {
            this.deep = in.readString();
            this.density = in.readString();
            this.create_time = in.readInt();
            this.use_time = in.readInt();
            this.pond_name = in.readString();
            this.numbers = in.readInt();
            this.pond_place_state = in.readInt();
            this.pond_delete = in.readInt();
            this.today_feeding = in.readDouble();
            this.pond_pic_state = in.readInt();
            this.user_login_name = in.readString();
            this.pond_type = in.readInt();
            this.varieties = in.readString();
            this.size = in.readString();
            this.user_id = in.readInt();
            this.total_feeding = in.readDouble();
            this.pond_rent = in.readInt();
            this.devices_online = in.readInt();
            this.varieties_key = in.readString();
            this.id = in.readInt();
            this.devices_total = in.readInt();
            this.likes = in.readInt();
            this.base_pond_id = in.readInt();
            this.thickness = in.readString();
            this.oxy_type_names = in.readString();
            this.oxy_type_keys = in.readString();
            this.sewage_type = in.readString();
            this.sewage_type_key = in.readString();
            this.pond_top_key = in.readString();
            this.oxy_kw = in.readString();
            this.pond_bottom_key = in.readString();
            this.water_src_key = in.readString();
            this.pond_top = in.readString();
            this.pond_bottom = in.readString();
            this.oxy_kw_names = in.readString();
            this.thickness_key = in.readString();
            this.water_src = in.readString();
            this.deviceModel = in.readString();
            // The last read takes the camera byte. Any nonzero value becomes true, matching the 1
            // or 0 written by writeToParcel.
            this.isUseCamera = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by name when it rebuilds a PondDataEntity from
         * a parcel, such as one stored in a Bundle. createFromParcel simply calls the protected
         * constructor.
         */
        public static final Creator<PondDataEntity> CREATOR = new Creator<PondDataEntity>() {
            @Override
            public PondDataEntity createFromParcel(Parcel source) {
                return new PondDataEntity(source);
            }

            @Override
            public PondDataEntity[] newArray(int size) {
                // Gives an array of the requested length with every slot null. Nothing is filled
                // in here.
                return new PondDataEntity[size];
            }
        };
        //endregion Parcelable
    }

    /**
     * 传感器头部
     */
    class SensorTitleEntity implements HomeDataEntity, Parcelable {

        /**
         * Unlike the pond row, this header keeps its pond and device identity as strings filled by
         * setters. Every field starts null except sensorType, which starts at 0.
         */
        private String deviceModel;
        private String pondId;

        private String deviceId;
        private String deviceName;
        private String deviceType;//设备类型
        private String onlineState;//在线状态 所有设备
        /**
         * The only int field in this class. It is the first value written to the parcel.
         */
        private int sensorType;
        private String pondName;
        /**
         * Kept as a single string and passed through unchanged by the getter, setter and parcel
         * code.
         */
        private String deviceDataTypeList;
        private String alarmCode;
        private String updateTime;
        /**
         * Nested Parcelable object. writeToParcel writes it with writeParcelable, which also
         * records its class name so readParcelable can rebuild the right type.
         */
        private DeviceWorkParamsEntity deviceWorkParamsEntity;//塘内设备参数

        /**
         * Leaves every field null or 0. Until the setters run, the interface getters return null
         * for this item.
         */
        public SensorTitleEntity() {
        }

        /**
         * Plain assignment with no range check. Any int is accepted and parcelled as it is.
         */
        public void setSensorType(int sensorType) {
            this.sensorType = sensorType;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        @Override
        public String getPondId() {
            return pondId;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getOnlineState() {
            return onlineState;
        }

        public int getSensorType() {
            return sensorType;
        }

        @Override
        public String getPondName() {
            return pondName;
        }

        public DeviceWorkParamsEntity getDeviceWorkParamsEntity() {
            return deviceWorkParamsEntity;
        }

        public String getDeviceDataTypeList() {
            return deviceDataTypeList;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setPondName(String pondName) {
            this.pondName = pondName;
        }

        public void setPondId(String pondId) {
            this.pondId = pondId;
        }

        public void setDeviceDataTypeList(String deviceDataTypeList) {
            this.deviceDataTypeList = deviceDataTypeList;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDeviceWorkParamsEntity(DeviceWorkParamsEntity deviceWorkParamsEntity) {
            this.deviceWorkParamsEntity = deviceWorkParamsEntity;
        }

        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 1 marks the sensor header layout.
            return 1;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // The header always takes two spans, so it takes a whole row in a two-span grid.
            return 2;
        }

        @Override
        public String getDataType() {
            // The header carries no data type of its own, so this always returns null.
            return null;
        }

        /**
         * 以下region对应Parcelable
         */
        //region Parcelable


        @Override
        public int describeContents() {
            // No file descriptors are written, so describeContents reports no special content.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int sensorType goes first and the nested work-params object goes last. Between
            // them the strings run in this order: pond id, pond name, device id, name, type,
            // model, online state, alarm code, update time, data-type list. That order is not the
            // declaration order, and the constructor below has to follow it exactly.
            dest.writeInt(this.sensorType);
            dest.writeString(this.pondId);
            dest.writeString(this.pondName);
            dest.writeString(this.deviceId);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceType);
            dest.writeString(this.deviceModel);
            dest.writeString(this.onlineState);
            dest.writeString(this.alarmCode);
            dest.writeString(this.updateTime);
            dest.writeString(this.deviceDataTypeList);
            // writeParcelable accepts null and writes a null marker, so a header without work
            // params comes back with that field still null. The flags are passed on so the nested
            // object is written with the same flags.
            dest.writeParcelable(this.deviceWorkParamsEntity, flags);
        }

        /**
         * Reads the header back in writeToParcel's order: one int, ten strings, then the nested
         * object.
         */
        protected SensorTitleEntity(Parcel in) {
            this.sensorType = in.readInt();
            this.pondId = in.readString();
            this.pondName = in.readString();
            this.deviceId = in.readString();
            this.deviceName = in.readString();
            this.deviceType = in.readString();
            this.deviceModel = in.readString();
            this.onlineState = in.readString();
            this.alarmCode = in.readString();
            this.updateTime = in.readString();
            this.deviceDataTypeList = in.readString();
            // The class loader of DeviceWorkParamsEntity is passed so the parcel can load the
            // class whose name it recorded when writing.
            this.deviceWorkParamsEntity = in.readParcelable(DeviceWorkParamsEntity.class.getClassLoader());
        }

        public static final Creator<SensorTitleEntity> CREATOR = new Creator<SensorTitleEntity>() {
            @Override
            public SensorTitleEntity createFromParcel(Parcel source) {
                return new SensorTitleEntity(source);
            }

            @Override
            public SensorTitleEntity[] newArray(int size) {
                return new SensorTitleEntity[size];
            }
        };
        //endregion Parcelable
    }


    /**
     * 传感器的数据
     */

    class SensorDataEntity implements HomeDataEntity, Parcelable {


        /**
         * Every field is a string or a nested object, and all start null. The interface getters
         * return these stored values directly.
         */
        private String pondId;
        private String pondName;
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceModel;
        private String deviceControllers;
        private String onlineState;//在线状态 所有设备
        /**
         * Returned by getDataType. Here the value comes from setDataType, whereas the sensor
         * header always returns null for it.
         */
        private String dataType;
        /**
         * The value is kept as text. No parsing or formatting happens in this class.
         */
        private String value;
        private String deviceDataTypeList;
        /**
         * Three optional bound objects, each a nested Parcelable type from DeviceWorkParamsEntity.
         * phBoundEntity has the type OxygenTimeEntity. All three stay null unless their setters
         * run.
         */
        private DeviceWorkParamsEntity.WaterTemBoundEntity waterTemBoundEntity;
        private DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity;
        private DeviceWorkParamsEntity.OxygenTimeEntity phBoundEntity;

        /**
         * Creates an empty reading. Every interface getter returns null until the matching setter
         * runs.
         */
        public SensorDataEntity() {
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceControllers(String deviceControllers) {
            this.deviceControllers = deviceControllers;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setPondName(String pondName) {
            this.pondName = pondName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setPondId(String pondId) {
            this.pondId = pondId;
        }

        public String getDeviceControllers() {
            return deviceControllers;
        }

        public String getDeviceDataTypeList() {
            return deviceDataTypeList;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        public String getOnlineState() {
            return onlineState;
        }

        @Override
        public String getPondName() {
            return pondName;
        }

        @Override
        public String getPondId() {
            return pondId;
        }

        public void setWorkBoundEntity(DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity) {
            this.workBoundEntity = workBoundEntity;
        }

        public DeviceWorkParamsEntity.WorkBoundEntity getWorkBoundEntity() {
            return workBoundEntity;
        }


        /**
         * Takes a DeviceWorkParamsEntity.OxygenTimeEntity, the same type that writeToParcel writes
         * third and the constructor reads with that class's loader.
         */
        public void setPhBoundEntity(DeviceWorkParamsEntity.OxygenTimeEntity phBoundEntity) {
            this.phBoundEntity = phBoundEntity;
        }

        public DeviceWorkParamsEntity.OxygenTimeEntity getPhBoundEntity() {
            return phBoundEntity;
        }

        public void setWaterTemBoundEntity(DeviceWorkParamsEntity.WaterTemBoundEntity waterTemBoundEntity) {
            this.waterTemBoundEntity = waterTemBoundEntity;
        }

        public DeviceWorkParamsEntity.WaterTemBoundEntity getWaterTemBoundEntity() {
            return waterTemBoundEntity;
        }


        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 2 marks the sensor reading layout.
            return 2;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // A reading takes one span, half the width of a span-2 item. In a two-span grid, two
            // readings sit side by side in one row.
            return 1;
        }

        public void setDeviceDataTypeList(String deviceDataTypeList) {
            this.deviceDataTypeList = deviceDataTypeList;
        }

        /**
         * 以下region对应Parcelable
         */
        //region Parcelable

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes eleven strings and then three nested objects in the order water temperature,
            // work, then ph. The constructor reads them back in exactly that order.
            dest.writeString(this.pondId);
            dest.writeString(this.pondName);
            dest.writeString(this.deviceId);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceType);
            dest.writeString(this.deviceModel);
            dest.writeString(this.deviceControllers);
            dest.writeString(this.onlineState);
            dest.writeString(this.dataType);
            dest.writeString(this.value);
            dest.writeString(this.deviceDataTypeList);
            // Any of the three objects may be null. writeParcelable records a null marker, and
            // readParcelable then returns null for it.
            dest.writeParcelable(this.waterTemBoundEntity, flags);
            dest.writeParcelable(this.workBoundEntity, flags);
            dest.writeParcelable(this.phBoundEntity, flags);
        }

        /**
         * Mirrors writeToParcel one read for one write. The eleven strings are read first, so a
         * change to that sequence also shifts the three nested reads.
         */
        protected SensorDataEntity(Parcel in) {
            this.pondId = in.readString();
            this.pondName = in.readString();
            this.deviceId = in.readString();
            this.deviceName = in.readString();
            this.deviceType = in.readString();
            this.deviceModel = in.readString();
            this.deviceControllers = in.readString();
            this.onlineState = in.readString();
            this.dataType = in.readString();
            this.value = in.readString();
            this.deviceDataTypeList = in.readString();
            // Each nested read uses the class loader of its own declared class. A loader that
            // cannot see the recorded class would make the read fail.
            this.waterTemBoundEntity = in.readParcelable(DeviceWorkParamsEntity.WaterTemBoundEntity.class.getClassLoader());
            this.workBoundEntity = in.readParcelable(DeviceWorkParamsEntity.WorkBoundEntity.class.getClassLoader());
            this.phBoundEntity = in.readParcelable(DeviceWorkParamsEntity.OxygenTimeEntity.class.getClassLoader());
        }

        public static final Creator<SensorDataEntity> CREATOR = new Creator<SensorDataEntity>() {
            @Override
            public SensorDataEntity createFromParcel(Parcel source) {
                return new SensorDataEntity(source);
            }

            @Override
            public SensorDataEntity[] newArray(int size) {
                return new SensorDataEntity[size];
            }
        };
        //endregion Parcelable
    }


    /**
     * 塘内设备开关头布局
     */
    class PLCTitleEntity implements HomeDataEntity {

        /**
         * This header holds only strings. It stores no device id or name, and those two interface
         * getters return null.
         */
        private String dataType;
        private String pondId;
        private String pondName;
        private String turnTime;
        private String deviceModel;
        private String name;
        private String switchState;

        /**
         * Leaves all seven strings null. getDataType and getPondId return null until their setters
         * run.
         */
        public PLCTitleEntity() {
        }


        @Override
        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * The parameter is snake_case but it fills the camelCase pondId field that getPondId
         * returns.
         */
        public void setPondId(String pond_id) {
            this.pondId = pond_id;
        }

        @Override
        public String getPondId() {
            return pondId;
        }

        public void setPondName(String pond_name) {
            this.pondName = pond_name;
        }

        @Override
        public String getPondName() {
            return pondName;
        }

        @Override
        public String getDeviceId() {
            // This item stores no device, so this getter and getDeviceName below always return
            // null.
            return null;
        }

        @Override
        public String getDeviceName() {
            return null;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * The switch state here is a string, while SwitchEntity keeps its switch state as a
         * boolean.
         */
        public void setSwitchState(String switchState) {
            this.switchState = switchState;
        }

        public String getSwitchState() {
            return switchState;
        }

        public void setTurnTime(String turnTime) {
            this.turnTime = turnTime;
        }

        public String getTurnTime() {
            return turnTime;
        }

        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 4 marks this header's layout, which is separate from the switch item's type 3.
            return 4;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // The header always takes two spans, a full row in a two-span grid.
            return 2;
        }


        /**
         * 以下region对应Parcelable
         */
        //region Parcelable

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings, written in this order and read back in the same order by the
            // constructor.
            dest.writeString(this.pondId);
            dest.writeString(this.pondName);
            dest.writeString(this.name);
            dest.writeString(this.turnTime);
            dest.writeString(this.switchState);
            dest.writeString(this.dataType);
            dest.writeString(this.deviceModel);
        }

        /**
         * The class does not list Parcelable, but HomeDataEntity already extends it. This
         * constructor and CREATOR below complete that contract. The reads must keep the write
         * order: pondId, pondName, name, turnTime, switchState, dataType, deviceModel.
         */
        protected PLCTitleEntity(Parcel in) {
            this.pondId = in.readString();
            this.pondName = in.readString();
            this.name = in.readString();
            this.turnTime = in.readString();
            this.switchState = in.readString();
            this.dataType = in.readString();
            this.deviceModel = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild a PLCTitleEntity from a parcel.
         */
        public static final Creator<PLCTitleEntity> CREATOR = new Creator<PLCTitleEntity>() {
            @Override
            public PLCTitleEntity createFromParcel(Parcel source) {
                return new PLCTitleEntity(source);
            }

            @Override
            public PLCTitleEntity[] newArray(int size) {
                return new PLCTitleEntity[size];
            }
        };
        //endregion Parcelable
    }

    /**
     * 塘内设备开关数据
     */
    class SwitchEntity implements HomeDataEntity, Parcelable {

        /**
         * Declared first, yet the parcel writes it eighth, right after deviceControllers. Parcel
         * order follows writeToParcel and not the declaration order.
         */
        private String switchType;

        private String pondId;
        private String pondName;
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceModel;
        private String deviceControllers;
        private String onlineState;//在线状态 所有设备
        private String dataType;
        private String value;
        private String turnTime;
        private String alarmCode;
        /**
         * workModle, switchState and isLoading are the three boolean fields. Each is parcelled as
         * one byte, after all the strings, in that order.
         */
        private boolean workModle;
        private boolean switchState;
        private String updateTime;
        /**
         * This flag is also parcelled, so an item that is parcelled while loading comes back with
         * loading still set to true.
         */
        private boolean isLoading;//加载中

        /**
         * An opaque string that is stored, returned and parcelled unchanged; this class never
         * parses it.
         */
        private String deviceConfig;

        /**
         * Every string starts null and all three booleans start false.
         */
        public SwitchEntity() {
        }


        public String getDeviceConfig() {
            return deviceConfig;
        }

        public void setDeviceConfig(String deviceConfig) {
            this.deviceConfig = deviceConfig;
        }

        public boolean isLoading() {
            return isLoading;
        }

        /**
         * Only sets the flag. Nothing in this class clears it again, so the code that sets it to
         * true must also set it back to false.
         */
        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public String getDataType() {
            return dataType;
        }

        public void setPondId(String pondId) {
            this.pondId = pondId;
        }

        @Override
        public String getPondId() {
            return pondId;
        }

        public void setPondName(String pondName) {
            this.pondName = pondName;
        }

        @Override
        public String getPondName() {
            return pondName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceControllers(String deviceControllers) {
            this.deviceControllers = deviceControllers;
        }

        public String getDeviceControllers() {
            return deviceControllers;
        }

        public void setSwitchType(String switchType) {
            this.switchType = switchType;
        }

        public String getSwitchType() {
            return switchType;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public String getOnlineState() {
            return onlineState;
        }

        /**
         * The switch state here is a boolean. The header class PLCTitleEntity keeps its switch
         * state as a string instead.
         */
        public void setSwitchState(boolean switchState) {
            this.switchState = switchState;
        }

        public boolean isSwitchState() {
            return switchState;
        }

        public void setTurnTime(String turnTime) {
            this.turnTime = turnTime;
        }

        public String getTurnTime() {
            return turnTime;
        }

        public void setWorkModle(boolean workModle) {
            this.workModle = workModle;
        }

        public boolean isWorkModle() {
            return workModle;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 3 marks the switch layout, which is distinct from the header's type 4 and the
            // controller's type 5.
            return 3;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // A switch item takes two spans, so each switch fills a whole row in a two-span grid.
            return 2;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * 以下region对应Parcelable
         */
        //region Parcelable

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fifteen strings and then three bytes. switchType goes after
            // deviceControllers, and deviceConfig follows updateTime. The constructor must read in
            // exactly this order, and a string added between these lines must be added at the same
            // place there.
            dest.writeString(this.pondId);
            dest.writeString(this.pondName);
            dest.writeString(this.deviceId);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceType);
            dest.writeString(this.deviceModel);
            dest.writeString(this.deviceControllers);
            dest.writeString(this.switchType);
            dest.writeString(this.onlineState);
            dest.writeString(this.dataType);
            dest.writeString(this.value);
            dest.writeString(this.turnTime);
            dest.writeString(this.alarmCode);
            dest.writeString(this.updateTime);
            dest.writeString(this.deviceConfig);
            // The three booleans are written as 1 or 0 in the order workModle, switchState,
            // isLoading. Any nonzero byte reads back as true.
            dest.writeByte(this.workModle ? (byte) 1 : (byte) 0);
            dest.writeByte(this.switchState ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        }

        /**
         * Rebuilds a switch from its parcel: fifteen strings in writeToParcel's order, then the
         * three flag bytes.
         */
        protected SwitchEntity(Parcel in) {
            this.pondId = in.readString();
            this.pondName = in.readString();
            this.deviceId = in.readString();
            this.deviceName = in.readString();
            this.deviceType = in.readString();
            this.deviceModel = in.readString();
            this.deviceControllers = in.readString();
            this.switchType = in.readString();
            this.onlineState = in.readString();
            this.dataType = in.readString();
            this.value = in.readString();
            this.turnTime = in.readString();
            this.alarmCode = in.readString();
            this.updateTime = in.readString();
            this.deviceConfig = in.readString();
            // The flag bytes are read in the same order they were written, so swapping any two of
            // these lines would swap the meaning of those flags.
            this.workModle = in.readByte() != 0;
            this.switchState = in.readByte() != 0;
            this.isLoading = in.readByte() != 0;
        }

        /**
         * Android looks up this field by name to rebuild a SwitchEntity from a parcel.
         */
        public static final Creator<SwitchEntity> CREATOR = new Creator<SwitchEntity>() {
            @Override
            public SwitchEntity createFromParcel(Parcel source) {
                return new SwitchEntity(source);
            }

            @Override
            public SwitchEntity[] newArray(int size) {
                return new SwitchEntity[size];
            }
        };
        //endregion Parcelable
    }

    /**
     * PLC设备数据
     */
    class PLCDeviceEntity implements HomeDataEntity, Parcelable {


        /**
         * Every field is a string except isLoading, which is declared below the constructor. All
         * strings start null.
         */
        private String pondId;
        private String pondName;
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceModel;
        private String deviceControllers;
        /**
         * An extra string that SwitchEntity does not have. The parcel writes it right after
         * dataType.
         */
        private String childType;
        private String onlineState;//在线状态 所有设备
        private String dataType;
        private String value;
        private String turnTime;
        private String alarmCode;
        private String updateTime;
        /**
         * An opaque string that is stored and parcelled unchanged, just like the field of the same
         * name in SwitchEntity.
         */
        private String deviceConfig;

        /**
         * Creates an empty controller. Every getter returns null and isLoading is false until the
         * setters run.
         */
        public PLCDeviceEntity() {
        }

        /**
         * Starts false. Being declared below the constructor does not change this, since the field
         * has no initializer.
         */
        private boolean isLoading;//加载中

        public boolean isLoading() {
            return isLoading;
        }

        /**
         * Only sets the flag. Nothing here clears it, and its value is carried through a parcel
         * round trip.
         */
        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setChildType(String childType) {
            this.childType = childType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceControllers(String deviceControllers) {
            this.deviceControllers = deviceControllers;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getChildType() {
            return childType;
        }

        @Override
        public String getDataType() {
            return dataType;
        }

        public String getDeviceConfig() {
            return deviceConfig;
        }

        public void setDeviceConfig(String deviceConfig) {
            this.deviceConfig = deviceConfig;
        }

        public String getDeviceControllers() {
            return deviceControllers;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getDeviceModel() {
            return deviceModel;
        }

        @Override
        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getOnlineState() {
            return onlineState;
        }

        /**
         * The parameter is snake_case but it fills the pondId field that the interface getter
         * returns.
         */
        public void setPondId(String pond_id) {
            this.pondId = pond_id;
        }

        @Override
        public String getPondId() {
            return pondId;
        }

        public void setPondName(String pond_name) {
            this.pondName = pond_name;
        }

        @Override
        public String getPondName() {
            return pondName;
        }

        public void setTurnTime(String turnTime) {
            this.turnTime = turnTime;
        }

        public String getTurnTime() {
            return turnTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * 列表item类型
         */
        @Override
        public int getItemType() {
            // Type 5 marks the controller layout, the last of the six item types.
            return 5;
        }

        /**
         * recyclerView的span
         */
        @Override
        public int getSpanSize() {
            // A controller takes one span, so in a two-span grid two controllers share a row.
            return 1;
        }


        /**
         * 以下region对应Parcelable
         */
        //region Parcelable

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fifteen strings and then one byte. After childType, the order is value,
            // turnTime, deviceConfig, updateTime, alarmCode, which is not the order SwitchEntity
            // uses. So each class's parcel can only be read by that class's own constructor.
            dest.writeString(this.pondId);
            dest.writeString(this.pondName);
            dest.writeString(this.deviceId);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceType);
            dest.writeString(this.deviceModel);
            dest.writeString(this.deviceControllers);
            dest.writeString(this.onlineState);
            dest.writeString(this.dataType);
            dest.writeString(this.childType);
            dest.writeString(this.value);
            dest.writeString(this.turnTime);
            dest.writeString(this.deviceConfig);
            dest.writeString(this.updateTime);
            dest.writeString(this.alarmCode);
            // The loading flag is the single trailing byte, 1 or 0. It is read back as true for
            // any nonzero value.
            dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel read for write: fifteen strings with childType tenth, and then the
         * loading byte.
         */
        protected PLCDeviceEntity(Parcel in) {
            this.pondId = in.readString();
            this.pondName = in.readString();
            this.deviceId = in.readString();
            this.deviceName = in.readString();
            this.deviceType = in.readString();
            this.deviceModel = in.readString();
            this.deviceControllers = in.readString();
            this.onlineState = in.readString();
            this.dataType = in.readString();
            this.childType = in.readString();
            this.value = in.readString();
            this.turnTime = in.readString();
            this.deviceConfig = in.readString();
            this.updateTime = in.readString();
            this.alarmCode = in.readString();
            this.isLoading = in.readByte() != 0;
        }

        /**
         * Android looks up this field by name to rebuild a PLCDeviceEntity from a parcel.
         * createFromParcel calls the protected constructor.
         */
        public static final Creator<PLCDeviceEntity> CREATOR = new Creator<PLCDeviceEntity>() {
            @Override
            public PLCDeviceEntity createFromParcel(Parcel source) {
                return new PLCDeviceEntity(source);
            }

            @Override
            public PLCDeviceEntity[] newArray(int size) {
                // Gives a null-filled array of the requested length.
                return new PLCDeviceEntity[size];
            }
        };
        //endregion Parcelable
    }

}
