package com.lorroro.zxbb.ui.bean;

/**
 * A chosen or located place: province and city names, and areaCode as "provinceLid,cityLid".
 */
public class LocationInfo {
    public String province;
    public String city;
    public String areaCode;

    public LocationInfo(String province, String city, String areaCode) {
        setLocationInfo(province, city, areaCode);
    }

    public void setLocationInfo(String province, String city, String areaCode) {
        this.province = province;
        this.city = city;
        this.areaCode = areaCode;
    }
}
