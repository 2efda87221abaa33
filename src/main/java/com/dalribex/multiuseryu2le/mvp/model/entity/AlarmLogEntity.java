package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * Alarm log of a device: the alarms (list) and the alarm types they refer to by alarm_code
 * (alarmType.list). The presenter copies each type's name, method and url onto the alarms.
 */
public class AlarmLogEntity {

    /**
     * alarmType.list is a lookup table matched to alarms by alarm_code. The type fields on an
     * alarm stay null until the presenter sets them.
     */
    private AlarmTypeEntity alarmType;
    private List<AlarmEntity> list;

    public AlarmTypeEntity getAlarmType() {
        return alarmType;
    }

    public List<AlarmEntity> getList() {
        return list;
    }

    public static class AlarmTypeEntity {
        private List<AlarmType> list;

        public List<AlarmType> getList() {
            return list;
        }

        public static class AlarmType {
            /**
             * This is the join key with AlarmEntity.alarm_code. Both are text, so match them with
             * equals, not ==.
             */
            private String alarm_code;
            private String alarm_type_name;
            private String alarm_method;
            private String alarm_url;

            public String getAlarm_code() {
                return alarm_code;
            }

            public String getAlarm_type_name() {
                return alarm_type_name;
            }

            public String getAlarm_method() {
                return alarm_method;
            }

            public String getAlarm_url() {
                return alarm_url;
            }
        }
    }

    /**
     * One alarm. alarm_time is in epoch seconds; is_send_number -1 marks an alarm that was not
     * sent. deviceName, alarmType, alarmContent and alarmUrl are not in the server's JSON: the
     * presenter fills them in.
     */
    public static class AlarmEntity {
        private String alarm_code;
        /**
         * Seconds, not milliseconds. Multiply by 1000L before passing it to anything that expects
         * milliseconds, e.g. 1700000000 becomes 1700000000000.
         */
        private long alarm_time;
        private int is_send_number;
        private String deviceName;
        private String alarmType;
        private String alarmContent;
        private String alarmUrl;

        public String getAlarm_code() {
            return alarm_code;
        }

        public long getAlarm_time() {
            return alarm_time;
        }

        public int getIs_send_number() {
            return is_send_number;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public String getAlarmUrl() {
            return alarmUrl;
        }

        public void setAlarmUrl(String alarmUrl) {
            this.alarmUrl = alarmUrl;
        }
    }
}
