// Stand-in for Baidu's location fix (com.baidu.location.BDLocation): hasAddr, getProvince, getCity and
// getDistrict.
package com.baidu.location;

public class BDLocation {
    private final String province, city, district;

    public BDLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public boolean hasAddr() {
        return province != null;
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
