// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.geocoder;

/** The address found for a point. */
public class RegeocodeAddress {
    private String formatAddress = "";
    private String adCode = "";
    private String province = "";
    private String city = "";
    private String district = "";

    public RegeocodeAddress() {
    }

    public RegeocodeAddress(String formatAddress, String adCode, String province, String city, String district) {
        this.formatAddress = formatAddress;
        this.adCode = adCode;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
