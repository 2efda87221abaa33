/*
 * Wraps a list of HomeOriginalEntity records together with a hasCamera value kept as text; both
 * start null until their setters run.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

public class HomeOriginalParentEntiy {

    private String hasCamera;
    private List<HomeOriginalEntity> deviceInfoList;

    /**
     * Returns this same list, so changes made by a caller show up here.
     */
    public List<HomeOriginalEntity> getDeviceInfoList() {
        return deviceInfoList;
    }

    public String getHasCamera() {
        return hasCamera;
    }

    public void setDeviceInfoList(List<HomeOriginalEntity> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public void setHasCamera(String hasCamera) {
        this.hasCamera = hasCamera;
    }
}
