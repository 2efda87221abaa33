/*
 * Holds one device record of mixed types as a mutable bean with a getter and setter per field and
 * no logic. Numeric fields are boxed Integer or Double, so each starts null and stays null when
 * the source data leaves it out. Unboxing a getter result, for example assigning getPond_id() to
 * an int, throws NullPointerException when that value is null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * 投饵机设备信息实体
 */

public class EZThrowerDeviceInfoEntity {

    /**
     * alarm_code, last_alarm, data_state and online are Strings, so compare them with equals;
     * nothing here limits them to a fixed set of values.
     */
    private String alarm_code;
    /**
     * The two alarm times use different types, Double and Integer, so arithmetic across them needs
     * an explicit conversion and a null check on both.
     */
    private Double alarm_last_create_time;
    private Integer alarm_last_send_time;
    private String data_state;
    /**
     * data_update_time is a Double; check it for null before converting it to a long timestamp.
     */
    private Double data_update_time;
    private Integer device_close;
    private String device_config;
    /**
     * device_id and id are separate String fields; nothing here links them or says which
     * identifies the device.
     */
    private String device_id;
    private String device_model;
    private String device_name;
    private String device_service_ip;
    private String device_type;
    private String id;
    private String last_alarm;
    private String online;
    /**
     * pond_id and pond_name are set independently, so nothing keeps the name in step with the id.
     */
    private Integer pond_id;
    private String pond_name;
    private String sensor_number;
    /**
     * sensor_type is an Integer while sensor_number is a String, so sensor_number must be parsed
     * before any numeric use.
     */
    private Integer sensor_type;
    private Integer user_id;
    private String user_login_name;
    private String user_nickname;

    public String getAlarm_code() {
        return alarm_code;
    }

    public Double getAlarm_last_create_time() {
        return alarm_last_create_time;
    }

    public Integer getAlarm_last_send_time() {
        return alarm_last_send_time;
    }

    public String getData_state() {
        return data_state;
    }

    public Double getData_update_time() {
        return data_update_time;
    }

    /**
     * device_close is an Integer that may be null, so test it for null before comparing it as an
     * int.
     */
    public Integer getDevice_close() {
        return device_close;
    }

    public String getDevice_config() {
        return device_config;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_service_ip() {
        return device_service_ip;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getId() {
        return id;
    }

    public String getLast_alarm() {
        return last_alarm;
    }

    public String getOnline() {
        return online;
    }

    public Integer getPond_id() {
        return pond_id;
    }

    public String getPond_name() {
        return pond_name;
    }

    public String getSensor_number() {
        return sensor_number;
    }

    public Integer getSensor_type() {
        return sensor_type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_login_name() {
        return user_login_name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAlarm_code(String alarm_code) {
        this.alarm_code = alarm_code;
    }

    public void setAlarm_last_create_time(Double alarm_last_create_time) {
        this.alarm_last_create_time = alarm_last_create_time;
    }

    public void setAlarm_last_send_time(Integer alarm_last_send_time) {
        this.alarm_last_send_time = alarm_last_send_time;
    }

    public void setData_state(String data_state) {
        this.data_state = data_state;
    }

    public void setData_update_time(Double data_update_time) {
        this.data_update_time = data_update_time;
    }

    public void setDevice_close(Integer device_close) {
        this.device_close = device_close;
    }

    public void setDevice_config(String device_config) {
        this.device_config = device_config;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_service_ip(String device_service_ip) {
        this.device_service_ip = device_service_ip;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_alarm(String last_alarm) {
        this.last_alarm = last_alarm;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPond_id(Integer pond_id) {
        this.pond_id = pond_id;
    }

    public void setPond_name(String pond_name) {
        this.pond_name = pond_name;
    }

    public void setSensor_number(String sensor_number) {
        this.sensor_number = sensor_number;
    }

    public void setSensor_type(Integer sensor_type) {
        this.sensor_type = sensor_type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUser_login_name(String user_login_name) {
        this.user_login_name = user_login_name;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
