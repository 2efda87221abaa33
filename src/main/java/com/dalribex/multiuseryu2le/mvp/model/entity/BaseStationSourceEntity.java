/*
 * Holds one page of base station records: a list of BaseStationEntity items together with a
 * PageEntity that describes the paging. Each record is a flat set of device, owner, alarm and
 * timing fields with getters and setters and no behaviour. Any meaning of the integer state, flags
 * and time values lies with the code that reads them.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

public class BaseStationSourceEntity {

    /**
     * Null until it is set, and the getter hands out the stored list, not a copy.
     */
    private List<BaseStationEntity> list;
    private PageEntity pageBean;

    public List<BaseStationEntity> getList() {
        return list;
    }

    public void setList(List<BaseStationEntity> list) {
        this.list = list;
    }

    public PageEntity getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageEntity pageBean) {
        this.pageBean = pageBean;
    }

    /**
     * Static nested, so it needs no enclosing BaseStationSourceEntity instance and can be built on
     * its own.
     */
    public static class BaseStationEntity {

        private String id;
        /**
         * data is stored as an opaque string, and this class does not parse its contents.
         */
        private String data;
        private String device_model;
        private String device_name;
        /**
         * Kept as a plain string and returned unchanged by its getter.
         */
        private String al_device_secret;
        private int state;
        private String alarm_code;
        /**
         * is_insert_al is an integer flag, and the class does not restrict it to 0 or 1.
         */
        private int is_insert_al;
        /**
         * create_time, data_update_time and alarm_log_last_create_time are 32-bit ints, so each
         * holds values only up to 2147483647, and nothing here converts them.
         */
        private int create_time;
        /**
         * user_id is numeric while user_login_name and user_nickname are free text, and none of
         * them is checked for null.
         */
        private int user_id;
        private String user_login_name;
        private String user_nickname;
        private int data_update_time;
        private int alarm_log_last_create_time;
        /**
         * online is a string, unlike the integer state field, so it is never compared or converted
         * here.
         */
        private String online;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getAl_device_secret() {
            return al_device_secret;
        }

        public void setAl_device_secret(String al_device_secret) {
            this.al_device_secret = al_device_secret;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAlarm_code() {
            return alarm_code;
        }

        public void setAlarm_code(String alarm_code) {
            this.alarm_code = alarm_code;
        }

        public int getIs_insert_al() {
            return is_insert_al;
        }

        public void setIs_insert_al(int is_insert_al) {
            this.is_insert_al = is_insert_al;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_login_name() {
            return user_login_name;
        }

        public void setUser_login_name(String user_login_name) {
            this.user_login_name = user_login_name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getData_update_time() {
            return data_update_time;
        }

        public void setData_update_time(int data_update_time) {
            this.data_update_time = data_update_time;
        }

        public int getAlarm_log_last_create_time() {
            return alarm_log_last_create_time;
        }

        public void setAlarm_log_last_create_time(int alarm_log_last_create_time) {
            this.alarm_log_last_create_time = alarm_log_last_create_time;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }
    }
}
