package com.dalribex.multiuseryu2le.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters of an order (the fields of a PayReq). "package" is a Java keyword, so
 * that key is held in packageX.
 */
public class WXOrderEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key "package" is read into packageX; without this annotation the field would stay
     * null.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as text, which is the form PayReq's timestamp field takes.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
