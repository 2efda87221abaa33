/*
 * Holds one record as plain mutable fields, each with a getter and a setter, plus a nested
 * DeviceEntity record in the same style. The code does not validate, convert or link any values.
 * Every setter stores its argument as given, every getter hands back the stored field, and a field
 * that is never set keeps the Java default of 0, 0.0 or null. Many measurements are kept as String
 * rather than numbers, so parsing and null checks fall to whoever reads them. DeviceEntity is a
 * non-static inner class, so each instance is tied to an enclosing HomeOriginalEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists, and every object
 * starts empty until its setters run.
 */
public class HomeOriginalEntity {
    /**
     * Field, getter and setter names all use the same underscored spelling, so a rename has to
     * touch all three to keep them matching.
     */
    private int base_pond_id;
    /**
     * Stored as an int, so it defaults to 0 when never set, and that default cannot be told apart
     * from a real value of zero.
     */
    private int create_time;
    /**
     * Kept as text even though it reads as a quantity, so arithmetic needs the caller to parse it
     * and cope with null or non-numeric content; the same holds for density, size and thickness.
     */
    private String deep;
    private String density;
    /**
     * A single String, not a list of DeviceEntity objects; nothing in this class turns one into
     * the other.
     */
    private String deviceInfo;
    /**
     * The online and total counts are set independently, so nothing guarantees devices_online is
     * at most devices_total; for example, both default to 0 and either can be set alone.
     */
    private int devices_online;
    private int devices_total;
    private int id;
    private int likes;
    private int numbers;
    /**
     * The oxy fields are four separate strings, and setting one never updates the others, so a
     * names string and its keys string can drift apart if only one is set.
     */
    private String oxy_kw;
    private String oxy_kw_names;
    private String oxy_type_keys;
    private String oxy_type_names;
    /**
     * Each display field such as pond_bottom has a matching key field; the two are stored apart
     * and must be set together by the caller to stay consistent.
     */
    private String pond_bottom;
    private String pond_bottom_key;
    /**
     * This class gives the int flags and states here no encoding, and whatever values they hold
     * are passed through unchecked.
     */
    private int pond_delete;
    private String pond_name;
    private int pond_pic_state;
    private int pond_place_state;
    private int pond_rent;
    private String pond_top;
    private String pond_top_key;
    private int pond_type;
    private String sewage_type;
    private String sewage_type_key;
    private String size;
    private String thickness;
    private String thickness_key;
    /**
     * Feeding amounts are doubles defaulting to 0.0, and the two are not tied together, so a
     * total_feeding smaller than today_feeding is accepted.
     */
    private double today_feeding;
    private double total_feeding;
    private int use_time;
    /**
     * user_id and user_login_name are independent fields; setting one does not update the other.
     */
    private int user_id;
    private String user_login_name;
    private String varieties;
    private String varieties_key;
    private String water_src;
    private String water_src_key;

    /**
     * Getters return the field directly, and String values are immutable, so a caller cannot
     * change this object's state through them.
     */
    public int getBase_pond_id() {
        return base_pond_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDeep() {
        return deep;
    }

    public String getDensity() {
        return density;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public int getDevices_online() {
        return devices_online;
    }

    public int getDevices_total() {
        return devices_total;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public int getNumbers() {
        return numbers;
    }

    public String getOxy_kw() {
        return oxy_kw;
    }

    public String getOxy_kw_names() {
        return oxy_kw_names;
    }

    public String getOxy_type_keys() {
        return oxy_type_keys;
    }

    public String getOxy_type_names() {
        return oxy_type_names;
    }

    public String getPond_bottom() {
        return pond_bottom;
    }

    public String getPond_bottom_key() {
        return pond_bottom_key;
    }

    public int getPond_delete() {
        return pond_delete;
    }

    public String getPond_name() {
        return pond_name;
    }

    public int getPond_pic_state() {
        return pond_pic_state;
    }

    public int getPond_place_state() {
        return pond_place_state;
    }

    public int getPond_rent() {
        return pond_rent;
    }

    public String getPond_top() {
        return pond_top;
    }

    public String getPond_top_key() {
        return pond_top_key;
    }

    public int getPond_type() {
        return pond_type;
    }

    public String getSewage_type() {
        return sewage_type;
    }

    public String getSewage_type_key() {
        return sewage_type_key;
    }

    public String getSize() {
        return size;
    }

    public String getThickness() {
        return thickness;
    }

    public String getThickness_key() {
        return thickness_key;
    }

    public double getToday_feeding() {
        return today_feeding;
    }

    public double getTotal_feeding() {
        return total_feeding;
    }

    public int getUse_time() {
        return use_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_login_name() {
        return user_login_name;
    }

    public String getVarieties() {
        return varieties;
    }

    public String getVarieties_key() {
        return varieties_key;
    }

    public String getWater_src() {
        return water_src;
    }

    public String getWater_src_key() {
        return water_src_key;
    }

    /**
     * Setters assign without checks, so null, empty or out-of-range values are stored as given and
     * only surface when a reader uses them.
     */
    public void setBase_pond_id(int base_pond_id) {
        this.base_pond_id = base_pond_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDevices_online(int devices_online) {
        this.devices_online = devices_online;
    }

    public void setDevices_total(int devices_total) {
        this.devices_total = devices_total;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public void setOxy_kw(String oxy_kw) {
        this.oxy_kw = oxy_kw;
    }

    public void setOxy_kw_names(String oxy_kw_names) {
        this.oxy_kw_names = oxy_kw_names;
    }

    public void setOxy_type_keys(String oxy_type_keys) {
        this.oxy_type_keys = oxy_type_keys;
    }

    public void setOxy_type_names(String oxy_type_names) {
        this.oxy_type_names = oxy_type_names;
    }

    public void setPond_bottom(String pond_bottom) {
        this.pond_bottom = pond_bottom;
    }

    public void setPond_bottom_key(String pond_bottom_key) {
        this.pond_bottom_key = pond_bottom_key;
    }

    public void setPond_delete(int pond_delete) {
        this.pond_delete = pond_delete;
    }

    public void setPond_name(String pond_name) {
        this.pond_name = pond_name;
    }

    public void setPond_pic_state(int pond_pic_state) {
        this.pond_pic_state = pond_pic_state;
    }

    public void setPond_place_state(int pond_place_state) {
        this.pond_place_state = pond_place_state;
    }

    public void setPond_rent(int pond_rent) {
        this.pond_rent = pond_rent;
    }

    public void setPond_top(String pond_top) {
        this.pond_top = pond_top;
    }

    public void setPond_top_key(String pond_top_key) {
        this.pond_top_key = pond_top_key;
    }

    public void setPond_type(int pond_type) {
        this.pond_type = pond_type;
    }

    public void setSewage_type(String sewage_type) {
        this.sewage_type = sewage_type;
    }

    public void setSewage_type_key(String sewage_type_key) {
        this.sewage_type_key = sewage_type_key;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public void setThickness_key(String thickness_key) {
        this.thickness_key = thickness_key;
    }

    public void setToday_feeding(double today_feeding) {
        this.today_feeding = today_feeding;
    }

    public void setTotal_feeding(double total_feeding) {
        this.total_feeding = total_feeding;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_login_name(String user_login_name) {
        this.user_login_name = user_login_name;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public void setVarieties_key(String varieties_key) {
        this.varieties_key = varieties_key;
    }

    public void setWater_src(String water_src) {
        this.water_src = water_src;
    }

    public void setWater_src_key(String water_src_key) {
        this.water_src_key = water_src_key;
    }


    /**
     * Because this class is not static, its constructor takes the enclosing HomeOriginalEntity as
     * a hidden first parameter, so creating one is written as outer.new DeviceEntity().
     */
    public class DeviceEntity{
        /**
         * Every device field except sensor_type is a String, including ids, times and states, so
         * comparisons are textual unless the caller parses them.
         */
        private String deviceAlarmCode;
        private String deviceConfig;
        private String deviceControllerIds;
        private String deviceControllers;
        private String deviceDataState;
        /**
         * An update time kept as text, unlike the int create_time of the outer class.
         */
        private String deviceDataUpdateTime;
        private String deviceInfoId;
        private String deviceInfoName;
        private String deviceModel;
        private String deviceOline;
        private String deviceType;
        /**
         * The only numeric field in the inner class; it defaults to 0 when never set.
         */
        private int sensor_type;

        public String getDeviceAlarmCode() {
            return deviceAlarmCode;
        }

        public String getDeviceConfig() {
            return deviceConfig;
        }

        public String getDeviceControllerIds() {
            return deviceControllerIds;
        }

        public String getDeviceControllers() {
            return deviceControllers;
        }

        public String getDeviceDataState() {
            return deviceDataState;
        }

        public String getDeviceDataUpdateTime() {
            return deviceDataUpdateTime;
        }

        public String getDeviceInfoId() {
            return deviceInfoId;
        }

        public String getDeviceInfoName() {
            return deviceInfoName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceOline() {
            return deviceOline;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public int getSensor_type() {
            return sensor_type;
        }

        /**
         * As in the outer class, setters store their argument unchecked and getters return it
         * unchanged.
         */
        public void setDeviceAlarmCode(String deviceAlarmCode) {
            this.deviceAlarmCode = deviceAlarmCode;
        }

        public void setDeviceConfig(String deviceConfig) {
            this.deviceConfig = deviceConfig;
        }

        public void setDeviceControllerIds(String deviceControllerIds) {
            this.deviceControllerIds = deviceControllerIds;
        }

        public void setDeviceControllers(String deviceControllers) {
            this.deviceControllers = deviceControllers;
        }

        public void setDeviceDataState(String deviceDataState) {
            this.deviceDataState = deviceDataState;
        }

        public void setDeviceDataUpdateTime(String deviceDataUpdateTime) {
            this.deviceDataUpdateTime = deviceDataUpdateTime;
        }

        public void setDeviceInfoId(String deviceInfoId) {
            this.deviceInfoId = deviceInfoId;
        }

        public void setDeviceInfoName(String deviceInfoName) {
            this.deviceInfoName = deviceInfoName;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceOline(String deviceOline) {
            this.deviceOline = deviceOline;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setSensor_type(int sensor_type) {
            this.sensor_type = sensor_type;
        }
    }

}
