/*
 * A plain mutable holder. Every field starts null and is set only by its own setter, with no
 * checks, so fields can be set in any order and some left unset. Each region level keeps an id and
 * a display name side by side, and nothing here keeps the two in step.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The profile filled in at the last step of registering: name and the province / city / county
 * ids and names, plus the address text. Flattened into the request's fields by UserInfoMapper.
 */
public class UserInfo {

    private String name;
    /**
     * A province, city or county id and its name have separate setters, so a change of region must
     * update both or they disagree.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    /**
     * Free address text, kept apart from the three region levels.
     */
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
