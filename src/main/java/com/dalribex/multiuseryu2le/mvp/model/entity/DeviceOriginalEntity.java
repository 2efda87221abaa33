package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * The devices of a host as the server sends them: the devices (deviceList) and which controller
 * each sensor device is bound to (relationList, device_info_id -> device_controller_id).
 */
public class DeviceOriginalEntity {

    private List<DeviceListBean> deviceList;
    /**
     * Maps each sensor device (device_info_id) to its controller (device_controller_id). A sensor
     * with no entry has no controller.
     */
    private List<RelationListBean> relationList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public List<RelationListBean> getRelationList() {
        return relationList;
    }

    /**
     * One device. device_type "0" is a sensor device, anything else a controller. relationId,
     * relationName and selector are not in the server's JSON: the presenter and the list fill
     * them in.
     */
    public static class DeviceListBean {
        private String id;
        /**
         * Text: only "0" is a sensor device, and any other value counts as a controller.
         */
        private String device_type;
        private String device_name;
        private String relationId;
        private String relationName;
        /**
         * Not transient, unlike AdsItemEntity.selector, so Gson writes it if this object is
         * serialized.
         */
        private boolean selector;

        public String getId() {
            return id;
        }

        public String getDevice_type() {
            return device_type;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class RelationListBean {
        /**
         * Both ids are text, like DeviceListBean.id, so match them with equals.
         */
        private String device_info_id;
        private String device_controller_id;

        public String getDevice_info_id() {
            return device_info_id;
        }

        public String getDevice_controller_id() {
            return device_controller_id;
        }
    }
}
