/*
 * Holds a device_info_id, five reading values as Strings and two time values, all as plain mutable
 * fields. Nothing here converts or checks any value.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class SensitivityEntity {

    /**
     * This is kept as a String, unlike the int ids of the other entities in this package.
     */
    private String device_info_id;
    private String magnification;
    private String sensor_sensitivity;
    /**
     * Readings are held as given text, so no unit or numeric format is enforced here.
     */
    private String pump_current;
    private String leakage_current;
    private String sensor_accuracy;
    /**
     * create_time is an int and times a long, and nothing here converts between them. A value
     * passed to setCreate_time is limited to the int range, up to 2147483647.
     */
    private int create_time;
    private long times;

    public String getDevice_info_id() {
        return device_info_id;
    }

    public String getMagnification() {
        return magnification;
    }

    public String getSensor_sensitivity() {
        return sensor_sensitivity;
    }

    public String getPump_current() {
        return pump_current;
    }

    public String getLeakage_current() {
        return leakage_current;
    }

    public String getSensor_accuracy() {
        return sensor_accuracy;
    }

    public int getCreate_time() {
        return create_time;
    }

    public long getTimes() {
        return times;
    }

    public void setDevice_info_id(String device_info_id) {
        this.device_info_id = device_info_id;
    }

    public void setMagnification(String magnification) {
        this.magnification = magnification;
    }

    public void setSensor_sensitivity(String sensor_sensitivity) {
        this.sensor_sensitivity = sensor_sensitivity;
    }

    public void setPump_current(String pump_current) {
        this.pump_current = pump_current;
    }

    public void setLeakage_current(String leakage_current) {
        this.leakage_current = leakage_current;
    }

    public void setSensor_accuracy(String sensor_accuracy) {
        this.sensor_accuracy = sensor_accuracy;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
