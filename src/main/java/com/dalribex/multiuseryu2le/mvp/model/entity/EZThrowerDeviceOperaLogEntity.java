/*
 * Holds one operation-log text that Gson fills from the JSON key "operation describe" into
 * operaStr.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class EZThrowerDeviceOperaLogEntity {
    @SerializedName("operation describe")
    private String operaStr;

    public String getOperaStr() {
        return operaStr;
    }

    public void setOperaStr(String operaStr) {
        this.operaStr = operaStr;
    }
}
