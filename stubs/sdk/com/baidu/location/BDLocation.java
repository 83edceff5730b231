// Stand-in for the Baidu location SDK: one location fix with its address.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final float radius;
    private final String province;
    private final String city;
    private final String district;

    /** locType of a good fix: 61 GPS, 66 offline, 161 network. */
    public BDLocation(int locType, float radius, String province, String city, String district) {
        this.locType = locType;
        this.radius = radius;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public float getRadius() {
        return radius;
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
