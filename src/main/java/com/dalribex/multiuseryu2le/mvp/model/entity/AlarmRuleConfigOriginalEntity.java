/*
 * Models a two-part alarm rule: one DeviceAlarmConfigBean with the device-level settings and a
 * list of DeviceAlarmSqlConfigListBean entries, each a key, value and view string tied to two
 * integer ids. These are plain holders with no logic and no Parcelable support. If Gson fills them
 * with its default settings, each field name has to equal its JSON key exactly. Renaming a field
 * would then silently leave that value at its default.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

public class AlarmRuleConfigOriginalEntity {

    private DeviceAlarmConfigBean deviceAlarmConfig;
    /**
     * Null until it is set, and the getter returns the list itself, so callers share it and can
     * change it.
     */
    private List<DeviceAlarmSqlConfigListBean> deviceAlarmSqlConfigList;

    public DeviceAlarmConfigBean getDeviceAlarmConfig() {
        return deviceAlarmConfig;
    }

    public void setDeviceAlarmConfig(DeviceAlarmConfigBean deviceAlarmConfig) {
        this.deviceAlarmConfig = deviceAlarmConfig;
    }

    public List<DeviceAlarmSqlConfigListBean> getDeviceAlarmSqlConfigList() {
        return deviceAlarmSqlConfigList;
    }

    public void setDeviceAlarmSqlConfigList(List<DeviceAlarmSqlConfigListBean> deviceAlarmSqlConfigList) {
        this.deviceAlarmSqlConfigList = deviceAlarmSqlConfigList;
    }

    /**
     * Device-level alarm setting with an integer open flag and an integer interval, and no unit or
     * range is enforced.
     */
    public static class DeviceAlarmConfigBean {

        private int id;
        private String device_id;
        private String alarm_code;
        private int is_open;
        private int interval_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getAlarm_code() {
            return alarm_code;
        }

        public void setAlarm_code(String alarm_code) {
            this.alarm_code = alarm_code;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getInterval_time() {
            return interval_time;
        }

        public void setInterval_time(int interval_time) {
            this.interval_time = interval_time;
        }
    }

    /**
     * One entry of the list. device_config_id and device_sql_config_id are plain ints that stay 0
     * if they are never set.
     */
    public static class DeviceAlarmSqlConfigListBean {

        private int device_config_id;
        private int device_sql_config_id;
        private String sql_config_key;
        /**
         * sql_config_value is kept here but has no counterpart in AlarmRuleConfigEntity, which
         * stores only the key and the view.
         */
        private String sql_config_value;
        private String sql_config_view;

        public int getDevice_config_id() {
            return device_config_id;
        }

        public void setDevice_config_id(int device_config_id) {
            this.device_config_id = device_config_id;
        }

        public int getDevice_sql_config_id() {
            return device_sql_config_id;
        }

        public void setDevice_sql_config_id(int device_sql_config_id) {
            this.device_sql_config_id = device_sql_config_id;
        }

        public String getSql_config_key() {
            return sql_config_key;
        }

        public void setSql_config_key(String sql_config_key) {
            this.sql_config_key = sql_config_key;
        }

        public String getSql_config_value() {
            return sql_config_value;
        }

        public void setSql_config_value(String sql_config_value) {
            this.sql_config_value = sql_config_value;
        }

        public String getSql_config_view() {
            return sql_config_view;
        }

        public void setSql_config_view(String sql_config_view) {
            this.sql_config_view = sql_config_view;
        }
    }
}
